/*
 * Builds the landscape signpost binding over a layout with several top-level views. It fills four
 * slots and passes null for the instruction text and the secondary direction text. Slots 0 to 2
 * are found by tag and slot 3 by id, and all four go to the parent's non-null fields. The dirty
 * flag handling is the same as in the default binding, and it binds no data.
 */
package com.brilabex.maps.uikit.views.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brilabex.maps.uikit.views.R;

public class LayoutSimplifiedSignpostViewInternalBindingLandImpl extends LayoutSimplifiedSignpostViewInternalBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only slot 3 is found by id; slots 0 to 2 are found by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.signpostSecondaryDirectionImageView, 3);
    }

    public LayoutSimplifiedSignpostViewInternalBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Four slots, two fewer than the default binding, because two views are absent.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private LayoutSimplifiedSignpostViewInternalBindingLandImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The two nulls fill the nullable instruction and secondary text fields; any caller
        // reading them must handle null.
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[1]
            , null
            , (android.widget.ImageView) bindings[0]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , null
            );
        // Clears the lookup tags of the three tag-found views.
        this.signpostDistanceTextView.setTag(null);
        this.signpostPrimaryDirectionImageView.setTag(null);
        this.signpostSecondaryDirectionContainer.setTag(null);
        // Puts a root tag on each view in roots.
        setRootTag(roots);
        // Replaces the initial all-ones flag with 0x1 and schedules a rebind that only clears it.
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
        // Reads and clears the flags under the lock; there is no view update to run.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
