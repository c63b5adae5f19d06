/*
 * Binds the navigation screen layout to five view models: speed limit, navigation fragment, route
 * preview controls, current speed and infobar. Setters and LiveData change callbacks only set bits
 * in one shared dirty-flag word and request a rebind. executeBindings later takes and clears that
 * word under the object lock, reads the values whose bits are set, and pushes them into the
 * current speed view, the speed limit view, the infobar, the route preview controls and two view
 * stubs for the lanes and signpost. Three visibilities combine two conditions, and the second
 * value is read only when the first is true. Button clicks come back through
 * _internalCallbackOnClick, which forwards each one to the matching view model if that model is
 * set.
 */
package com.brilabex.maps.module.navigation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brilabex.maps.module.navigation.BR;
import com.brilabex.maps.module.navigation.R;
import com.brilabex.maps.module.navigation.generated.callback.OnClickListener;
import com.brilabex.maps.module.navigation.viewmodel.NavigationFragmentViewModel;
import com.brilabex.maps.uikit.viewmodels.navigation.infobar.InfobarViewModel;
import com.brilabex.maps.uikit.viewmodels.navigation.preview.RoutePreviewControlsViewModel;
import com.brilabex.maps.uikit.viewmodels.navigation.speed.CurrentSpeedViewModel;
import com.brilabex.maps.uikit.viewmodels.navigation.speed.SpeedLimitViewModel;
import com.brilabex.maps.uikit.views.navigation.infobar.buttons.InfobarBindingAdaptersKt;
import com.brilabex.maps.uikit.views.navigation.infobar.buttons.InfobarButton;
import com.brilabex.maps.uikit.views.navigation.infobar.items.InfobarTextData;
import com.brilabex.maps.uikit.views.navigation.preview.state.PlayPauseButtonState;
import com.brilabex.maps.uikit.views.navigation.speed.limit.SpeedLimitType;

/**
 * Binding for the navigation layout that is also the target of its own click listeners: each
 * OnClickListener built in the constructor calls back into _internalCallbackOnClick with its own
 * source id.
 */
