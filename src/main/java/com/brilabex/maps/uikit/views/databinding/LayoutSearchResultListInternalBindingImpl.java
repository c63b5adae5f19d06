/*
 * Finds the views of the search result list layout once, gives four of them to the parent's public
 * fields and keeps the root ConstraintLayout privately. Its only bound work is a call that tells
 * the recycler view its size is fixed. A single dirty bit, guarded by the instance lock, links the
 * methods: invalidateAll sets the bit, hasPendingBindings reports it, and executeBindings consumes
 * it.
 */
package com.brilabex.maps.uikit.views.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.brilabex.maps.uikit.views.R;

public class LayoutSearchResultListInternalBindingImpl extends LayoutSearchResultListInternalBinding {

    /**
     * Null, so mapBindings has no nested layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slot 0 (the root) and slot 1 (the recycler
     * view) are not listed, so mapBindings finds those two by their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topGuideline, 2);
        sViewsWithIds.put(R.id.searchResultListErrorViewAnimator, 3);
        sViewsWithIds.put(R.id.searchResultListErrorViewWithAction, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutSearchResultListInternalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array length: slots 0 to 4 cover the root, the recycler view and the three
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutSearchResultListInternalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order; the recycler view comes
        // from slot 1 even though it is the third view passed.
        super(bindingComponent, root, 0
            , (android.widget.ViewAnimator) bindings[3]
            , (com.brilabex.maps.uikit.views.common.AdvancedInfoView) bindings[4]
            , (com.brilabex.maps.uikit.views.common.EmptyRecyclerView) bindings[1]
            , (Guideline) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags mapBindings used to find the two tag-located views; views found by id
        // carry no such tag.
        this.mboundView0.setTag(null);
        this.searchResultListRecyclerView.setTag(null);
        setRootTag(root);
        // By now the field initializer has set mDirtyFlags to all ones; this call replaces that
        // with 0x1 and schedules the first rebind.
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

    /**
     * Stores nothing and returns true for any variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means an invalidateAll that arrives during this call
        // keeps its bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0x1, so setHasFixedSize(true) runs on the first pass and
        // again after each later invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            this.searchResultListRecyclerView.setHasFixedSize(true);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
