/*
 * Implements the samples activity binding: the constructor maps the inflated views into a
 * four-slot array, hands them to the base class and schedules a first bind. State lives in one
 * dirty-flag word guarded by synchronized(this); the setter and invalidateAll set bits and request
 * a rebind, and executeBindings later takes and clears the bits and installs the view model as the
 * navigation view's item-selected listener.
 */
package com.brilabex.samples.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.brilabex.samples.BR;
import com.brilabex.samples.R;
import com.brilabex.samples.app.viewmodels.SamplesActivityViewModel;

public class ActivitySamplesBindingImpl extends ActivitySamplesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only toolbar and fragmentContainer are found by id, in slots 2 and 3; mapBindings fills
        // the other slots from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.fragmentContainer, 3);
    }

    public ActivitySamplesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySamplesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DrawerLayout) bindings[0]
            , (FrameLayout) bindings[3]
            , (NavigationView) bindings[1]
            , (Toolbar) bindings[2]
            );
        // Tags are cleared once the views are captured, the root is then tagged with this binding
        // so it can be found from the view, and invalidateAll forces the first bind.
        this.drawerLayout.setTag(null);
        this.navigationView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is set, so a bind still runs when no view model was ever set.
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
        // Any other id returns false and leaves the binding unchanged; a value of the wrong type
        // throws ClassCastException.
        if (BR.samplesActivityViewModel == variableId) {
            setSamplesActivityViewModel((SamplesActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSamplesActivityViewModel(@Nullable SamplesActivityViewModel samplesActivityViewModel) {
        this.mSamplesActivityViewModel = samplesActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.samplesActivityViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SamplesActivityViewModel samplesActivityViewModel = mSamplesActivityViewModel;
        // Example: right after construction the flags are 0x2, so this runs and installs a null
        // view model as the listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.navigationView.setNavigationItemSelectedListener(samplesActivityViewModel);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered (count 0), so there is nothing observed to react to.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): samplesActivityViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
