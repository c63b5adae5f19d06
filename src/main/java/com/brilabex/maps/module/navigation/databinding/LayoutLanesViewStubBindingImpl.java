/*
 * Keeps a SimpleLanesView in step with two view models. It pushes the lanes data array into the
 * view, and shows the view only when the navigation fragment's lanesViewEnabled and the lanes view
 * model's enabled LiveData both hold true. Setters and LiveData callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits, clears
 * them, re-reads only the values whose bits are set, re-registers the LiveData it reads and writes
 * to the view. Each method reads and writes mDirtyFlags under the binding's own lock, so changes
 * raised during a pass fall into the next pass.
 */
package com.brilabex.maps.module.navigation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brilabex.maps.module.navigation.BR;

public class LayoutLanesViewStubBindingImpl extends LayoutLanesViewStubBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings has no included layouts or id lookups to resolve, only the
        // root view.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.brilabex.maps.uikit.views.navigation.lanes.SimpleLanesView mboundView0;

    public LayoutLanesViewStubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 sizes the bindings array for the single bound view, the root SimpleLanesView at
        // index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutLanesViewStubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves observer slots 0, 1 and 2, which onFieldChange and updateLiveDataRegistration
        // use for lanesData, lanesViewEnabled and enabled.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (com.brilabex.maps.uikit.views.navigation.lanes.SimpleLanesView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later bind on the same view finds it.
        setRootTag(root);
        // Schedules the first full pass; this also replaces the all-ones start value of
        // mDirtyFlags with just the invalidate-all bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough here, because 0x20 lies in both masks
                // 0x3e and 0x31, so the next pass recomputes everything.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from invalidateAll, a setter or a LiveData change, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not use, so a caller setting variables by id can
        // tell they were ignored.
        boolean variableSet = true;
        if (BR.navigationFragmentViewModel == variableId) {
            setNavigationFragmentViewModel((com.brilabex.maps.module.navigation.viewmodel.NavigationFragmentViewModel) variable);
        }
        else if (BR.lanesViewModel == variableId) {
            setLanesViewModel((com.brilabex.maps.uikit.viewmodels.navigation.lanes.LanesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNavigationFragmentViewModel(@Nullable com.brilabex.maps.module.navigation.viewmodel.NavigationFragmentViewModel NavigationFragmentViewModel) {
        this.mNavigationFragmentViewModel = NavigationFragmentViewModel;
        synchronized(this) {
            // 0x8 lies only in mask 0x3e, so a new navigation fragment view model recomputes
            // visibility but leaves the lanes data alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.navigationFragmentViewModel);
        super.requestRebind();
    }
    @Override
    public void setLanesViewModel(@Nullable com.brilabex.maps.uikit.viewmodels.navigation.lanes.LanesViewModel LanesViewModel) {
        this.mLanesViewModel = LanesViewModel;
        synchronized(this) {
            // 0x10 lies in both masks 0x3e and 0x31, so a new lanes view model refreshes both the
            // lanes data and the visibility.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.lanesViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot numbers that executeBindings passes to
        // updateLiveDataRegistration; any other id reports no change.
        switch (localFieldId) {
        case 0 :
            return onChangeLanesViewModelLanesData((androidx.lifecycle.LiveData<com.brilabex.maps.uikit.views.navigation.lanes.data.SimpleLanesData[]>) object, fieldId);
        case 1 :
            return onChangeNavigationFragmentViewModelLanesViewEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        case 2 :
            return onChangeLanesViewModelEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLanesViewModelLanesData(androidx.lifecycle.LiveData<com.brilabex.maps.uikit.views.navigation.lanes.data.SimpleLanesData[]> LanesViewModelLanesData, int fieldId) {
        // LiveData changes arrive with BR._all; setting the bit and returning true makes the base
        // class request a rebind, and other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 lies only in mask 0x31, so a new lanes array updates the view's data
                    // without touching its visibility.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavigationFragmentViewModelLanesViewEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> NavigationFragmentViewModelLanesViewEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLanesViewModelEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> LanesViewModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change raised while this pass runs
            // sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both view model fields once, so the whole pass works on the same pair even if a
        // setter runs meanwhile.
        com.brilabex.maps.module.navigation.viewmodel.NavigationFragmentViewModel navigationFragmentViewModel = mNavigationFragmentViewModel;
        com.brilabex.maps.uikit.viewmodels.navigation.lanes.LanesViewModel lanesViewModel = mLanesViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxNavigationFragmentViewModelLanesViewEnabled = false;
        int boolean0Visible = 0;
        androidx.lifecycle.LiveData<com.brilabex.maps.uikit.views.navigation.lanes.data.SimpleLanesData[]> lanesViewModelLanesData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> navigationFragmentViewModelLanesViewEnabled = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> lanesViewModelEnabled = null;
        com.brilabex.maps.uikit.views.navigation.lanes.data.SimpleLanesData[] lanesViewModelLanesDataGetValue = null;
        boolean lanesViewModelEnabledGetValue = false;
        boolean boolean0 = false;

        // Mask 0x3e covers lanesViewEnabled, enabled, both view models and invalidate-all, which
        // is every input to visibility.
        if ((dirtyFlags & 0x3eL) != 0) {


                if (navigationFragmentViewModel != null) {
                    // read navigationFragmentViewModel.lanesViewEnabled
                    navigationFragmentViewModelLanesViewEnabled = navigationFragmentViewModel.getLanesViewEnabled();
                }
                // Points slot 1 at the current LiveData; passing null, when there is no navigation
                // fragment view model, drops the old observer.
                updateLiveDataRegistration(1, navigationFragmentViewModelLanesViewEnabled);


                // safeUnbox turns a null Boolean into false, so an unset LiveData counts as
                // disabled.
                if (navigationFragmentViewModelLanesViewEnabled != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(navigationFragmentViewModel.lanesViewEnabled.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxNavigationFragmentViewModelLanesViewEnabled = androidx.databinding.ViewDataBinding.safeUnbox(navigationFragmentViewModelLanesViewEnabled.getValue());
                }
            if((dirtyFlags & 0x3eL) != 0) {
                // Bit 0x200 marks lanesViewEnabled as true, which is the only case where the lanes
                // view model's enabled value is read below.
                if(androidxDatabindingViewDataBindingSafeUnboxNavigationFragmentViewModelLanesViewEnabled) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // Mask 0x31 covers lanesData, the lanes view model and invalidate-all.
        if ((dirtyFlags & 0x31L) != 0) {


                if (lanesViewModel != null) {
                    // read lanesViewModel.lanesData
                    lanesViewModelLanesData = lanesViewModel.getLanesData();
                }
                updateLiveDataRegistration(0, lanesViewModelLanesData);


                if (lanesViewModelLanesData != null) {
                    // read lanesViewModel.lanesData.getValue()
                    lanesViewModelLanesDataGetValue = lanesViewModelLanesData.getValue();
                }
        }
        // enabled is read and observed only when lanesViewEnabled is true; otherwise
        // lanesViewModelEnabledGetValue stays false.
        if ((dirtyFlags & 0x200L) != 0) {

                if (lanesViewModel != null) {
                    // read lanesViewModel.enabled
                    lanesViewModelEnabled = lanesViewModel.getEnabled();
                }
                updateLiveDataRegistration(2, lanesViewModelEnabled);


                if (lanesViewModelEnabled != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(lanesViewModel.enabled.getValue())
                    lanesViewModelEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(lanesViewModelEnabled.getValue());
                }
        }
        if((dirtyFlags & 0x3eL) != 0) {

                // Both flags must be true. For example, lanesViewEnabled true with enabled false
                // gives boolean0 false and so GONE. A null navigation fragment view model unboxes
                // to false and also gives GONE.
                if(androidxDatabindingViewDataBindingSafeUnboxNavigationFragmentViewModelLanesViewEnabled) {
                    boolean0 = lanesViewModelEnabledGetValue;
                }
                else {
                    boolean0 = false;
                }
            if((dirtyFlags & 0x3eL) != 0) {
                if(boolean0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // GONE rather than INVISIBLE, so the hidden lanes view takes no layout space.
                boolean0Visible = boolean0? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Passes null when the lanes view model, its LiveData or the LiveData's value is null.
            this.mboundView0.setLanesData(lanesViewModelLanesDataGetValue);
        }
        if ((dirtyFlags & 0x3eL) != 0) {

            // Visibility is set only when a bit in 0x3e was set, so a change to the lanes data
            // alone leaves it untouched.
            this.mboundView0.setVisibility(boolean0Visible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lanesViewModel.lanesData
        flag 1 (0x2L): navigationFragmentViewModel.lanesViewEnabled
        flag 2 (0x4L): lanesViewModel.enabled
        flag 3 (0x8L): navigationFragmentViewModel
        flag 4 (0x10L): lanesViewModel
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): lanes view gone
        flag 7 (0x80L): lanes view visible
        flag 8 (0x100L): navigationFragmentViewModel.lanesViewEnabled is false
        flag 9 (0x200L): navigationFragmentViewModel.lanesViewEnabled is true
    flag mapping end*/
}
