/*
 * Concrete infobar binding that locates all four views by binding tag, clears those tags and
 * registers on the root view. A synchronized dirty-flag word then records whether a rebind is
 * pending. invalidateAll sets it and requests a rebind, hasPendingBindings tests it, and
 * executeBindings resets it. No view is changed during binding, since the class binds no
 * variables.
 */
package com.brilabex.maps.uikit.views.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutInfobarInternalBindingImpl extends LayoutInfobarInternalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public LayoutInfobarInternalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Four slots with no id table, so each view must carry a binding tag for mapBindings to
        // find it.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private LayoutInfobarInternalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot order is 0 left button, 1 primary text, 2 secondary text and 3 right button, so the
        // right button comes from slot 3 and the secondary text from slot 2.
        super(bindingComponent, roots[0], 0
            , (android.widget.ImageButton) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Every view in this binding is tag-matched, so all four tags are cleared.
        this.infobarLeftButton.setTag(null);
        this.infobarPrimaryTextView.setTag(null);
        this.infobarRightButton.setTag(null);
        this.infobarSecondaryTextView.setTag(null);
        // Attaches this binding to the root view before the first rebind is scheduled.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flag to exactly 1, replacing the initial all-ones value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means executeBindings has not yet run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because 0 local fields were registered and no observable is watched.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock; no expression reads the snapshot
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
