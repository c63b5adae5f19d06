/*
 * Keeps a FullSignpostView in step with three view models. A signpost model supplies eight
 * LiveData values: directions, pictogram, instruction text, distance, road signs and secondary
 * container visibility. A navigation fragment model decides whether the signpost is shown and
 * whether lanes may show, and a lanes model supplies lane data and its own enabled flag. Setting a
 * model or a change in an observed LiveData sets a bit in the shared mDirtyFlags word and requests
 * a rebind. executeBindings later takes and clears that word, reads only the values whose bits are
 * set, re-registers observers on the LiveData it read, and pushes the results into the view.
 */
package com.brilabex.maps.module.navigation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brilabex.maps.module.navigation.BR;
import com.brilabex.maps.module.navigation.viewmodel.NavigationFragmentViewModel;
import com.brilabex.maps.uikit.viewmodels.navigation.lanes.LanesViewModel;
import com.brilabex.maps.uikit.viewmodels.navigation.signpost.FullSignpostViewModel;
import com.brilabex.maps.uikit.views.common.utils.TextHolder;
import com.brilabex.maps.uikit.views.navigation.lanes.data.SimpleLanesData;
import com.brilabex.maps.uikit.views.navigation.roadsign.data.RoadSignData;
import com.brilabex.maps.uikit.views.navigation.signpost.FullSignpostView;

import java.util.List;

/**
 * Bit layout of mDirtyFlags: 0x1 to 0x800 mark the twelve observed LiveData in local-field order 0
 * to 11, and 0x1000, 0x2000 and 0x4000 mark a new signpost, navigation fragment or lanes model.
 * 0x8000 means everything is invalid, and 0x10000 to 0x80000 are branch bits that executeBindings
 * adds only to its local copy.
 */
public class LayoutSignpostFullViewStubBindingImpl extends LayoutSignpostFullViewStubBinding  {

    /**
     * Both tables are null because the layout has no included layouts and no extra id-only views,
     * so mapBindings collects just the tagged root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The root view of the layout and the only view this binding writes to.
     */
    @NonNull
    private final FullSignpostView fullSignpostView;

    public LayoutSignpostFullViewStubBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the size of the bindings array mapBindings fills, and slot 0 receives the root
        // FullSignpostView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutSignpostFullViewStubBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of local observer slots, one per observed LiveData. Its indices are the
        // ones used by updateLiveDataRegistration and by the cases of onFieldChange.
        super(bindingComponent, root, 12
        );
        this.fullSignpostView = (FullSignpostView) bindings[0];
        // Clears the binding tag that mapBindings found the view by, leaving the view's tag unset.
        this.fullSignpostView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; 0x8000 is contained in every guard mask that
        // executeBindings tests first, so every value is read and pushed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x8000 alone already makes every mask match
                // and any earlier bits add nothing.
                mDirtyFlags = 0x8000L;
        }
        // Binding happens later through the rebind request, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a single LiveData bit set by onFieldChange.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes by BR id. An unknown id returns false and leaves all state unchanged, while a
        // value of the wrong type for a known id fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.signpostViewModel == variableId) {
            setSignpostViewModel((com.brilabex.maps.uikit.viewmodels.navigation.signpost.FullSignpostViewModel) variable);
        }
        else if (BR.navigationFragmentViewModel == variableId) {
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
    public void setSignpostViewModel(@Nullable com.brilabex.maps.uikit.viewmodels.navigation.signpost.FullSignpostViewModel SignpostViewModel) {
        // The field is written before the bit is set; executeBindings clears the flags first and
        // then reads the field, so a pass started after this bit was set sees the new model.
        this.mSignpostViewModel = SignpostViewModel;
        synchronized(this) {
            // 0x1000 is part of every signpost mask (0x9001 through 0x9800), so a new model
            // re-reads all eight signpost LiveData and moves the observers onto the new ones.
            mDirtyFlags |= 0x1000L;
        }
        // Tells listeners of this binding's own bindable property that the signpost model was
        // replaced.
        notifyPropertyChanged(BR.signpostViewModel);
        super.requestRebind();
    }
    @Override
    public void setNavigationFragmentViewModel(@Nullable com.brilabex.maps.module.navigation.viewmodel.NavigationFragmentViewModel NavigationFragmentViewModel) {
        this.mNavigationFragmentViewModel = NavigationFragmentViewModel;
        synchronized(this) {
            // 0x2000 is in 0xe128, 0xe028 and 0xa100, so both navigation flags are re-read and the
            // signpost visibility and combined lanes flag are recomputed.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.navigationFragmentViewModel);
        super.requestRebind();
    }
    @Override
    public void setLanesViewModel(@Nullable com.brilabex.maps.uikit.viewmodels.navigation.lanes.LanesViewModel LanesViewModel) {
        this.mLanesViewModel = LanesViewModel;
        synchronized(this) {
            // 0x4000 is in 0xe028 and 0xc002, so lane data is re-read and the combined lanes flag
            // is recomputed through the lanes-view branch.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.lanesViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, and each case maps slot n
        // to dirty bit 1 << n, for example slot 9 to 0x200. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSignpostViewModelSecondaryDirectionText((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeLanesViewModelLanesData((androidx.lifecycle.LiveData<com.brilabex.maps.uikit.views.navigation.lanes.data.SimpleLanesData[]>) object, fieldId);
            case 2 :
                return onChangeSignpostViewModelPictogram((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeNavigationFragmentViewModelLanesViewEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeSignpostViewModelInstructionText((androidx.lifecycle.LiveData<com.brilabex.maps.uikit.views.common.utils.TextHolder>) object, fieldId);
            case 5 :
                return onChangeLanesViewModelEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeSignpostViewModelSecondaryDirection((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeSignpostViewModelDistance((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeNavigationFragmentViewModelSignpostEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeSignpostViewModelPrimaryDirection((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeSignpostViewModelRoadSigns((androidx.lifecycle.LiveData<java.util.List<com.brilabex.maps.uikit.views.navigation.roadsign.data.RoadSignData>>) object, fieldId);
            case 11 :
                return onChangeSignpostViewModelSecondaryDirectionContainerVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSignpostViewModelSecondaryDirectionText(androidx.lifecycle.LiveData<java.lang.Integer> SignpostViewModelSecondaryDirectionText, int fieldId) {
        // Only a BR._all notification marks the bit and returns true, so a rebind follows; any
        // other field id returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLanesViewModelLanesData(androidx.lifecycle.LiveData<com.brilabex.maps.uikit.views.navigation.lanes.data.SimpleLanesData[]> LanesViewModelLanesData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignpostViewModelPictogram(androidx.lifecycle.LiveData<java.lang.Integer> SignpostViewModelPictogram, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavigationFragmentViewModelLanesViewEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> NavigationFragmentViewModelLanesViewEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x8 is tested only by the lanes masks 0xe128 and 0xe028, so this change
                    // re-runs the lanes-view branch and not signpost visibility.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignpostViewModelInstructionText(androidx.lifecycle.LiveData<com.brilabex.maps.uikit.views.common.utils.TextHolder> SignpostViewModelInstructionText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLanesViewModelEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> LanesViewModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x20 is in 0xe028, so a change in the lanes model's enabled flag recomputes
                    // the combined value given to setLanesViewEnabled.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignpostViewModelSecondaryDirection(androidx.lifecycle.LiveData<java.lang.Integer> SignpostViewModelSecondaryDirection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignpostViewModelDistance(androidx.lifecycle.LiveData<java.lang.String> SignpostViewModelDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavigationFragmentViewModelSignpostEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> NavigationFragmentViewModelSignpostEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x100 appears only in 0xe128 and 0xa100, so it affects the view's visibility
                    // alone.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignpostViewModelPrimaryDirection(androidx.lifecycle.LiveData<java.lang.Integer> SignpostViewModelPrimaryDirection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignpostViewModelRoadSigns(androidx.lifecycle.LiveData<java.util.List<com.brilabex.maps.uikit.views.navigation.roadsign.data.RoadSignData>> SignpostViewModelRoadSigns, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignpostViewModelSecondaryDirectionContainerVisible(androidx.lifecycle.LiveData<java.lang.Boolean> SignpostViewModelSecondaryDirectionContainerVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and reset happen under the lock, so a change that lands during this pass
        // sets a fresh bit and causes another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The three model fields are read once, so every read in this pass uses the same models
        // even if a setter runs meanwhile.
        FullSignpostViewModel signpostViewModel = mSignpostViewModel;
        NavigationFragmentViewModel navigationFragmentViewModel = mNavigationFragmentViewModel;
        LanesViewModel lanesViewModel = mLanesViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxSignpostViewModelSecondaryDirectionTextGet = 0;
        LiveData<Integer> signpostViewModelSecondaryDirectionText = null;
        int androidxDatabindingViewDataBindingSafeUnboxSignpostViewModelPictogramGet = 0;
        LiveData<Integer> signpostViewModelPictogram = null;
        TextHolder signpostViewModelInstructionTextGet = null;
        LiveData<TextHolder> signpostViewModelInstructionText = null;
        int androidxDatabindingViewDataBindingSafeUnboxSignpostViewModelSecondaryDirectionGet = 0;
        LiveData<Integer> signpostViewModelSecondaryDirection = null;
        String signpostViewModelDistanceGet = null;
        LiveData<String> signpostViewModelDistance = null;
        int androidxDatabindingViewDataBindingSafeUnboxSignpostViewModelPrimaryDirectionGet = 0;
        LiveData<Integer> signpostViewModelPrimaryDirection = null;
        List<RoadSignData> signpostViewModelRoadSignsGet = null;
        LiveData<List<RoadSignData>> signpostViewModelRoadSigns = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxSignpostViewModelSecondaryDirectionContainerVisibleGet = false;
        LiveData<Boolean> signpostViewModelSecondaryDirectionContainerVisible = null;
        MutableLiveData<Boolean> navigationFragmentViewModelLanesViewEnabled = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxNavigationFragmentViewModelLanesViewEnabledGet = false;
        MutableLiveData<Boolean> navigationFragmentViewModelSignpostEnabled = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxNavigationFragmentViewModelSignpostEnabledGet = false;
        int navigationFragmentViewModelSignpostEnabledViewVISIBLEViewGONE = 0;
        LiveData<SimpleLanesData[]> lanesViewModelLanesData = null;
        SimpleLanesData[] lanesViewModelLanesDataGet = null;
        LiveData<Boolean> lanesViewModelEnabled = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxLanesViewModelEnabledGet = false;
        boolean navigationFragmentViewModelLanesViewEnabledLanesViewModelEnabledJavaLangBooleanFalse = false;

        // 0x9ed5 is the eight signpost LiveData bits plus 0x1000 and 0x8000; when none is set, the
        // whole signpost read block is skipped.
        if ((dirtyFlags & 0x9ed5L) != 0) {


            // Example: with only 0x1 dirty, 0x1 & 0x9001 is non-zero so the secondary text is
            // re-read, but 0x1 & 0x9004 is zero so the pictogram is left alone.
            if ((dirtyFlags & 0x9001L) != 0) {

                    // read signpostViewModel != null ? signpostViewModel.getSecondaryDirectionText() : null
                    signpostViewModelSecondaryDirectionText = ((signpostViewModel) != null) ? signpostViewModel.getSecondaryDirectionText() : null;
                    // Re-registering slot 0 moves the observer onto whatever LiveData the current
                    // model returns; with a null model, no LiveData is observed in that slot.
                    updateLiveDataRegistration(0, signpostViewModelSecondaryDirectionText);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(SignpostViewModelSecondaryDirectionText.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxSignpostViewModelSecondaryDirectionTextGet = ViewDataBinding.safeUnbox(signpostViewModelSecondaryDirectionText != null ? signpostViewModelSecondaryDirectionText.getValue() : null);
            }
            if ((dirtyFlags & 0x9004L) != 0) {

                    // read signpostViewModel != null ? signpostViewModel.getPictogram() : null
                    signpostViewModelPictogram = ((signpostViewModel) != null) ? signpostViewModel.getPictogram() : null;
                    updateLiveDataRegistration(2, signpostViewModelPictogram);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(SignpostViewModelPictogram.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxSignpostViewModelPictogramGet = ViewDataBinding.safeUnbox(signpostViewModelPictogram != null ? signpostViewModelPictogram.getValue() : null);
            }
            // Instruction text, distance and road signs are passed on as-is, so null reaches the
            // view. Integer and boolean values instead go through safeUnbox, which turns null into
            // 0 or false.
            if ((dirtyFlags & 0x9010L) != 0) {

                    // read signpostViewModel != null ? signpostViewModel.getInstructionText() : null
                    signpostViewModelInstructionText = ((signpostViewModel) != null) ? signpostViewModel.getInstructionText() : null;
                    updateLiveDataRegistration(4, signpostViewModelInstructionText);


                    // read SignpostViewModel.getInstructionText().getValue()
                    signpostViewModelInstructionTextGet = (signpostViewModelInstructionText != null) ? signpostViewModelInstructionText.getValue() : null;
            }
            if ((dirtyFlags & 0x9040L) != 0) {

                    // read signpostViewModel != null ? signpostViewModel.getSecondaryDirection() : null
                    signpostViewModelSecondaryDirection = ((signpostViewModel) != null) ? signpostViewModel.getSecondaryDirection() : null;
                    updateLiveDataRegistration(6, signpostViewModelSecondaryDirection);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(SignpostViewModelSecondaryDirection.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxSignpostViewModelSecondaryDirectionGet = ViewDataBinding.safeUnbox(signpostViewModelSecondaryDirection != null ? signpostViewModelSecondaryDirection.getValue() : null);
            }
            if ((dirtyFlags & 0x9080L) != 0) {

                    // read signpostViewModel != null ? signpostViewModel.getDistance() : null
                    signpostViewModelDistance = ((signpostViewModel) != null) ? signpostViewModel.getDistance() : null;
                    updateLiveDataRegistration(7, signpostViewModelDistance);


                    // read SignpostViewModelDistance.getValue()
                    signpostViewModelDistanceGet = (signpostViewModelDistance != null) ? signpostViewModelDistance.getValue() : null;
            }
            // The primary direction is read under 0x9200 and pushed under the same mask further
            // down, as are the other seven signpost values with their own bits.
            if ((dirtyFlags & 0x9200L) != 0) {

                    // read signpostViewModel != null ? signpostViewModel.getPrimaryDirection() : null
                    signpostViewModelPrimaryDirection = ((signpostViewModel) != null) ? signpostViewModel.getPrimaryDirection() : null;
                    updateLiveDataRegistration(9, signpostViewModelPrimaryDirection);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(SignpostViewModelPrimaryDirection.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxSignpostViewModelPrimaryDirectionGet = ViewDataBinding.safeUnbox(signpostViewModelPrimaryDirection != null ? signpostViewModelPrimaryDirection.getValue() : null);
            }
            if ((dirtyFlags & 0x9400L) != 0) {

                    // read signpostViewModel != null ? signpostViewModel.getRoadSigns() : null
                    signpostViewModelRoadSigns = ((signpostViewModel) != null) ? signpostViewModel.getRoadSigns() : null;
                    updateLiveDataRegistration(10, signpostViewModelRoadSigns);


                    // read SignpostViewModelRoadSigns.getValue()
                    signpostViewModelRoadSignsGet = (signpostViewModelRoadSigns != null) ? signpostViewModelRoadSigns.getValue() : null;
            }
            if ((dirtyFlags & 0x9800L) != 0) {

                    // read signpostViewModel != null ? signpostViewModel.getSecondaryDirectionContainerVisible() : null
                    signpostViewModelSecondaryDirectionContainerVisible = ((signpostViewModel) != null) ? signpostViewModel.getSecondaryDirectionContainerVisible() : null;
                    updateLiveDataRegistration(11, signpostViewModelSecondaryDirectionContainerVisible);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(SignpostViewModelSecondaryDirectionContainerVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxSignpostViewModelSecondaryDirectionContainerVisibleGet = ViewDataBinding.safeUnbox(signpostViewModelSecondaryDirectionContainerVisible != null ? signpostViewModelSecondaryDirectionContainerVisible.getValue() : null);
            }
        }
        // 0xe128 is 0x8000, 0x4000, 0x2000, 0x100, 0x20 and 0x8, every input of the two
        // navigation-driven results.
        if ((dirtyFlags & 0xe128L) != 0) {


            // This mask leaves out 0x100 so that a signpost-enabled change alone does not re-read
            // the lanes branch. It includes 0x4000 and 0x20 because the combined lanes flag also
            // depends on the lanes model.
            if ((dirtyFlags & 0xe028L) != 0) {

                    // read navigationFragmentViewModel != null ? navigationFragmentViewModel.getLanesViewEnabled() : null
                    navigationFragmentViewModelLanesViewEnabled = ((navigationFragmentViewModel) != null) ? navigationFragmentViewModel.getLanesViewEnabled() : null;
                    updateLiveDataRegistration(3, navigationFragmentViewModelLanesViewEnabled);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(NavigationFragmentViewModelLanesViewEnabled.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxNavigationFragmentViewModelLanesViewEnabledGet = ViewDataBinding.safeUnbox(navigationFragmentViewModelLanesViewEnabled != null ? navigationFragmentViewModelLanesViewEnabled.getValue() : null);
                // the lanes view model is read only when the lanes view is enabled
                if (androidxDatabindingViewDataBindingSafeUnboxNavigationFragmentViewModelLanesViewEnabledGet) {
                        // Only 0x20000 is tested later, to gate the read of the lanes model's
                        // enabled flag. When the lanes view is disabled, that read is skipped and
                        // the local stays false.
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // 0xa100 is 0x8000, 0x2000 and 0x100, the inputs of the signpost visibility.
            if ((dirtyFlags & 0xa100L) != 0) {

                    // read navigationFragmentViewModel != null ? navigationFragmentViewModel.getSignpostEnabled() : null
                    navigationFragmentViewModelSignpostEnabled = ((navigationFragmentViewModel) != null) ? navigationFragmentViewModel.getSignpostEnabled() : null;
                    updateLiveDataRegistration(8, navigationFragmentViewModelSignpostEnabled);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(NavigationFragmentViewModelSignpostEnabled.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxNavigationFragmentViewModelSignpostEnabledGet = ViewDataBinding.safeUnbox(navigationFragmentViewModelSignpostEnabled != null ? navigationFragmentViewModelSignpostEnabled.getValue() : null);
                if (androidxDatabindingViewDataBindingSafeUnboxNavigationFragmentViewModelSignpostEnabledGet) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(NavigationFragmentViewModelSignpostEnabled.getValue()) ? View.VISIBLE : View.GONE
                    navigationFragmentViewModelSignpostEnabledViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxNavigationFragmentViewModelSignpostEnabledGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // 0xc002 is independent of the lanes-view switch: lane data is read whenever the lanes
        // model, its data LiveData, or everything is dirty.
        if ((dirtyFlags & 0xc002L) != 0) {

                // read lanesViewModel != null ? lanesViewModel.getLanesData() : null
                lanesViewModelLanesData = ((lanesViewModel) != null) ? lanesViewModel.getLanesData() : null;
                updateLiveDataRegistration(1, lanesViewModelLanesData);


                // read LanesViewModel.getLanesData().getValue()
                lanesViewModelLanesDataGet = (lanesViewModelLanesData != null) ? lanesViewModelLanesData.getValue() : null;
        }
        // When the lanes view is disabled, this block is skipped and slot 5 is not re-registered
        // in this pass.
        if ((dirtyFlags & 0x20000L) != 0) {

                // read lanesViewModel != null ? lanesViewModel.getEnabled() : null
                lanesViewModelEnabled = ((lanesViewModel) != null) ? lanesViewModel.getEnabled() : null;
                updateLiveDataRegistration(5, lanesViewModelEnabled);


                // read androidx.databinding.ViewDataBinding.safeUnbox(LanesViewModel.getEnabled().getValue())
                androidxDatabindingViewDataBindingSafeUnboxLanesViewModelEnabledGet = ViewDataBinding.safeUnbox(lanesViewModelEnabled != null ? lanesViewModelEnabled.getValue() : null);
        }
        // Combined value is lanes view enabled AND lanes model enabled; for example true with true
        // gives true, true with a null value gives false via safeUnbox, and false gives false
        // without reading the lanes model.
        if ((dirtyFlags & 0xe028L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(NavigationFragmentViewModelLanesViewEnabled.getValue()) ? androidx.databinding.ViewDataBinding.safeUnbox(LanesViewModel.getEnabled().getValue()) : false
                navigationFragmentViewModelLanesViewEnabledLanesViewModelEnabledJavaLangBooleanFalse = ((androidxDatabindingViewDataBindingSafeUnboxNavigationFragmentViewModelLanesViewEnabledGet) ? (androidxDatabindingViewDataBindingSafeUnboxLanesViewModelEnabledGet) : (false));
        }

        // All reads finish before any view setter runs, and each setter uses the same mask as its
        // read, so a view property is set only when its source may have changed.
        if ((dirtyFlags & 0xa100L) != 0) {

            // VISIBLE when signpostEnabled unboxes to true, GONE otherwise, including a null value
            // or a null navigation model.
            this.fullSignpostView.setVisibility(navigationFragmentViewModelSignpostEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9080L) != 0) {

            this.fullSignpostView.setDistance(signpostViewModelDistanceGet);
        }
        if ((dirtyFlags & 0x9010L) != 0) {

            this.fullSignpostView.setInstructionText(signpostViewModelInstructionTextGet);
        }
        if ((dirtyFlags & 0xc002L) != 0) {

            this.fullSignpostView.setLanesData(lanesViewModelLanesDataGet);
        }
        if ((dirtyFlags & 0xe028L) != 0) {

            // Guarded by 0xe028 rather than 0x20000, so the view also receives false when the
            // lanes view is switched off.
            this.fullSignpostView.setLanesViewEnabled(navigationFragmentViewModelLanesViewEnabledLanesViewModelEnabledJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x9004L) != 0) {

            this.fullSignpostView.setPictogram(androidxDatabindingViewDataBindingSafeUnboxSignpostViewModelPictogramGet);
        }
        if ((dirtyFlags & 0x9200L) != 0) {

            this.fullSignpostView.setPrimaryDirection(androidxDatabindingViewDataBindingSafeUnboxSignpostViewModelPrimaryDirectionGet);
        }
        if ((dirtyFlags & 0x9400L) != 0) {

            this.fullSignpostView.setRoadSigns(signpostViewModelRoadSignsGet);
        }
        if ((dirtyFlags & 0x9040L) != 0) {

            this.fullSignpostView.setSecondaryDirection(androidxDatabindingViewDataBindingSafeUnboxSignpostViewModelSecondaryDirectionGet);
        }
        if ((dirtyFlags & 0x9800L) != 0) {

            this.fullSignpostView.setSecondaryDirectionContainerVisible(androidxDatabindingViewDataBindingSafeUnboxSignpostViewModelSecondaryDirectionContainerVisibleGet);
        }
        if ((dirtyFlags & 0x9001L) != 0) {

            this.fullSignpostView.setSecondaryDirectionText(androidxDatabindingViewDataBindingSafeUnboxSignpostViewModelSecondaryDirectionTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
