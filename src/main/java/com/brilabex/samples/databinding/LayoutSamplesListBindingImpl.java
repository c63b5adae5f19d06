/*
 * Binds a SamplesListViewModel to the list layout by setting the RecyclerView's adapter to the
 * model's adapter. Flag 0x1 marks a new model and 0x2 a full rebind. The setter and invalidateAll
 * raise these flags under the object's lock and request a rebind, and executeBindings takes and
 * clears them before applying.
 */
package com.brilabex.samples.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brilabex.samples.BR;
import com.brilabex.samples.app.viewmodels.SamplesListViewModel;

public class LayoutSamplesListBindingImpl extends LayoutSamplesListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is needed: the RecyclerView is the root and is found as slot 0, so
        // mapBindings gets a single slot.
        sViewsWithIds = null;
    }

    public LayoutSamplesListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutSamplesListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[0]
            );
        // Clears the tag used to find the root before setRootTag records this binding there.
        this.samplesRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Starts from 0x2 alone; only the setter raises the model bit.
                mDirtyFlags = 0x2L;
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
        // Only the samplesListViewModel id is accepted; any other id returns false and changes
        // nothing.
        if (BR.samplesListViewModel == variableId) {
            setSamplesListViewModel((SamplesListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSamplesListViewModel(@Nullable SamplesListViewModel samplesListViewModel) {
        this.mSamplesListViewModel = samplesListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.samplesListViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SamplesListViewModel samplesListViewModel = mSamplesListViewModel;
        SamplesListViewModel.Adapter samplesListViewModelAdapter = null;

        // Either bit triggers the update: after invalidateAll (0x2) or a new model (0x1), masking
        // with 0x3 gives a nonzero value and the adapter is applied again.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null model yields a null adapter, which detaches any adapter the RecyclerView
                // had.
                if (samplesListViewModel != null) {
                    samplesListViewModelAdapter = samplesListViewModel.getAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.samplesRecyclerView.setAdapter(samplesListViewModelAdapter);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding was built with a local field count of 0, so it observes no fields and never
        // reports a change.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): samplesListViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
