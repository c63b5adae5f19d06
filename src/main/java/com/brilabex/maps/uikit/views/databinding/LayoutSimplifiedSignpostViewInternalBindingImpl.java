/*
 * Builds the default signpost binding over a layout with more than one top-level view, so it takes
 * an array of roots. It fills six slots: four views found by tag (slots 0 to 3) and two found by
 * id (slots 4 and 5). Then it hands all six to the parent, so every field, the nullable ones
 * included, is set here. No data is bound; the dirty flag only tracks whether a rebind is pending.
 */
package com.brilabex.maps.uikit.views.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brilabex.maps.uikit.views.R;

public class LayoutSimplifiedSignpostViewInternalBindingImpl extends LayoutSimplifiedSignpostViewInternalBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only slots 4 and 5 are listed; slots 0 to 3 are found through the tags that the
        // constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.signpostSecondaryDirectionImageView, 4);
        sViewsWithIds.put(R.id.signpostSecondaryDirectionTextView, 5);
    }

    public LayoutSimplifiedSignpostViewInternalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Six slots, one for each field of the parent.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    private LayoutSimplifiedSignpostViewInternalBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding's root even though the hierarchy has several top-level
        // views.
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[0]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the lookup tags of the four tag-found views; the two views found by id had none.
        this.signpostDistanceTextView.setTag(null);
        this.signpostInstructionTextView.setTag(null);
        this.signpostPrimaryDirectionImageView.setTag(null);
        this.signpostSecondaryDirectionContainer.setTag(null);
        // Receives the whole roots array, so each top-level view, not only roots[0], gets a root
        // tag.
        setRootTag(roots);
        // Replaces the initial all-ones flag with 0x1 and schedules the first rebind.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears under the lock; no bit triggers view work, so a pass only ends the
        // pending state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
