/*
 * Finds the toolbar layout's five views once, slot 0 by its tag and slots 1 to 4 by id, and passes
 * them to the parent's fields. Nothing is bound to data. The dirty bit guarded by the instance
 * lock is set by invalidateAll, reported by hasPendingBindings and cleared by executeBindings, and
 * no view changes when it clears.
 */
package com.brilabex.maps.uikit.views.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.brilabex.maps.uikit.views.R;

public class LayoutSearchToolbarInternalBindingImpl extends LayoutSearchToolbarInternalBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4 are found by id; slot 0, the container, is not listed and is found by its tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searchToolbarIconStateSwitcher, 1);
        sViewsWithIds.put(R.id.searchToolbarSearchIcon, 2);
        sViewsWithIds.put(R.id.searchToolbarInputEditText, 3);
        sViewsWithIds.put(R.id.searchToolbarClearButton, 4);
    }

    public LayoutSearchToolbarInternalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the container plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutSearchToolbarInternalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow parameter order; for example, the clear button from slot 4 is passed
        // first.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (android.widget.ViewSwitcher) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        // Only the container had a lookup tag to clear, since the other views were found by id.
        this.searchToolbarContainer.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flag with 0x1 and schedules a rebind; that rebind only
        // clears the flag.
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
        // Reads and clears the flags under the lock. There is no bit to act on, so a pass only
        // resets the pending state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