public class LayoutNavigationBindingImpl extends LayoutNavigationBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included sub-layouts, so mapBindings has none to resolve.
        sIncludes = null;
        // Views found by id rather than through a binding expression; the numbers are their slots
        // in the bindings array, so the signpost stub lands at index 1 and the lanes stub at index
        // 2, matching the ViewStub casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.signpostView, 1);
        sViewsWithIds.put(R.id.lanesView, 2);
    }
    // listeners
    private final View.OnClickListener mCallback6;
    /**
     * One listener per clickable control. The number passed to each OnClickListener is the
     * sourceId that _internalCallbackOnClick switches on: mCallback6 is 1 (left infobar button),
     * mCallback7 is 2 (right infobar button), mCallback8 is 3 (play/pause), mCallback9 is 4 (speed
     * button) and mCallback10 is 5 (stop).
     */
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback7;

    public LayoutNavigationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 7 views from the root into an array and passes it on. Index 0 is the root
        // layout, 1 and 2 are the stubs listed in sViewsWithIds, and 3 to 6 are the infobar,
        // preview controls, current speed view and speed limit view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 19 passed up is the number of LiveData observation slots, matching local field ids 0
        // to 18 in onFieldChange. The array entries are cast to widget types in the order the
        // superclass constructor takes them, and both stubs are wrapped in ViewStubProxy.
        super(bindingComponent, root, 19
            , (com.brilabex.maps.uikit.views.navigation.speed.CurrentSpeedView) bindings[5]
            , (com.brilabex.maps.uikit.views.navigation.infobar.Infobar) bindings[3]
            , new ViewStubProxy((ViewStub) bindings[2])
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.brilabex.maps.uikit.views.navigation.preview.RoutePreviewControls) bindings[4]
            , new ViewStubProxy((ViewStub) bindings[1])
            , (com.brilabex.maps.uikit.views.navigation.speed.SpeedLimitView) bindings[6]
            );
        // Each bound view's tag is cleared now that the view is held in a field.
        this.currentSpeedView.setTag(null);
        this.infobar.setTag(null);
        // Links each stub proxy to this binding, so that a layout inflated from the stub can be
        // tied back to it. executeBindings later hands the navigation model to the inflated child
        // binding and executes it.
        this.lanesView.setContainingBinding(this);
        this.navigationFragment.setTag(null);
        this.routePreviewControls.setTag(null);
        this.signpostView.setContainingBinding(this);
        this.speedLimitView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 1);
        mCallback9 = new OnClickListener(this, 4);
        mCallback8 = new OnClickListener(this, 3);
        mCallback10 = new OnClickListener(this, 5);
        mCallback7 = new OnClickListener(this, 2);
        // Marks everything dirty, so the first rebind fills every view from scratch and installs
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced rather than ORed. Bit 24 alone is enough, because every mask
        // tested in executeBindings includes 0x1000000, so this one bit forces every value to be
        // re-read and every view to be written. It is also the only bit that installs the click
        // listeners.
        synchronized(this) {
                mDirtyFlags = 0x1000000L;
        }
        // The rebind runs after the lock is released, so executeBindings can take the same lock to
        // read and clear the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work whenever any dirty bit is set. Bits are cleared only in
        // executeBindings, so this stays true from a setter or LiveData change until the next
        // rebind runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a BR variable id to its typed setter. An id this layout does not declare changes
        // nothing and returns false. A value of the wrong type fails at the cast with a
        // ClassCastException.
        boolean variableSet = true;
        if (BR.speedLimitViewModel == variableId) {
            setSpeedLimitViewModel((com.brilabex.maps.uikit.viewmodels.navigation.speed.SpeedLimitViewModel) variable);
        }
        else if (BR.navigationFragmentViewModel == variableId) {
            setNavigationFragmentViewModel((com.brilabex.maps.module.navigation.viewmodel.NavigationFragmentViewModel) variable);
        }
        else if (BR.routePreviewControlsViewModel == variableId) {
            setRoutePreviewControlsViewModel((com.brilabex.maps.uikit.viewmodels.navigation.preview.RoutePreviewControlsViewModel) variable);
        }
        else if (BR.currentSpeedViewModel == variableId) {
            setCurrentSpeedViewModel((com.brilabex.maps.uikit.viewmodels.navigation.speed.CurrentSpeedViewModel) variable);
        }
        else if (BR.infobarViewModel == variableId) {
            setInfobarViewModel((com.brilabex.maps.uikit.viewmodels.navigation.infobar.InfobarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSpeedLimitViewModel(@Nullable com.brilabex.maps.uikit.viewmodels.navigation.speed.SpeedLimitViewModel SpeedLimitViewModel) {
        // Each setter stores the model, sets the one bit for that variable under the lock,
        // notifies listeners of this binding and requests a rebind. Here the bit is 0x80000 (bit
        // 19). It is part of the speed limit type and value masks and also of the
        // speedLimitEnabled mask 0x1190004, so replacing the model refreshes type, value and
        // visibility together.
        this.mSpeedLimitViewModel = SpeedLimitViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.speedLimitViewModel);
        // Several setter calls before the rebind runs only accumulate bits, so they are handled
        // together in one executeBindings pass.
        super.requestRebind();
    }
    public void setNavigationFragmentViewModel(@Nullable com.brilabex.maps.module.navigation.viewmodel.NavigationFragmentViewModel NavigationFragmentViewModel) {
        // Bit 0x100000 appears in every navigation-model mask, so replacing this model re-reads
        // all its LiveData and re-registers each slot. Through mask 0x1100000 it also re-reads
        // signpostLayout and hands the new model to any inflated stub binding.
        this.mNavigationFragmentViewModel = NavigationFragmentViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(BR.navigationFragmentViewModel);
        super.requestRebind();
    }
    public void setRoutePreviewControlsViewModel(@Nullable com.brilabex.maps.uikit.viewmodels.navigation.preview.RoutePreviewControlsViewModel RoutePreviewControlsViewModel) {
        // Bit 0x200000 appears only in mask 0x1200008, so a new model refreshes just the
        // play/pause state. Clicks read the field at click time, so the new model gets clicks even
        // before the rebind.
        this.mRoutePreviewControlsViewModel = RoutePreviewControlsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(BR.routePreviewControlsViewModel);
        super.requestRebind();
    }
    public void setCurrentSpeedViewModel(@Nullable com.brilabex.maps.uikit.viewmodels.navigation.speed.CurrentSpeedViewModel CurrentSpeedViewModel) {
        // Bit 0x400000 is in all four current speed masks, so a new model refreshes progress,
        // speeding, unit and value together.
        this.mCurrentSpeedViewModel = CurrentSpeedViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(BR.currentSpeedViewModel);
        super.requestRebind();
    }
    public void setInfobarViewModel(@Nullable com.brilabex.maps.uikit.viewmodels.navigation.infobar.InfobarViewModel InfobarViewModel) {
        // Bit 0x800000 is in both infobar text masks, so a new model refreshes primary and
        // secondary text together.
        this.mInfobarViewModel = InfobarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(BR.infobarViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a local field id, the slot number passed to updateLiveDataRegistration in
        // executeBindings, to its handler. Slot n always sets bit n (for example slot 10,
        // speedLimitType, sets 0x400), so slot numbers, handlers and masks must stay in step. An
        // unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationFragmentViewModelLeftInfobarButton((androidx.lifecycle.MutableLiveData<com.brilabex.maps.uikit.views.navigation.infobar.buttons.InfobarButton>) object, fieldId);
            case 1 :
                return onChangeNavigationFragmentViewModelPreviewControlsEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeNavigationFragmentViewModelSpeedLimitEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeRoutePreviewControlsViewModelPlayPauseButtonState((androidx.lifecycle.LiveData<com.brilabex.maps.uikit.views.navigation.preview.state.PlayPauseButtonState>) object, fieldId);
            case 4 :
                return onChangeCurrentSpeedViewModelSpeedProgress((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
            case 5 :
                return onChangeInfobarViewModelTextDataSecondary((androidx.lifecycle.LiveData<com.brilabex.maps.uikit.views.navigation.infobar.items.InfobarTextData>) object, fieldId);
            case 6 :
                return onChangeNavigationFragmentViewModelInfobarEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeNavigationFragmentViewModelCurrentSpeedEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeInfobarViewModelTextDataPrimary((androidx.lifecycle.LiveData<com.brilabex.maps.uikit.views.navigation.infobar.items.InfobarTextData>) object, fieldId);
            case 9 :
                return onChangeNavigationFragmentViewModelRightInfobarButton((androidx.lifecycle.MutableLiveData<com.brilabex.maps.uikit.views.navigation.infobar.buttons.InfobarButton>) object, fieldId);
            case 10 :
                return onChangeSpeedLimitViewModelSpeedLimitType((androidx.lifecycle.LiveData<com.brilabex.maps.uikit.views.navigation.speed.limit.SpeedLimitType>) object, fieldId);
            case 11 :
                return onChangeSpeedLimitViewModelSpeedLimitValue((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeNavigationFragmentViewModelLanesViewEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeNavigationFragmentViewModelPreviewMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeCurrentSpeedViewModelSpeeding((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeCurrentSpeedViewModelSpeedUnit((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeSpeedLimitViewModelSpeedLimitVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeCurrentSpeedViewModelSpeedValue((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 18 :
                return onChangeNavigationFragmentViewModelSignpostEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // Any id outside 0 to 18 is not observed by this binding, so nothing is marked.
        return false;
    }
    private boolean onChangeNavigationFragmentViewModelLeftInfobarButton(androidx.lifecycle.MutableLiveData<com.brilabex.maps.uikit.views.navigation.infobar.buttons.InfobarButton> MutableLiveData, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit and returns true. Any other field id
        // is ignored and returns false, so no rebind follows. Every handler below has this shape,
        // with a bit equal to its slot number.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavigationFragmentViewModelPreviewControlsEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MutableLiveData, int fieldId) {
        // Bit 0x2 is inside the previewMode mask 0x1102002. A change here re-reads previewMode
        // first, and previewControlsEnabled itself is read again only while previewMode is true.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavigationFragmentViewModelSpeedLimitEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRoutePreviewControlsViewModelPlayPauseButtonState(androidx.lifecycle.LiveData<com.brilabex.maps.uikit.views.navigation.preview.state.PlayPauseButtonState> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrentSpeedViewModelSpeedProgress(androidx.lifecycle.LiveData<java.lang.Float> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfobarViewModelTextDataSecondary(androidx.lifecycle.LiveData<com.brilabex.maps.uikit.views.navigation.infobar.items.InfobarTextData> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavigationFragmentViewModelInfobarEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavigationFragmentViewModelCurrentSpeedEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfobarViewModelTextDataPrimary(androidx.lifecycle.LiveData<com.brilabex.maps.uikit.views.navigation.infobar.items.InfobarTextData> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavigationFragmentViewModelRightInfobarButton(androidx.lifecycle.MutableLiveData<com.brilabex.maps.uikit.views.navigation.infobar.buttons.InfobarButton> MutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeedLimitViewModelSpeedLimitType(androidx.lifecycle.LiveData<com.brilabex.maps.uikit.views.navigation.speed.limit.SpeedLimitType> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeedLimitViewModelSpeedLimitValue(androidx.lifecycle.LiveData<java.lang.Integer> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavigationFragmentViewModelLanesViewEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MutableLiveData, int fieldId) {
        // Bit 0x1000 drives the lanes mask 0x1101000, which recomputes both the enabled check and
        // the embedded check.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavigationFragmentViewModelPreviewMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrentSpeedViewModelSpeeding(androidx.lifecycle.LiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrentSpeedViewModelSpeedUnit(androidx.lifecycle.LiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeedLimitViewModelSpeedLimitVisible(androidx.lifecycle.LiveData<java.lang.Boolean> LiveData, int fieldId) {
        // Bit 0x10000 is inside the speedLimitEnabled mask 0x1190004. A change here re-reads
        // speedLimitEnabled first, and speedLimitVisible is read again only if that is true.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrentSpeedViewModelSpeedValue(androidx.lifecycle.LiveData<java.lang.Integer> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavigationFragmentViewModelSignpostEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and the shared word is zeroed inside the lock, so a change that
        // arrives while views are being updated sets a fresh bit for the next pass and is not
        // lost. Everything below works on the local copy. Bits above 24 are set only in that copy
        // and record which way a condition went in this pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model fields are read once into locals, so the whole pass uses one consistent set
        // even if a setter runs in the meantime.
        SpeedLimitViewModel speedLimitViewModel = mSpeedLimitViewModel;
        NavigationFragmentViewModel navigationFragmentViewModel = mNavigationFragmentViewModel;
        RoutePreviewControlsViewModel routePreviewControlsViewModel = mRoutePreviewControlsViewModel;
        CurrentSpeedViewModel currentSpeedViewModel = mCurrentSpeedViewModel;
        InfobarViewModel infobarViewModel = mInfobarViewModel;
        // Defaults used when a model, its LiveData or the value is null. safeUnbox turns a null
        // Boolean into false, a null Integer into 0 and a null Float into 0.0f. Object values stay
        // null and are passed to the views as they are.
        SpeedLimitType speedLimitTypeGetValue = null;
        int speedLimitValueUnboxed = 0;
        InfobarButton leftInfobarButtonGetValue = null;
        InfobarButton rightInfobarButtonGetValue = null;
        boolean speedLimitEnabledUnboxed = false;
        boolean lanesViewEnabledUnboxed = false;
        boolean previewModeUnboxed = false;
        int infobarVisibility = 0;
        int currentSpeedVisibility = 0;
        int signpostVisibility = 0;
        int signpostLayout = 0;
        PlayPauseButtonState playPauseButtonStateGetValue = null;
        float speedProgressUnboxed = 0.0f;
        boolean speedingUnboxed = false;
        String speedUnitGetValue = null;
        int speedValueUnboxed = 0;
        InfobarTextData textDataPrimaryGetValue = null;
        InfobarTextData textDataSecondaryGetValue = null;
        boolean speedLimitVisibleUnboxed = false;
        boolean previewControlsEnabledUnboxed = false;
        boolean lanesViewNotEmbedded = false;
        int lanesViewVisibility = 0;
        int routePreviewControlsVisibility = 0;
        int speedLimitVisibility = 0;

        // The outer mask is the union of its two inner masks: 0x1080c00 = invalidate all
        // (0x1000000) | speedLimitViewModel (0x80000) | speedLimitType (0x400) | speedLimitValue
        // (0x800). It skips both reads only when none of these changed.
        if ((dirtyFlags & 0x1080c00L) != 0) {

                if ((dirtyFlags & 0x1080400L) != 0) {
                        // read viewModel.speedLimitType
                        LiveData<SpeedLimitType> speedLimitType = null;
                        if (speedLimitViewModel != null) {
                            speedLimitType = speedLimitViewModel.getSpeedLimitType();
                        }
                        // Keeps slot 10 observing the LiveData of the current model, so later
                        // changes to it reach onFieldChange and set bit 0x400.
                        updateLiveDataRegistration(10, speedLimitType);

                        if (speedLimitType != null) {
                            speedLimitTypeGetValue = speedLimitType.getValue();
                        }
                }
                if ((dirtyFlags & 0x1080800L) != 0) {
                        // read viewModel.speedLimitValue
                        LiveData<Integer> speedLimitValue = null;
                        if (speedLimitViewModel != null) {
                            speedLimitValue = speedLimitViewModel.getSpeedLimitValue();
                        }
                        updateLiveDataRegistration(11, speedLimitValue);

                        // A missing model, LiveData or value all end up as 0.
                        speedLimitValueUnboxed = ViewDataBinding.safeUnbox(speedLimitValue != null ? speedLimitValue.getValue() : null);
                }
        }
        // 0x11d32c7 is the union of every navigation-model mask below. Besides this model's bits
        // 0, 1, 2, 6, 7, 9, 12, 13 and 18, it also holds 0x80000 and 0x10000, because the speed
        // limit visibility combines speedLimitEnabled with the speed limit model's
        // speedLimitVisible.
        if ((dirtyFlags & 0x11d32c7L) != 0) {

                if ((dirtyFlags & 0x1100001L) != 0) {
                        // read viewModel.leftInfobarButton
                        MutableLiveData<InfobarButton> leftInfobarButton = null;
                        if (navigationFragmentViewModel != null) {
                            leftInfobarButton = navigationFragmentViewModel.getLeftInfobarButton();
                        }
                        // Slot 0. With a null model, leftInfobarButtonGetValue stays null, and
                        // that null is what setLeftButton receives.
                        updateLiveDataRegistration(0, leftInfobarButton);

                        if (leftInfobarButton != null) {
                            leftInfobarButtonGetValue = leftInfobarButton.getValue();
                        }
                }
                // Mask 0x1190004 also fires when the speed limit model (0x80000) or its
                // speedLimitVisible (0x10000) changes. The combined visibility needs
                // speedLimitEnabled again to decide whether speedLimitVisible is read at all.
                if ((dirtyFlags & 0x1190004L) != 0) {
                        // read viewModel.speedLimitEnabled
                        MutableLiveData<Boolean> speedLimitEnabled = null;
                        if (navigationFragmentViewModel != null) {
                            speedLimitEnabled = navigationFragmentViewModel.getSpeedLimitEnabled();
                        }
                        updateLiveDataRegistration(2, speedLimitEnabled);

                        speedLimitEnabledUnboxed = ViewDataBinding.safeUnbox(speedLimitEnabled != null ? speedLimitEnabled.getValue() : null);
                        if((dirtyFlags & 0x1190004L) != 0) {
                            // Setting 0x10000000000 when enabled is what lets the
                            // speedLimitVisible read further down run. When disabled, that read is
                            // skipped and speedLimitVisibleUnboxed stays false.
                            if(speedLimitEnabledUnboxed) {
                                    dirtyFlags |= 0x10000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000000000L;
                            }
                        }
                }
                if ((dirtyFlags & 0x1100040L) != 0) {
                        // read viewModel.infobarEnabled
                        MutableLiveData<Boolean> infobarEnabled = null;
                        if (navigationFragmentViewModel != null) {
                            infobarEnabled = navigationFragmentViewModel.getInfobarEnabled();
                        }
                        updateLiveDataRegistration(6, infobarEnabled);

                        // A null model, LiveData or value counts as disabled, which gives GONE.
                        boolean infobarEnabledUnboxed = ViewDataBinding.safeUnbox(infobarEnabled != null ? infobarEnabled.getValue() : null);
                        if((dirtyFlags & 0x1100040L) != 0) {
                            if(infobarEnabledUnboxed) {
                                    dirtyFlags |= 0x400000000L;
                            }
                            else {
                                    dirtyFlags |= 0x200000000L;
                            }
                        }

                        // read safeUnbox(viewModel.infobarEnabled().getValue()) ? View.VISIBLE : View.GONE
                        infobarVisibility = infobarEnabledUnboxed ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x1100080L) != 0) {
                        // read viewModel.currentSpeedEnabled
                        MutableLiveData<Boolean> currentSpeedEnabled = null;
                        if (navigationFragmentViewModel != null) {
                            currentSpeedEnabled = navigationFragmentViewModel.getCurrentSpeedEnabled();
                        }
                        updateLiveDataRegistration(7, currentSpeedEnabled);

                        // Same rule as the infobar: anything null hides the current speed view.
                        boolean currentSpeedEnabledUnboxed = ViewDataBinding.safeUnbox(currentSpeedEnabled != null ? currentSpeedEnabled.getValue() : null);
                        if((dirtyFlags & 0x1100080L) != 0) {
                            if(currentSpeedEnabledUnboxed) {
                                    dirtyFlags |= 0x40000000L;
                            }
                            else {
                                    dirtyFlags |= 0x20000000L;
                            }
                        }

                        // read safeUnbox(viewModel.currentSpeedEnabled().getValue()) ? View.VISIBLE : View.GONE
                        currentSpeedVisibility = currentSpeedEnabledUnboxed ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x1100200L) != 0) {
                        // read viewModel.rightInfobarButton
                        MutableLiveData<InfobarButton> rightInfobarButton = null;
                        if (navigationFragmentViewModel != null) {
                            rightInfobarButton = navigationFragmentViewModel.getRightInfobarButton();
                        }
                        updateLiveDataRegistration(9, rightInfobarButton);

                        if (rightInfobarButton != null) {
                            rightInfobarButtonGetValue = rightInfobarButton.getValue();
                        }
                }
                // Mask 0x1101000 is invalidate all, navigation model and lanesViewEnabled.
                if ((dirtyFlags & 0x1101000L) != 0) {
                        // read viewModel.lanesViewEnabled
                        MutableLiveData<Boolean> lanesViewEnabled = null;
                        if (navigationFragmentViewModel != null) {
                            lanesViewEnabled = navigationFragmentViewModel.getLanesViewEnabled();
                        }
                        updateLiveDataRegistration(12, lanesViewEnabled);

                        lanesViewEnabledUnboxed = ViewDataBinding.safeUnbox(lanesViewEnabled != null ? lanesViewEnabled.getValue() : null);
                        if((dirtyFlags & 0x1101000L) != 0) {
                            // Bit 0x10000000 for true gates the isLanesViewEmbedded call below.
                            // When lanes are disabled, the view is hidden without asking whether
                            // it is embedded.
                            if(lanesViewEnabledUnboxed) {
                                    dirtyFlags |= 0x10000000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000000L;
                            }
                        }
                }
                // Mask 0x1102002 includes the previewControlsEnabled bit 0x2, for the same reason
                // the speed limit mask includes speedLimitVisible.
                if ((dirtyFlags & 0x1102002L) != 0) {
                        // read viewModel.previewMode
                        MutableLiveData<Boolean> previewMode = null;
                        if (navigationFragmentViewModel != null) {
                            previewMode = navigationFragmentViewModel.getPreviewMode();
                        }
                        updateLiveDataRegistration(13, previewMode);

                        previewModeUnboxed = ViewDataBinding.safeUnbox(previewMode != null ? previewMode.getValue() : null);
                        if((dirtyFlags & 0x1102002L) != 0) {
                            if(previewModeUnboxed) {
                                    // Bit 0x4000000000 for true gates the previewControlsEnabled
                                    // read further down.
                                    dirtyFlags |= 0x4000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000000000L;
                            }
                        }
                }
                // signpostLayout comes from a plain getter, not LiveData, so nothing is
                // registered. It is refreshed only when the navigation model is replaced or
                // everything is invalidated (mask 0x1100000), and it stays 0 when the model is
                // null.
                if ((dirtyFlags & 0x1100000L) != 0) {
                        if (navigationFragmentViewModel != null) {
                            // read viewModel.signpostLayout
                            signpostLayout = navigationFragmentViewModel.getSignpostLayout();
                        }
                }
                // Mask 0x1140000 is invalidate all, navigation model and signpostEnabled (slot
                // 18).
                if ((dirtyFlags & 0x1140000L) != 0) {
                        // read viewModel.signpostEnabled
                        MutableLiveData<Boolean> signpostEnabled = null;
                        if (navigationFragmentViewModel != null) {
                            signpostEnabled = navigationFragmentViewModel.getSignpostEnabled();
                        }
                        updateLiveDataRegistration(18, signpostEnabled);

                        boolean signpostEnabledUnboxed = ViewDataBinding.safeUnbox(signpostEnabled != null ? signpostEnabled.getValue() : null);
                        if((dirtyFlags & 0x1140000L) != 0) {
                            if(signpostEnabledUnboxed) {
                                    dirtyFlags |= 0x40000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x20000000000L;
                            }
                        }

                        // read safeUnbox(viewModel.signpostEnabled().getValue()) ? View.VISIBLE : View.GONE
                        signpostVisibility = signpostEnabledUnboxed ? View.VISIBLE : View.GONE;
                }
        }
        // Mask 0x1200008 = invalidate all | routePreviewControlsViewModel (0x200000) |
        // playPauseButtonState (0x8). A null state is passed straight to the controls.
        if ((dirtyFlags & 0x1200008L) != 0) {
                // read viewModel.playPauseButtonState
                LiveData<PlayPauseButtonState> playPauseButtonState = null;
                if (routePreviewControlsViewModel != null) {
                    playPauseButtonState = routePreviewControlsViewModel.getPlayPauseButtonState();
                }
                updateLiveDataRegistration(3, playPauseButtonState);

                if (playPauseButtonState != null) {
                    playPauseButtonStateGetValue = playPauseButtonState.getValue();
                }
        }
        // 0x142c010 is the union of the four current speed masks: bits 4, 14, 15 and 17, plus the
        // model bit 0x400000 and invalidate all. Each value has its own slot and mask, so, for
        // example, a speedUnit change re-reads and rewrites only the unit.
        if ((dirtyFlags & 0x142c010L) != 0) {

                if ((dirtyFlags & 0x1400010L) != 0) {
                        // read viewModel.speedProgress
                        LiveData<Float> speedProgress = null;
                        if (currentSpeedViewModel != null) {
                            speedProgress = currentSpeedViewModel.getSpeedProgress();
                        }
                        updateLiveDataRegistration(4, speedProgress);

                        // A missing progress becomes 0.0f.
                        speedProgressUnboxed = ViewDataBinding.safeUnbox(speedProgress != null ? speedProgress.getValue() : null);
                }
                if ((dirtyFlags & 0x1404000L) != 0) {
                        // read viewModel.speeding
                        LiveData<Boolean> speeding = null;
                        if (currentSpeedViewModel != null) {
                            speeding = currentSpeedViewModel.getSpeeding();
                        }
                        updateLiveDataRegistration(14, speeding);

                        speedingUnboxed = ViewDataBinding.safeUnbox(speeding != null ? speeding.getValue() : null);
                }
                if ((dirtyFlags & 0x1408000L) != 0) {
                        // read viewModel.speedUnit
                        LiveData<String> speedUnit = null;
                        if (currentSpeedViewModel != null) {
                            speedUnit = currentSpeedViewModel.getSpeedUnit();
                        }
                        updateLiveDataRegistration(15, speedUnit);

                        // speedUnit is an object value, so a missing unit reaches setSpeedUnit as
                        // null rather than a default string.
                        if (speedUnit != null) {
                            speedUnitGetValue = speedUnit.getValue();
                        }
                }
                if ((dirtyFlags & 0x1420000L) != 0) {
                        // read viewModel.speedValue
                        LiveData<Integer> speedValue = null;
                        if (currentSpeedViewModel != null) {
                            speedValue = currentSpeedViewModel.getSpeedValue();
                        }
                        updateLiveDataRegistration(17, speedValue);

                        // A missing speed value becomes 0.
                        speedValueUnboxed = ViewDataBinding.safeUnbox(speedValue != null ? speedValue.getValue() : null);
                }
        }
        // 0x1800120 combines the infobar model bit 0x800000 with textDataSecondary (0x20) and
        // textDataPrimary (0x100).
        if ((dirtyFlags & 0x1800120L) != 0) {

                if ((dirtyFlags & 0x1800020L) != 0) {
                        // read viewModel.textDataSecondary
                        LiveData<InfobarTextData> textDataSecondary = null;
                        if (infobarViewModel != null) {
                            textDataSecondary = infobarViewModel.getTextDataSecondary();
                        }
                        updateLiveDataRegistration(5, textDataSecondary);

                        if (textDataSecondary != null) {
                            textDataSecondaryGetValue = textDataSecondary.getValue();
                        }
                }
                if ((dirtyFlags & 0x1800100L) != 0) {
                        // read viewModel.textDataPrimary
                        LiveData<InfobarTextData> textDataPrimary = null;
                        if (infobarViewModel != null) {
                            textDataPrimary = infobarViewModel.getTextDataPrimary();
                        }
                        updateLiveDataRegistration(8, textDataPrimary);

                        if (textDataPrimary != null) {
                            textDataPrimaryGetValue = textDataPrimary.getValue();
                        }
                }
        }
        // This block runs only when the speedLimitEnabled block found true in this same pass.
        // Example: enabled false leaves speedLimitVisibleUnboxed false and the view GONE, and slot
        // 16 is not re-registered.
        if ((dirtyFlags & 0x10000000000L) != 0) {
                // read viewModel.speedLimitVisible, only needed while the speed limit is enabled
                LiveData<Boolean> speedLimitVisible = null;
                if (speedLimitViewModel != null) {
                    speedLimitVisible = speedLimitViewModel.getSpeedLimitVisible();
                }
                updateLiveDataRegistration(16, speedLimitVisible);

                speedLimitVisibleUnboxed = ViewDataBinding.safeUnbox(speedLimitVisible != null ? speedLimitVisible.getValue() : null);
        }
        // This block runs only when previewMode was true in this pass. Otherwise
        // previewControlsEnabledUnboxed stays false and slot 1 is not re-registered.
        if ((dirtyFlags & 0x4000000000L) != 0) {
                // read viewModel.previewControlsEnabled, only needed while in preview mode
                MutableLiveData<Boolean> previewControlsEnabled = null;
                if (navigationFragmentViewModel != null) {
                    previewControlsEnabled = navigationFragmentViewModel.getPreviewControlsEnabled();
                }
                updateLiveDataRegistration(1, previewControlsEnabled);

                previewControlsEnabledUnboxed = ViewDataBinding.safeUnbox(previewControlsEnabled != null ? previewControlsEnabled.getValue() : null);
        }
        // isLanesViewEmbedded is a plain call, not observed, so its answer is only picked up when
        // the lanes mask fires. A null model counts as not embedded, which makes
        // lanesViewNotEmbedded true.
        if ((dirtyFlags & 0x10000000L) != 0) {
                // read !viewModel.isLanesViewEmbedded(), only needed while the lanes view is enabled
                lanesViewNotEmbedded = !(navigationFragmentViewModel != null ? navigationFragmentViewModel.isLanesViewEmbedded() : false);
        }

        // Worked cases: enabled true and not embedded gives VISIBLE; enabled true but embedded
        // gives GONE; enabled false gives GONE in every case, because lanesViewNotEmbedded was
        // never computed and is still false.
        if ((dirtyFlags & 0x1101000L) != 0) {
            // read (lanesViewEnabled && !lanesViewEmbedded) ? View.VISIBLE : View.GONE
            boolean showLanesView = lanesViewEnabledUnboxed ? lanesViewNotEmbedded : false;
            if((dirtyFlags & 0x1101000L) != 0) {
                if(showLanesView) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            lanesViewVisibility = showLanesView ? View.VISIBLE : View.GONE;
        }
        // previewMode true with previewControlsEnabled true shows the controls. previewMode false
        // hides them even if previewControlsEnabled is true, because that value was not read in
        // this pass.
        if ((dirtyFlags & 0x1102002L) != 0) {
            // read (previewMode && previewControlsEnabled) ? View.VISIBLE : View.GONE
            boolean showPreviewControls = previewModeUnboxed ? previewControlsEnabledUnboxed : false;
            if((dirtyFlags & 0x1102002L) != 0) {
                if(showPreviewControls) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
            routePreviewControlsVisibility = showPreviewControls ? View.VISIBLE : View.GONE;
        }
        // Both speedLimitEnabled and speedLimitVisible must be true for VISIBLE. Enabled true with
        // visible false, or enabled false, gives GONE.
        if ((dirtyFlags & 0x1190004L) != 0) {
            // read (speedLimitEnabled && speedLimitVisible) ? View.VISIBLE : View.GONE
            boolean showSpeedLimit = speedLimitEnabledUnboxed ? speedLimitVisibleUnboxed : false;
            if((dirtyFlags & 0x1190004L) != 0) {
                if(showSpeedLimit) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            speedLimitVisibility = showSpeedLimit ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x1100080L) != 0) {
            // From here on, views are written only when their mask fires, so a pass triggered by
            // one LiveData touches only the matching view property.
            this.currentSpeedView.setVisibility(currentSpeedVisibility);
        }
        if ((dirtyFlags & 0x1404000L) != 0) {
            // The speeding flag and speed progress have separate masks, so each is rewritten only
            // when its own LiveData or the model changes.
            this.currentSpeedView.setIsSpeeding(speedingUnboxed);
        }
        if ((dirtyFlags & 0x1400010L) != 0) {
            this.currentSpeedView.setSpeedProgress(speedProgressUnboxed);
        }
        if ((dirtyFlags & 0x1408000L) != 0) {
            this.currentSpeedView.setSpeedUnit(speedUnitGetValue);
        }
        if ((dirtyFlags & 0x1420000L) != 0) {
            this.currentSpeedView.setSpeedValue(speedValueUnboxed);
        }
        if ((dirtyFlags & 0x1100040L) != 0) {
            // Visibility is written to the infobar itself, while its button and text contents are
            // written separately below.
            this.infobar.setVisibility(infobarVisibility);
        }
        if ((dirtyFlags & 0x1100001L) != 0) {
            // Buttons go through InfobarBindingAdaptersKt rather than a setter on the infobar. A
            // null value from an empty LiveData is passed through.
            InfobarBindingAdaptersKt.setLeftButton(this.infobar, leftInfobarButtonGetValue);
        }
        if ((dirtyFlags & 0x1000000L) != 0) {
                        // Listeners are installed only when the invalidate-all bit is set, which
                        // happens through invalidateAll, including its call from the constructor.
                        // Ordinary model or LiveData changes never reinstall them, and the
                        // listeners look up the current model at click time.
                        this.infobar.setOnLeftButtonClickListener(mCallback6);
                        this.infobar.setOnRightButtonClickListener(mCallback7);
                        this.routePreviewControls.setOnPlayPauseButtonClickListener(mCallback8);
                        this.routePreviewControls.setOnSpeedButtonClickListener(mCallback9);
                        this.routePreviewControls.setOnStopButtonClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x1800100L) != 0) {
            // The primary and secondary text have separate masks and slots (8 and 5), so each is
            // rewritten only when its own LiveData or the infobar model changes.
            this.infobar.setPrimaryTextData(textDataPrimaryGetValue);
        }
        if ((dirtyFlags & 0x1100200L) != 0) {
            InfobarBindingAdaptersKt.setRightButton(this.infobar, rightInfobarButtonGetValue);
        }
        if ((dirtyFlags & 0x1800020L) != 0) {
            this.infobar.setSecondaryTextData(textDataSecondaryGetValue);
        }
        if ((dirtyFlags & 0x1101000L) != 0)  {
                    // Visibility is applied to the stub only while it has not been inflated. Once
                    // inflated, this binding no longer sets the lanes view visibility.
                    if (!this.lanesView.isInflated()) {
                        this.lanesView.getViewStub().setVisibility(lanesViewVisibility);
            }
        }
        if ((dirtyFlags & 0x1100000L) != 0)  {
                    // Before inflation the lanes child gets nothing. After inflation, every pass
                    // that fires mask 0x1100000 passes the current navigation model into the child
                    // binding.
                    if (this.lanesView.isInflated()) {
                        this.lanesView.getBinding().setVariable(BR.navigationFragmentViewModel, navigationFragmentViewModel);
                    }
                    if (!this.signpostView.isInflated()) {
                        // The layout resource is applied only while the stub is not inflated, so a
                        // later signpostLayout value has no effect on a signpost that has already
                        // been inflated.
                        this.signpostView.getViewStub().setLayoutResource(signpostLayout);
                    }
                    if (this.signpostView.isInflated()) {
                        this.signpostView.getBinding().setVariable(BR.navigationFragmentViewModel, navigationFragmentViewModel);
                    }
        }
        if ((dirtyFlags & 0x1102002L) != 0)  {
                    // Visibility here is the and-combination of previewMode and
                    // previewControlsEnabled computed above.
                    this.routePreviewControls.setVisibility(routePreviewControlsVisibility);
        }
        if ((dirtyFlags & 0x1200008L) != 0)  {
                    // A null play/pause state from an empty LiveData reaches the controls
                    // unchanged.
                    this.routePreviewControls.setPlayPauseButtonState(playPauseButtonStateGetValue);
        }
        if ((dirtyFlags & 0x1140000L) != 0)  {
                    if (!this.signpostView.isInflated()) {
                        // Same rule as the lanes stub: signpost visibility is set only before
                        // inflation.
                        this.signpostView.getViewStub().setVisibility(signpostVisibility);
            }
        }
        if ((dirtyFlags & 0x1190004L) != 0)  {
                    // The speed limit view is a plain view, so its combined visibility is applied
                    // directly on every pass that fires its mask.
                    this.speedLimitView.setVisibility(speedLimitVisibility);
        }
        if ((dirtyFlags & 0x1080400L) != 0)  {
                    this.speedLimitView.setLimitType(speedLimitTypeGetValue);
        }
        if ((dirtyFlags & 0x1080800L) != 0)  {
                    // The value written here is 0 when the model, LiveData or value is missing.
                    this.speedLimitView.setLimitValue(speedLimitValueUnboxed);
        }
        // Child bindings of inflated stubs are executed at the end of every pass, after the model
        // has been handed to them above, so their views catch up in the same pass as this layout.
        if (this.lanesView.getBinding() != null) {
            executeBindingsOn(this.lanesView.getBinding());
        }
        if (this.signpostView.getBinding() != null) {
            executeBindingsOn(this.signpostView.getBinding());
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each OnClickListener in the constructor. Ids 1 and 2 go
        // to the navigation model, and ids 3 to 5 go to the route preview model.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.brilabex.maps.module.navigation.viewmodel.NavigationFragmentViewModel viewModel = mNavigationFragmentViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // The model is read once into a local and checked, so a left-button click that
                // arrives while no navigation model is set is dropped and does not throw.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onLeftInfobarButtonClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.brilabex.maps.uikit.viewmodels.navigation.preview.RoutePreviewControlsViewModel viewModel = mRoutePreviewControlsViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Speed button, sourceId 4 from mCallback9. Like the other cases, it is
                    // ignored when no preview model is set.
                    viewModel.onSpeedButtonClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.brilabex.maps.uikit.viewmodels.navigation.preview.RoutePreviewControlsViewModel viewModel = mRoutePreviewControlsViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Play/pause button, sourceId 3 from mCallback8. The new state reaches the
                    // controls only through the playPauseButtonState LiveData and a later rebind.
                    viewModel.onPlayPauseButtonClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.brilabex.maps.uikit.viewmodels.navigation.preview.RoutePreviewControlsViewModel viewModel = mRoutePreviewControlsViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Stop button, sourceId 5 from mCallback10.
                    viewModel.onStopButtonClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.brilabex.maps.module.navigation.viewmodel.NavigationFragmentViewModel viewModel = mNavigationFragmentViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Right infobar button, sourceId 2 from mCallback7, forwarded to the
                    // navigation model like the left button.
                    viewModel.onRightInfobarButtonClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.leftInfobarButton
        flag 1 (0x2L): viewModel.previewControlsEnabled
        flag 2 (0x4L): viewModel.speedLimitEnabled
        flag 3 (0x8L): viewModel.playPauseButtonState
        flag 4 (0x10L): viewModel.speedProgress
        flag 5 (0x20L): viewModel.textDataSecondary
        flag 6 (0x40L): viewModel.infobarEnabled
        flag 7 (0x80L): viewModel.currentSpeedEnabled
        flag 8 (0x100L): viewModel.textDataPrimary
        flag 9 (0x200L): viewModel.rightInfobarButton
        flag 10 (0x400L): viewModel.speedLimitType
        flag 11 (0x800L): viewModel.speedLimitValue
        flag 12 (0x1000L): viewModel.lanesViewEnabled
        flag 13 (0x2000L): viewModel.previewMode
        flag 14 (0x4000L): viewModel.speeding
        flag 15 (0x8000L): viewModel.speedUnit
        flag 16 (0x10000L): viewModel.speedLimitVisible
        flag 17 (0x20000L): viewModel.speedValue
        flag 18 (0x40000L): viewModel.signpostEnabled
        flag 19 (0x80000L): speedLimitViewModel
        flag 20 (0x100000L): navigationFragmentViewModel
        flag 21 (0x200000L): routePreviewControlsViewModel
        flag 22 (0x400000L): currentSpeedViewModel
        flag 23 (0x800000L): infobarViewModel
        flag 24 (0x1000000L): invalidate all
    flag mapping end*/
}
