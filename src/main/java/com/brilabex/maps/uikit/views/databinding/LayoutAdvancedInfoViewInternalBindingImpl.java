/*
 * Binds the advanced info layout, whose two top-level views are the text and the button; it has no
 * expressions to evaluate. The constructor maps both roots into the typed fields, clears their
 * tags and marks one dirty flag. executeBindings only clears that flag.
 */
package com.brilabex.maps.uikit.views.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutAdvancedInfoViewInternalBindingImpl extends LayoutAdvancedInfoViewInternalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public LayoutAdvancedInfoViewInternalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Maps two bindings from the array of root views.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private LayoutAdvancedInfoViewInternalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The first root serves as the binding's root. In the mapped array the text is slot 0 and
        // the button is slot 1.
        super(bindingComponent, roots[0], 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[0]
            );
        this.advancedInfoViewActionButton.setTag(null);
        this.advancedInfoViewText.setTag(null);
        // Stores this binding on each root view, so bind can find it from any of them.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Claims every variable id as set while storing nothing; the layout has no variables.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flag is the whole update; both views are set by AdvancedInfoView
            // instead.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
