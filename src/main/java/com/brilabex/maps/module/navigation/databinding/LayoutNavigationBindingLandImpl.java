/*
 * Keeps the landscape navigation layout in step with five view models. The layout holds a
 * current-speed view, an infobar, route preview controls, a speed limit view and two stub proxies
 * for the lanes and signpost views. Each setter stores its model and sets a dirty bit, and each
 * observed LiveData has a fixed slot whose change sets another bit through onFieldChange.
 * executeBindings later takes and clears those bits, reads only the values whose bits are set,
 * derives visibilities, pushes them into the views, then runs the bindings of any inflated stub.
 * Clicks on the infobar and preview buttons come back through _internalCallbackOnClick, which
 * forwards each one to whichever view model is set at that moment.
 */
package com.brilabex.maps.module.navigation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brilabex.maps.module.navigation.BR;
import com.brilabex.maps.module.navigation.R;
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
 * Implements the Listener interface so the five OnClickListener objects built in the constructor
 * can call back into _internalCallbackOnClick, each with the number it was created with.
 */
public class LayoutNavigationBindingLandImpl extends LayoutNavigationBinding implements com.brilabex.maps.module.navigation.generated.callback.OnClickListener.Listener {

    /**
     * Left null, so mapBindings is told this layout has no included layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array that mapBindings fills. Only the two stubs are looked up
     * by id here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The signpost stub lands at index 1 and the lanes stub at index 2. The private
        // constructor casts those exact indices, so changing either number means changing its
        // casts too.
        sViewsWithIds.put(R.id.signpostView, 1);
        sViewsWithIds.put(R.id.lanesView, 2);
    }
    /**
     * These listeners are built once in the constructor and attached to views only during a full
     * rebind. The number each one is built with is the sourceId that _internalCallbackOnClick
     * switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Public entry point. mapBindings walks the root view and returns an array of 7 views, which
     * the private constructor splits into typed fields.
     */
    public LayoutNavigationBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the mapped view array. Index 0 is the root ConstraintLayout, 1 and 2 are the
     * signpost and lanes stubs, and 3 to 6 are the infobar, preview controls, current-speed view
     * and speed limit view.
     */
    private LayoutNavigationBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 19 passed up is the number of LiveData slots. It matches the ids 0 to 18 handled in
        // onFieldChange and used by updateLiveDataRegistration.
        super(bindingComponent, root, 19
            , (com.brilabex.maps.uikit.views.navigation.speed.CurrentSpeedView) bindings[5]
            , (com.brilabex.maps.uikit.views.navigation.infobar.Infobar) bindings[3]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[2])
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.brilabex.maps.uikit.views.navigation.preview.RoutePreviewControls) bindings[4]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[1])
            , (com.brilabex.maps.uikit.views.navigation.speed.SpeedLimitView) bindings[6]
            );
        // Clears the tag on each bound view once mapping is done.
        this.currentSpeedView.setTag(null);
        this.infobar.setTag(null);
        // Links each stub proxy to this binding. A layout inflated from the stub then gets a
        // binding that executeBindings can reach through getBinding.
        this.lanesView.setContainingBinding(this);
        this.navigationFragment.setTag(null);
        this.routePreviewControls.setTag(null);
        this.signpostView.setContainingBinding(this);
        this.speedLimitView.setTag(null);
        // Ties the root view to this binding object.
        setRootTag(root);
        // listeners
        mCallback2 = new com.brilabex.maps.module.navigation.generated.callback.OnClickListener(this, 2);
        // The ids are fixed: 1 is the left infobar button, 2 the right infobar button, 3
        // play/pause, 4 speed and 5 stop. They must agree with the listener attachment in
        // executeBindings and with the cases in _internalCallbackOnClick.
        mCallback5 = new com.brilabex.maps.module.navigation.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.brilabex.maps.module.navigation.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.brilabex.maps.module.navigation.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.brilabex.maps.module.navigation.generated.callback.OnClickListener(this, 3);
        // Runs after every field is assigned, so the first pass sees all views and listeners. It
        // replaces the all-ones start value of mDirtyFlags with the single full-rebind bit.
        invalidateAll();
    }

    /**
     * Sets only bit 0x1000000. Every mask tested in executeBindings includes that bit, so one pass
     * with it refreshes every view, re-registers every LiveData slot and attaches the click
     * listeners.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against setters and LiveData callbacks that may run on
        // another thread.
        synchronized(this) {
                mDirtyFlags = 0x1000000L;
        }
        requestRebind();
    }

    /**
     * Looks only at this binding's own dirty bits. The stub bindings are not consulted here,
     * although executeBindings runs them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a variable id to the matching typed setter. A model of the wrong type fails at the
     * cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // An id this layout does not declare falls through to here. The method returns false
            // without touching any field or dirty bit.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * All five setters follow the same steps: store the model, set its own dirty bit under the
     * lock, notify property observers, then schedule a pass. Bit 0x80000 makes the next pass
     * re-read the speed limit type and value from the new model, and also its visibility when the
     * speed limit is enabled.
     */
    @Override
    public void setSpeedLimitViewModel(@Nullable com.brilabex.maps.uikit.viewmodels.navigation.speed.SpeedLimitViewModel SpeedLimitViewModel) {
        this.mSpeedLimitViewModel = SpeedLimitViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        // Notifies anything observing this binding's properties that the speed limit model was
        // replaced.
        notifyPropertyChanged(BR.speedLimitViewModel);
        // Schedules executeBindings rather than running it, so several setter calls in a row
        // collapse into one pass.
        super.requestRebind();
    }
    /**
     * Bit 0x100000 is in the mask of every block backed by the navigation model. A new model
     * therefore re-reads all of its LiveData, the signpost layout id and the lanes embedding, and
     * is handed to any inflated stub.
     */
    @Override
    public void setNavigationFragmentViewModel(@Nullable com.brilabex.maps.module.navigation.viewmodel.NavigationFragmentViewModel NavigationFragmentViewModel) {
        this.mNavigationFragmentViewModel = NavigationFragmentViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(BR.navigationFragmentViewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x200000 makes the next pass re-read only the play/pause state.
     */
    @Override
    public void setRoutePreviewControlsViewModel(@Nullable com.brilabex.maps.uikit.viewmodels.navigation.preview.RoutePreviewControlsViewModel RoutePreviewControlsViewModel) {
        this.mRoutePreviewControlsViewModel = RoutePreviewControlsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(BR.routePreviewControlsViewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x400000 makes the next pass re-read speed progress, speeding, speed unit and speed
     * value.
     */
    @Override
    public void setCurrentSpeedViewModel(@Nullable com.brilabex.maps.uikit.viewmodels.navigation.speed.CurrentSpeedViewModel CurrentSpeedViewModel) {
        this.mCurrentSpeedViewModel = CurrentSpeedViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(BR.currentSpeedViewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x800000 makes the next pass re-read the primary and secondary infobar text data.
     */
    @Override
    public void setInfobarViewModel(@Nullable com.brilabex.maps.uikit.viewmodels.navigation.infobar.InfobarViewModel InfobarViewModel) {
        this.mInfobarViewModel = InfobarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(BR.infobarViewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number that executeBindings gave to updateLiveDataRegistration.
     * Each case casts the changed object back to its LiveData type and marks bit 1 << slot; for
     * example, slot 10 (speed limit type) maps to 0x400 and slot 18 (signpost enabled) to 0x40000.
     * A true result tells the base class a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // Slots outside 0 to 18 are ignored and request no rebind.
        return false;
    }
    /**
     * Each handler marks its bit and returns true only when fieldId equals BR._all. Any other
     * fieldId is reported as no change.
     */
    private boolean onChangeNavigationFragmentViewModelLeftInfobarButton(androidx.lifecycle.MutableLiveData<com.brilabex.maps.uikit.views.navigation.infobar.buttons.InfobarButton> NavigationFragmentViewModelLeftInfobarButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2. Because it is part of mask 0x1102002, a change re-reads preview mode as
     * well.
     */
    private boolean onChangeNavigationFragmentViewModelPreviewControlsEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> NavigationFragmentViewModelPreviewControlsEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4. It sits in mask 0x1190004, so a change recomputes the speed limit view's
     * visibility.
     */
    private boolean onChangeNavigationFragmentViewModelSpeedLimitEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> NavigationFragmentViewModelSpeedLimitEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8. Only the play/pause block and its view write use this bit.
     */
    private boolean onChangeRoutePreviewControlsViewModelPlayPauseButtonState(androidx.lifecycle.LiveData<com.brilabex.maps.uikit.views.navigation.preview.state.PlayPauseButtonState> RoutePreviewControlsViewModelPlayPauseButtonState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrentSpeedViewModelSpeedProgress(androidx.lifecycle.LiveData<java.lang.Float> CurrentSpeedViewModelSpeedProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfobarViewModelTextDataSecondary(androidx.lifecycle.LiveData<com.brilabex.maps.uikit.views.navigation.infobar.items.InfobarTextData> InfobarViewModelTextDataSecondary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavigationFragmentViewModelInfobarEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> NavigationFragmentViewModelInfobarEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavigationFragmentViewModelCurrentSpeedEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> NavigationFragmentViewModelCurrentSpeedEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfobarViewModelTextDataPrimary(androidx.lifecycle.LiveData<com.brilabex.maps.uikit.views.navigation.infobar.items.InfobarTextData> InfobarViewModelTextDataPrimary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavigationFragmentViewModelRightInfobarButton(androidx.lifecycle.MutableLiveData<com.brilabex.maps.uikit.views.navigation.infobar.buttons.InfobarButton> NavigationFragmentViewModelRightInfobarButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400. It triggers only the speed limit type read and setLimitType.
     */
    private boolean onChangeSpeedLimitViewModelSpeedLimitType(androidx.lifecycle.LiveData<com.brilabex.maps.uikit.views.navigation.speed.limit.SpeedLimitType> SpeedLimitViewModelSpeedLimitType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeedLimitViewModelSpeedLimitValue(androidx.lifecycle.LiveData<java.lang.Integer> SpeedLimitViewModelSpeedLimitValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavigationFragmentViewModelLanesViewEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> NavigationFragmentViewModelLanesViewEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, bit 0x2000. It sits in mask 0x1102002, so the route preview controls' visibility is
     * recomputed.
     */
    private boolean onChangeNavigationFragmentViewModelPreviewMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> NavigationFragmentViewModelPreviewMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrentSpeedViewModelSpeeding(androidx.lifecycle.LiveData<java.lang.Boolean> CurrentSpeedViewModelSpeeding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrentSpeedViewModelSpeedUnit(androidx.lifecycle.LiveData<java.lang.String> CurrentSpeedViewModelSpeedUnit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16, bit 0x10000. It is in mask 0x1190004, so a change re-reads speed limit enabled
     * before the visible value can be read again.
     */
    private boolean onChangeSpeedLimitViewModelSpeedLimitVisible(androidx.lifecycle.LiveData<java.lang.Boolean> SpeedLimitViewModelSpeedLimitVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrentSpeedViewModelSpeedValue(androidx.lifecycle.LiveData<java.lang.Integer> CurrentSpeedViewModelSpeedValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18, bit 0x40000. It drives the signpost stub's visibility only.
     */
    private boolean onChangeNavigationFragmentViewModelSignpostEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> NavigationFragmentViewModelSignpostEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three stages: read changed values from the view models, combine them into
     * visibilities, then write to the views. A block runs only when its mask shares a bit with the
     * snapshot. Some branches add bits above 0x1000000 to the local copy, and later blocks test
     * those bits.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a change that arrives mid-pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep one model reference for the whole pass, even if a setter replaces the
        // field meanwhile.
        SpeedLimitViewModel speedLimitViewModel = mSpeedLimitViewModel;
        NavigationFragmentViewModel navigationFragmentViewModel = mNavigationFragmentViewModel;
        RoutePreviewControlsViewModel routePreviewControlsViewModel = mRoutePreviewControlsViewModel;
        CurrentSpeedViewModel currentSpeedViewModel = mCurrentSpeedViewModel;
        InfobarViewModel infobarViewModel = mInfobarViewModel;
        // These defaults stand when a model or LiveData is null: null objects, 0, 0f and false. A
        // missing model therefore maps every boolean-driven visibility to View.GONE.
        LiveData<SpeedLimitType> speedLimitViewModelSpeedLimitType = null;
        SpeedLimitType speedLimitViewModelSpeedLimitTypeGetValue = null;
        LiveData<Integer> speedLimitViewModelSpeedLimitValue = null;
        int speedLimitViewModelSpeedLimitValueGetValue = 0;
        LiveData<Boolean> speedLimitViewModelSpeedLimitVisible = null;
        boolean speedLimitViewModelSpeedLimitVisibleGetValue = false;
        MutableLiveData<InfobarButton> navigationFragmentViewModelLeftInfobarButton = null;
        InfobarButton navigationFragmentViewModelLeftInfobarButtonGetValue = null;
        MutableLiveData<Boolean> navigationFragmentViewModelSpeedLimitEnabled = null;
        boolean navigationFragmentViewModelSpeedLimitEnabledGetValue = false;
        MutableLiveData<Boolean> navigationFragmentViewModelInfobarEnabled = null;
        int navigationFragmentViewModelInfobarEnabledViewVISIBLEViewGONE = 0;
        MutableLiveData<Boolean> navigationFragmentViewModelCurrentSpeedEnabled = null;
        int navigationFragmentViewModelCurrentSpeedEnabledViewVISIBLEViewGONE = 0;
        MutableLiveData<InfobarButton> navigationFragmentViewModelRightInfobarButton = null;
        InfobarButton navigationFragmentViewModelRightInfobarButtonGetValue = null;
        MutableLiveData<Boolean> navigationFragmentViewModelLanesViewEnabled = null;
        boolean navigationFragmentViewModelLanesViewEnabledGetValue = false;
        MutableLiveData<Boolean> navigationFragmentViewModelPreviewMode = null;
        boolean navigationFragmentViewModelPreviewModeGetValue = false;
        int navigationFragmentViewModelSignpostLayout = 0;
        MutableLiveData<Boolean> navigationFragmentViewModelSignpostEnabled = null;
        int navigationFragmentViewModelSignpostEnabledViewVISIBLEViewGONE = 0;
        MutableLiveData<Boolean> navigationFragmentViewModelPreviewControlsEnabled = null;
        boolean navigationFragmentViewModelPreviewControlsEnabledGetValue = false;
        boolean navigationFragmentViewModelLanesViewNotEmbedded = false;
        int navigationFragmentViewModelLanesViewEnabledViewVISIBLEViewGONE = 0;
        int navigationFragmentViewModelPreviewModeViewVISIBLEViewGONE = 0;
        int navigationFragmentViewModelSpeedLimitEnabledViewVISIBLEViewGONE = 0;
        LiveData<PlayPauseButtonState> routePreviewControlsViewModelPlayPauseButtonState = null;
        PlayPauseButtonState routePreviewControlsViewModelPlayPauseButtonStateGetValue = null;
        LiveData<Float> currentSpeedViewModelSpeedProgress = null;
        float currentSpeedViewModelSpeedProgressGetValue = 0f;
        LiveData<Boolean> currentSpeedViewModelSpeeding = null;
        boolean currentSpeedViewModelSpeedingGetValue = false;
        LiveData<String> currentSpeedViewModelSpeedUnit = null;
        String currentSpeedViewModelSpeedUnitGetValue = null;
        LiveData<Integer> currentSpeedViewModelSpeedValue = null;
        int currentSpeedViewModelSpeedValueGetValue = 0;
        LiveData<InfobarTextData> infobarViewModelTextDataSecondary = null;
        InfobarTextData infobarViewModelTextDataSecondaryGetValue = null;
        LiveData<InfobarTextData> infobarViewModelTextDataPrimary = null;
        InfobarTextData infobarViewModelTextDataPrimaryGetValue = null;

        // Mask 0x1080c00 combines the full rebind bit, the speed limit model bit and slots 10 and
        // 11. The inner masks split it so only the changed part is read.
        if ((dirtyFlags & 0x1080c00L) != 0) {
            if ((dirtyFlags & 0x1080400L) != 0) {
                if (speedLimitViewModel != null) {
                    // read speedLimitViewModel.speedLimitType
                    speedLimitViewModelSpeedLimitType = speedLimitViewModel.getSpeedLimitType();
                }
                // Re-registers slot 10 on the LiveData just read, dropping the observer on the
                // previous one. A null model passes null, which leaves the slot unobserved.
                updateLiveDataRegistration(10, speedLimitViewModelSpeedLimitType);

                if (speedLimitViewModelSpeedLimitType != null) {
                    // read speedLimitViewModel.speedLimitType.getValue()
                    speedLimitViewModelSpeedLimitTypeGetValue = speedLimitViewModelSpeedLimitType.getValue();
                }
            }
            if ((dirtyFlags & 0x1080800L) != 0) {
                if (speedLimitViewModel != null) {
                    // read speedLimitViewModel.speedLimitValue
                    speedLimitViewModelSpeedLimitValue = speedLimitViewModel.getSpeedLimitValue();
                }
                // After slot 11 is re-registered, the value is unboxed with safeUnbox. A null
                // model, null LiveData or null value gives 0, which reaches setLimitValue as 0.
                updateLiveDataRegistration(11, speedLimitViewModelSpeedLimitValue);

                // read ViewDataBinding.safeUnbox(speedLimitViewModel.speedLimitValue.getValue())
                speedLimitViewModelSpeedLimitValueGetValue = ViewDataBinding.safeUnbox(speedLimitViewModelSpeedLimitValue != null ? speedLimitViewModelSpeedLimitValue.getValue() : null);
            }
        }
        // Mask 0x11d32c7 also includes the speed limit model bit 0x80000, the speed limit visible
        // slot bit 0x10000 and preview controls enabled 0x2. Those inputs feed visibilities that
        // are combined with flags from the navigation model.
        if ((dirtyFlags & 0x11d32c7L) != 0) {
            if ((dirtyFlags & 0x1100001L) != 0) {
                if (navigationFragmentViewModel != null) {
                    // read navigationFragmentViewModel.leftInfobarButton
                    navigationFragmentViewModelLeftInfobarButton = navigationFragmentViewModel.getLeftInfobarButton();
                }
                updateLiveDataRegistration(0, navigationFragmentViewModelLeftInfobarButton);

                if (navigationFragmentViewModelLeftInfobarButton != null) {
                    // read navigationFragmentViewModel.leftInfobarButton.getValue()
                    navigationFragmentViewModelLeftInfobarButtonGetValue = navigationFragmentViewModelLeftInfobarButton.getValue();
                }
            }
            // Speed limit enabled is re-read when it changes, and also when the speed limit model
            // or its visible value changes, because speedLimitShown needs it.
            if ((dirtyFlags & 0x1190004L) != 0) {
                if (navigationFragmentViewModel != null) {
                    // read navigationFragmentViewModel.speedLimitEnabled
                    navigationFragmentViewModelSpeedLimitEnabled = navigationFragmentViewModel.getSpeedLimitEnabled();
                }
                updateLiveDataRegistration(2, navigationFragmentViewModelSpeedLimitEnabled);

                navigationFragmentViewModelSpeedLimitEnabledGetValue = ViewDataBinding.safeUnbox(navigationFragmentViewModelSpeedLimitEnabled != null ? navigationFragmentViewModelSpeedLimitEnabled.getValue() : null);
                if ((dirtyFlags & 0x1190004L) != 0) {
                    // Bit 0x10000000000 exists only in the local snapshot and unlocks the later
                    // read of speedLimitVisible. The false branch sets 0x8000000000 instead, which
                    // no later block tests.
                    if (navigationFragmentViewModelSpeedLimitEnabledGetValue) {
                        dirtyFlags |= 0x10000000000L;
                    }
                    else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1100040L) != 0) {
                if (navigationFragmentViewModel != null) {
                    // read navigationFragmentViewModel.infobarEnabled
                    navigationFragmentViewModelInfobarEnabled = navigationFragmentViewModel.getInfobarEnabled();
                }
                updateLiveDataRegistration(6, navigationFragmentViewModelInfobarEnabled);

                // Example: infobarEnabled holding null unboxes to false and maps to View.GONE,
                // while true maps to View.VISIBLE.
                boolean navigationFragmentViewModelInfobarEnabledGetValue = ViewDataBinding.safeUnbox(navigationFragmentViewModelInfobarEnabled != null ? navigationFragmentViewModelInfobarEnabled.getValue() : null);
                if ((dirtyFlags & 0x1100040L) != 0) {
                    if (navigationFragmentViewModelInfobarEnabledGetValue) {
                        dirtyFlags |= 0x400000000L;
                    }
                    else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                navigationFragmentViewModelInfobarEnabledViewVISIBLEViewGONE = navigationFragmentViewModelInfobarEnabledGetValue ? View.VISIBLE : View.GONE;
            }
            // The current-speed view uses the same pattern on slot 7, bit 0x80.
            if ((dirtyFlags & 0x1100080L) != 0) {
                if (navigationFragmentViewModel != null) {
                    // read navigationFragmentViewModel.currentSpeedEnabled
                    navigationFragmentViewModelCurrentSpeedEnabled = navigationFragmentViewModel.getCurrentSpeedEnabled();
                }
                updateLiveDataRegistration(7, navigationFragmentViewModelCurrentSpeedEnabled);

                boolean navigationFragmentViewModelCurrentSpeedEnabledGetValue = ViewDataBinding.safeUnbox(navigationFragmentViewModelCurrentSpeedEnabled != null ? navigationFragmentViewModelCurrentSpeedEnabled.getValue() : null);
                if ((dirtyFlags & 0x1100080L) != 0) {
                    if (navigationFragmentViewModelCurrentSpeedEnabledGetValue) {
                        dirtyFlags |= 0x40000000L;
                    }
                    else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                navigationFragmentViewModelCurrentSpeedEnabledViewVISIBLEViewGONE = navigationFragmentViewModelCurrentSpeedEnabledGetValue ? View.VISIBLE : View.GONE;
            }
            // The right button value stays null when the model or its LiveData is null, and is
            // still passed to setRightButton.
            if ((dirtyFlags & 0x1100200L) != 0) {
                if (navigationFragmentViewModel != null) {
                    // read navigationFragmentViewModel.rightInfobarButton
                    navigationFragmentViewModelRightInfobarButton = navigationFragmentViewModel.getRightInfobarButton();
                }
                updateLiveDataRegistration(9, navigationFragmentViewModelRightInfobarButton);

                if (navigationFragmentViewModelRightInfobarButton != null) {
                    // read navigationFragmentViewModel.rightInfobarButton.getValue()
                    navigationFragmentViewModelRightInfobarButtonGetValue = navigationFragmentViewModelRightInfobarButton.getValue();
                }
            }
            // Mask 0x1101000 re-reads lanesViewEnabled on a full rebind, a new navigation model or
            // a change in slot 12.
            if ((dirtyFlags & 0x1101000L) != 0) {
                if (navigationFragmentViewModel != null) {
                    // read navigationFragmentViewModel.lanesViewEnabled
                    navigationFragmentViewModelLanesViewEnabled = navigationFragmentViewModel.getLanesViewEnabled();
                }
                updateLiveDataRegistration(12, navigationFragmentViewModelLanesViewEnabled);

                navigationFragmentViewModelLanesViewEnabledGetValue = ViewDataBinding.safeUnbox(navigationFragmentViewModelLanesViewEnabled != null ? navigationFragmentViewModelLanesViewEnabled.getValue() : null);
                if ((dirtyFlags & 0x1101000L) != 0) {
                    // Setting 0x10000000 when lanes are enabled is what makes the
                    // isLanesViewEmbedded read happen further down.
                    if (navigationFragmentViewModelLanesViewEnabledGetValue) {
                        dirtyFlags |= 0x10000000L;
                    }
                    else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
            }
            // Preview mode is re-read also when slot 1 (preview controls enabled) changes, because
            // previewControlsShown needs both values.
            if ((dirtyFlags & 0x1102002L) != 0) {
                if (navigationFragmentViewModel != null) {
                    // read navigationFragmentViewModel.previewMode
                    navigationFragmentViewModelPreviewMode = navigationFragmentViewModel.getPreviewMode();
                }
                updateLiveDataRegistration(13, navigationFragmentViewModelPreviewMode);

                navigationFragmentViewModelPreviewModeGetValue = ViewDataBinding.safeUnbox(navigationFragmentViewModelPreviewMode != null ? navigationFragmentViewModelPreviewMode.getValue() : null);
                if ((dirtyFlags & 0x1102002L) != 0) {
                    // On true, 0x4000000000 unlocks the previewControlsEnabled read further down.
                    if (navigationFragmentViewModelPreviewModeGetValue) {
                        dirtyFlags |= 0x4000000000L;
                    }
                    else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
            }
            // signpostLayout comes from a plain getter, not LiveData, so it has no slot. It is
            // refreshed only by a full rebind or a new navigation model, and stays 0 when the
            // model is null.
            if ((dirtyFlags & 0x1100000L) != 0) {
                if (navigationFragmentViewModel != null) {
                    // read navigationFragmentViewModel.signpostLayout
                    navigationFragmentViewModelSignpostLayout = navigationFragmentViewModel.getSignpostLayout();
                }
            }
            // Slot 18 drives only the signpost stub's visibility while the stub is not inflated.
            if ((dirtyFlags & 0x1140000L) != 0) {
                if (navigationFragmentViewModel != null) {
                    // read navigationFragmentViewModel.signpostEnabled
                    navigationFragmentViewModelSignpostEnabled = navigationFragmentViewModel.getSignpostEnabled();
                }
                updateLiveDataRegistration(18, navigationFragmentViewModelSignpostEnabled);

                // A null value unboxes to false, so the signpost stub gets View.GONE.
                boolean navigationFragmentViewModelSignpostEnabledGetValue = ViewDataBinding.safeUnbox(navigationFragmentViewModelSignpostEnabled != null ? navigationFragmentViewModelSignpostEnabled.getValue() : null);
                if ((dirtyFlags & 0x1140000L) != 0) {
                    if (navigationFragmentViewModelSignpostEnabledGetValue) {
                        dirtyFlags |= 0x40000000000L;
                    }
                    else {
                        dirtyFlags |= 0x20000000000L;
                    }
                }
                navigationFragmentViewModelSignpostEnabledViewVISIBLEViewGONE = navigationFragmentViewModelSignpostEnabledGetValue ? View.VISIBLE : View.GONE;
            }
        }
        // The play/pause block runs on a full rebind, a new route preview model (0x200000) or a
        // change in slot 3.
        if ((dirtyFlags & 0x1200008L) != 0) {
                if (routePreviewControlsViewModel != null) {
                    // read routePreviewControlsViewModel.playPauseButtonState
                    routePreviewControlsViewModelPlayPauseButtonState = routePreviewControlsViewModel.getPlayPauseButtonState();
                }
                updateLiveDataRegistration(3, routePreviewControlsViewModelPlayPauseButtonState);


                if (routePreviewControlsViewModelPlayPauseButtonState != null) {
                    // read routePreviewControlsViewModel.playPauseButtonState.getValue()
                    routePreviewControlsViewModelPlayPauseButtonStateGetValue = routePreviewControlsViewModelPlayPauseButtonState.getValue();
                }
        }
        // Mask 0x142c010 covers the current-speed model and its four slots: 4, 14, 15 and 17. Each
        // inner test pairs one slot bit with the full rebind and model bits.
        if ((dirtyFlags & 0x142c010L) != 0) {
            if ((dirtyFlags & 0x1400010L) != 0) {
                if (currentSpeedViewModel != null) {
                    // read currentSpeedViewModel.speedProgress
                    currentSpeedViewModelSpeedProgress = currentSpeedViewModel.getSpeedProgress();
                }
                updateLiveDataRegistration(4, currentSpeedViewModelSpeedProgress);

                // A null progress unboxes to 0f.
                currentSpeedViewModelSpeedProgressGetValue = ViewDataBinding.safeUnbox(currentSpeedViewModelSpeedProgress != null ? currentSpeedViewModelSpeedProgress.getValue() : null);
            }
            if ((dirtyFlags & 0x1404000L) != 0) {
                if (currentSpeedViewModel != null) {
                    // read currentSpeedViewModel.speeding
                    currentSpeedViewModelSpeeding = currentSpeedViewModel.getSpeeding();
                }
                updateLiveDataRegistration(14, currentSpeedViewModelSpeeding);

                // A null speeding value unboxes to false.
                currentSpeedViewModelSpeedingGetValue = ViewDataBinding.safeUnbox(currentSpeedViewModelSpeeding != null ? currentSpeedViewModelSpeeding.getValue() : null);
            }
            if ((dirtyFlags & 0x1408000L) != 0) {
                if (currentSpeedViewModel != null) {
                    // read currentSpeedViewModel.speedUnit
                    currentSpeedViewModelSpeedUnit = currentSpeedViewModel.getSpeedUnit();
                }
                updateLiveDataRegistration(15, currentSpeedViewModelSpeedUnit);

                // The unit stays null when unavailable and reaches setSpeedUnit as null.
                if (currentSpeedViewModelSpeedUnit != null) {
                    // read currentSpeedViewModel.speedUnit.getValue()
                    currentSpeedViewModelSpeedUnitGetValue = currentSpeedViewModelSpeedUnit.getValue();
                }
            }
            // A null speed value unboxes to 0.
            if ((dirtyFlags & 0x1420000L) != 0) {
                if (currentSpeedViewModel != null) {
                    // read currentSpeedViewModel.speedValue
                    currentSpeedViewModelSpeedValue = currentSpeedViewModel.getSpeedValue();
                }
                updateLiveDataRegistration(17, currentSpeedViewModelSpeedValue);

                currentSpeedViewModelSpeedValueGetValue = ViewDataBinding.safeUnbox(currentSpeedViewModelSpeedValue != null ? currentSpeedViewModelSpeedValue.getValue() : null);
            }
        }
        // The infobar text block runs on the model bit 0x800000 or a change in slot 5 or slot 8.
        if ((dirtyFlags & 0x1800120L) != 0) {
            if ((dirtyFlags & 0x1800020L) != 0) {
                if (infobarViewModel != null) {
                    // read infobarViewModel.textDataSecondary
                    infobarViewModelTextDataSecondary = infobarViewModel.getTextDataSecondary();
                }
                updateLiveDataRegistration(5, infobarViewModelTextDataSecondary);

                if (infobarViewModelTextDataSecondary != null) {
                    // read infobarViewModel.textDataSecondary.getValue()
                    infobarViewModelTextDataSecondaryGetValue = infobarViewModelTextDataSecondary.getValue();
                }
            }
            if ((dirtyFlags & 0x1800100L) != 0) {
                if (infobarViewModel != null) {
                    // read infobarViewModel.textDataPrimary
                    infobarViewModelTextDataPrimary = infobarViewModel.getTextDataPrimary();
                }
                updateLiveDataRegistration(8, infobarViewModelTextDataPrimary);

                if (infobarViewModelTextDataPrimary != null) {
                    // read infobarViewModel.textDataPrimary.getValue()
                    infobarViewModelTextDataPrimaryGetValue = infobarViewModelTextDataPrimary.getValue();
                }
            }
        }
        // only read when the speed limit is enabled
        if ((dirtyFlags & 0x10000000000L) != 0) {
                // Reached only when speed limit enabled was true in this pass. When it is false,
                // slot 16 is neither read nor re-registered here, and speedLimitShown is false
                // whatever the visible value is.
                if (speedLimitViewModel != null) {
                    // read speedLimitViewModel.speedLimitVisible
                    speedLimitViewModelSpeedLimitVisible = speedLimitViewModel.getSpeedLimitVisible();
                }
                updateLiveDataRegistration(16, speedLimitViewModelSpeedLimitVisible);

                // A null visible value unboxes to false, which keeps the speed limit view hidden.
                speedLimitViewModelSpeedLimitVisibleGetValue = ViewDataBinding.safeUnbox(speedLimitViewModelSpeedLimitVisible != null ? speedLimitViewModelSpeedLimitVisible.getValue() : null);
        }
        // only read when preview mode is on
        if ((dirtyFlags & 0x4000000000L) != 0) {
                // Runs only when preview mode is true, so slot 1 is registered and refreshed only
                // then.
                if (navigationFragmentViewModel != null) {
                    // read navigationFragmentViewModel.previewControlsEnabled
                    navigationFragmentViewModelPreviewControlsEnabled = navigationFragmentViewModel.getPreviewControlsEnabled();
                }
                updateLiveDataRegistration(1, navigationFragmentViewModelPreviewControlsEnabled);

                navigationFragmentViewModelPreviewControlsEnabledGetValue = ViewDataBinding.safeUnbox(navigationFragmentViewModelPreviewControlsEnabled != null ? navigationFragmentViewModelPreviewControlsEnabled.getValue() : null);
        }
        // only read when the lanes view is enabled
        if ((dirtyFlags & 0x10000000L) != 0) {
                // A null model counts as not embedded: the ternary yields false, and negating it
                // gives true. Without bit 0x10000000 this value keeps its default of false.
                navigationFragmentViewModelLanesViewNotEmbedded = !(navigationFragmentViewModel != null ? navigationFragmentViewModel.isLanesViewEmbedded() : false);
        }
        if ((dirtyFlags & 0x1101000L) != 0) {
                // Lanes are shown only when enabled and not embedded. Example: enabled true with
                // isLanesViewEmbedded() true gives false, so View.GONE. Enabled false gives
                // View.GONE without consulting embedding at all.
                boolean lanesViewShown = navigationFragmentViewModelLanesViewEnabledGetValue ? navigationFragmentViewModelLanesViewNotEmbedded : false;
                if ((dirtyFlags & 0x1101000L) != 0) {
                    if (lanesViewShown) {
                        dirtyFlags |= 0x4000000L;
                    }
                    else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                navigationFragmentViewModelLanesViewEnabledViewVISIBLEViewGONE = lanesViewShown ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x1102002L) != 0) {
                // Preview controls are shown only when preview mode is on and the controls are
                // enabled. With preview mode false, the controls-enabled value was never read,
                // stays false, and the result is View.GONE.
                boolean previewControlsShown = navigationFragmentViewModelPreviewModeGetValue ? navigationFragmentViewModelPreviewControlsEnabledGetValue : false;
                if ((dirtyFlags & 0x1102002L) != 0) {
                    if (previewControlsShown) {
                        dirtyFlags |= 0x1000000000L;
                    }
                    else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
                navigationFragmentViewModelPreviewModeViewVISIBLEViewGONE = previewControlsShown ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x1190004L) != 0) {
                // The speed limit view is shown only when it is enabled and its model reports
                // visible. Example: enabled true with visible holding null gives false and
                // View.GONE.
                boolean speedLimitShown = navigationFragmentViewModelSpeedLimitEnabledGetValue ? speedLimitViewModelSpeedLimitVisibleGetValue : false;
                if ((dirtyFlags & 0x1190004L) != 0) {
                    if (speedLimitShown) {
                        dirtyFlags |= 0x100000000L;
                    }
                    else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                navigationFragmentViewModelSpeedLimitEnabledViewVISIBLEViewGONE = speedLimitShown ? View.VISIBLE : View.GONE;
        }

        // In the writing stage, each view call runs only when the bits of its inputs are in the
        // snapshot, so unchanged properties are not pushed again.
        if ((dirtyFlags & 0x1100080L) != 0) {
                this.currentSpeedView.setVisibility(navigationFragmentViewModelCurrentSpeedEnabledViewVISIBLEViewGONE);
        }
        // Each current-speed property has its own mask. A speed value change (0x20000) calls only
        // setSpeedValue, not the unit or progress setters.
        if ((dirtyFlags & 0x1404000L) != 0) {
                this.currentSpeedView.setIsSpeeding(currentSpeedViewModelSpeedingGetValue);
        }
        if ((dirtyFlags & 0x1400010L) != 0) {
                this.currentSpeedView.setSpeedProgress(currentSpeedViewModelSpeedProgressGetValue);
        }
        if ((dirtyFlags & 0x1408000L) != 0) {
                this.currentSpeedView.setSpeedUnit(currentSpeedViewModelSpeedUnitGetValue);
        }
        if ((dirtyFlags & 0x1420000L) != 0) {
                this.currentSpeedView.setSpeedValue(currentSpeedViewModelSpeedValueGetValue);
        }
        // The infobar's visibility follows only infobarEnabled.
        if ((dirtyFlags & 0x1100040L) != 0) {
                this.infobar.setVisibility(navigationFragmentViewModelInfobarEnabledViewVISIBLEViewGONE);
        }
        // The left and right buttons go through the static adapters in InfobarBindingAdaptersKt
        // rather than through a setter on the infobar itself.
        if ((dirtyFlags & 0x1100001L) != 0) {
                InfobarBindingAdaptersKt.setLeftButton(this.infobar, navigationFragmentViewModelLeftInfobarButtonGetValue);
        }
        // Only the full-rebind bit attaches the listeners. They never need re-attaching, because
        // they look up the current models when clicked.
        if ((dirtyFlags & 0x1000000L) != 0) {
                this.infobar.setOnLeftButtonClickListener(mCallback1);
                this.infobar.setOnRightButtonClickListener(mCallback2);
                this.routePreviewControls.setOnPlayPauseButtonClickListener(mCallback3);
                this.routePreviewControls.setOnSpeedButtonClickListener(mCallback4);
                this.routePreviewControls.setOnStopButtonClickListener(mCallback5);
        }
        // Primary and secondary text are written separately, each keyed to its own slot bit: 0x100
        // for primary and 0x20 for secondary.
        if ((dirtyFlags & 0x1800100L) != 0) {
                this.infobar.setPrimaryTextData(infobarViewModelTextDataPrimaryGetValue);
        }
        if ((dirtyFlags & 0x1100200L) != 0) {
                InfobarBindingAdaptersKt.setRightButton(this.infobar, navigationFragmentViewModelRightInfobarButtonGetValue);
        }
        if ((dirtyFlags & 0x1800020L) != 0) {
                this.infobar.setSecondaryTextData(infobarViewModelTextDataSecondaryGetValue);
        }
        if ((dirtyFlags & 0x1101000L) != 0) {
                // Visibility is applied to the lanes stub only while it is not inflated. Setting a
                // ViewStub to VISIBLE inflates it, and after that later lanes changes no longer
                // reach it from here.
                if (!lanesView.isInflated()) { lanesView.getViewStub().setVisibility(navigationFragmentViewModelLanesViewEnabledViewVISIBLEViewGONE); }
        }
        // Runs on a full rebind or a new navigation model. It comes after the lanes visibility
        // write, so a lanes stub inflated there in the same pass receives the model at once.
        if ((dirtyFlags & 0x1100000L) != 0) {
                if (lanesView.isInflated()) { this.lanesView.getBinding().setVariable(BR.navigationFragmentViewModel, navigationFragmentViewModel); }
                // The layout resource has to be set before the signpost visibility write below.
                // Making the stub VISIBLE inflates whatever layout it holds, and once it is
                // inflated a new layout id is no longer applied here.
                if (!signpostView.isInflated()) { this.signpostView.getViewStub().setLayoutResource(navigationFragmentViewModelSignpostLayout); }
                if (signpostView.isInflated()) { this.signpostView.getBinding().setVariable(BR.navigationFragmentViewModel, navigationFragmentViewModel); }
        }
        // The route preview controls receive the combined preview mode and controls-enabled
        // visibility.
        if ((dirtyFlags & 0x1102002L) != 0) {
                this.routePreviewControls.setVisibility(navigationFragmentViewModelPreviewModeViewVISIBLEViewGONE);
        }
        // The play/pause state may be null when the model or its LiveData is null, and it is
        // passed on as is.
        if ((dirtyFlags & 0x1200008L) != 0) {
                this.routePreviewControls.setPlayPauseButtonState(routePreviewControlsViewModelPlayPauseButtonStateGetValue);
        }
        if ((dirtyFlags & 0x1140000L) != 0) {
                // As with lanes, signpost visibility is applied only to the uninflated stub.
                if (!signpostView.isInflated()) { signpostView.getViewStub().setVisibility(navigationFragmentViewModelSignpostEnabledViewVISIBLEViewGONE); }
        }
        // The speed limit view receives the combined enabled and visible result.
        if ((dirtyFlags & 0x1190004L) != 0) {
                this.speedLimitView.setVisibility(navigationFragmentViewModelSpeedLimitEnabledViewVISIBLEViewGONE);
        }
        // The limit type may be null when unavailable and is passed on as is.
        if ((dirtyFlags & 0x1080400L) != 0) {
                this.speedLimitView.setLimitType(speedLimitViewModelSpeedLimitTypeGetValue);
        }
        if ((dirtyFlags & 0x1080800L) != 0) {
                this.speedLimitView.setLimitValue(speedLimitViewModelSpeedLimitValueGetValue);
        }
        // Inflated stubs have their pending bindings run after this binding's own writes, so a
        // model handed over above takes effect in the same pass. A stub that has not been inflated
        // has no binding and is skipped.
        if (lanesView.getBinding() != null) {
            executeBindingsOn(lanesView.getBinding());
        }
        if (signpostView.getBinding() != null) {
            executeBindingsOn(signpostView.getBinding());
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // navigationFragmentViewModel
        com.brilabex.maps.module.navigation.viewmodel.NavigationFragmentViewModel navigationFragmentViewModel = mNavigationFragmentViewModel;
        // navigationFragmentViewModel != null
        boolean navigationFragmentViewModelJavaLangObjectNull = false;
        // routePreviewControlsViewModel
        com.brilabex.maps.uikit.viewmodels.navigation.preview.RoutePreviewControlsViewModel routePreviewControlsViewModel = mRoutePreviewControlsViewModel;
        // routePreviewControlsViewModel != null
        boolean routePreviewControlsViewModelJavaLangObjectNull = false;



        // sourceId is the number each OnClickListener was built with. Both models were copied into
        // locals above, so each case checks and calls the same reference. A null model turns the
        // click into a no-op, and an unmatched id does nothing.
        switch(sourceId) {
            // Id 2 belongs to the infobar's right button listener.
            case 2: {
                // navigationFragmentViewModel != null
                navigationFragmentViewModelJavaLangObjectNull = (navigationFragmentViewModel) != (null);
                if (navigationFragmentViewModelJavaLangObjectNull) {


                    navigationFragmentViewModel.onRightInfobarButtonClick();
                }
                break;
            }
            // Id 5 belongs to the stop button on the route preview controls.
            case 5: {
                // routePreviewControlsViewModel != null
                routePreviewControlsViewModelJavaLangObjectNull = (routePreviewControlsViewModel) != (null);
                if (routePreviewControlsViewModelJavaLangObjectNull) {


                    routePreviewControlsViewModel.onStopButtonClick();
                }
                break;
            }
            // Id 1 belongs to the infobar's left button listener.
            case 1: {
                // navigationFragmentViewModel != null
                navigationFragmentViewModelJavaLangObjectNull = (navigationFragmentViewModel) != (null);
                if (navigationFragmentViewModelJavaLangObjectNull) {


                    navigationFragmentViewModel.onLeftInfobarButtonClick();
                }
                break;
            }
            // Id 4 belongs to the speed button on the route preview controls.
            case 4: {
                // routePreviewControlsViewModel != null
                routePreviewControlsViewModelJavaLangObjectNull = (routePreviewControlsViewModel) != (null);
                if (routePreviewControlsViewModelJavaLangObjectNull) {


                    routePreviewControlsViewModel.onSpeedButtonClick();
                }
                break;
            }
            // Id 3 belongs to the play/pause button on the route preview controls.
            case 3: {
                // routePreviewControlsViewModel != null
                routePreviewControlsViewModelJavaLangObjectNull = (routePreviewControlsViewModel) != (null);
                if (routePreviewControlsViewModelJavaLangObjectNull) {
                    routePreviewControlsViewModel.onPlayPauseButtonClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
