/*
 * Second concrete binding for the same signpost layout, with slot mapping identical to
 * LayoutFullSignpostViewInternalBindingImpl. Six views are matched by tag in slots 0 to 5, and
 * three by id in slots 6 to 8. The six tag-matched views have their tags cleared, and the binding
 * registers on the root. A synchronized dirty-flag word then tracks whether a rebind is pending.
 * No view is updated when bindings execute, since the class binds no variables.
 */
package com.brilabex.maps.uikit.views.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brilabex.maps.uikit.views.R;

public class LayoutFullSignpostViewInternalBindingLandImpl extends LayoutFullSignpostViewInternalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Same id-to-slot table as the other signpost binding, so both fill the fields in the same
     * order.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.signpostSecondaryDirectionTextView, 6);
        sViewsWithIds.put(R.id.signpostSecondaryDirectionImageView, 7);
        // The lanes view is found by id into slot 8, the highest index, which is why the array
        // below has 9 slots.
        sViewsWithIds.put(R.id.signpostLanesView, 8);
    }

    public LayoutFullSignpostViewInternalBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings checks the binding tag first and falls back to the id table for views
        // without one.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
    }
    private LayoutFullSignpostViewInternalBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot 5 holds the ViewSwitcher and slot 7 the secondary image, which the id table places
        // there.
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (com.brilabex.maps.uikit.views.navigation.lanes.SimpleLanesView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.brilabex.maps.uikit.views.navigation.roadsign.RoadSignsView) bindings[3]
            , (android.widget.ViewSwitcher) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.signpostDistanceTextView.setTag(null);
        this.signpostInstructionTextView.setTag(null);
        this.signpostPictogramImageView.setTag(null);
        this.signpostPrimaryDirectionImageView.setTag(null);
        this.signpostRoadSignsView.setTag(null);
        // The secondary image, secondary text and lanes view are not reset, because their tags
        // were never read.
        this.signpostSecondaryDirectionContainer.setTag(null);
        setRootTag(roots);
        // Marks the binding dirty and schedules the first pass, so hasPendingBindings is true
        // right after construction.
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
            // Returns true for both the initial all-ones word and the value 1 set by
            // invalidateAll.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The lock pairs with invalidateAll, so a flag set by another thread is never
        // half-cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
