/*
 * Keeps a browse-map screen's five views (a ConstraintLayout root, a compass, a position-lock
 * button, a search button and a zoom-controls menu) in step with four view models. Setters and
 * LiveData change callbacks only set bits in one shared dirty-flag word under the object's lock
 * and then ask for a rebind. executeBindings later takes and clears that word, re-reads just the
 * values whose bits are set, re-registers observers on the LiveData it read, and pushes the
 * results into the views. Clicks on three of the views arrive through numbered listeners at one
 * dispatch method, which forwards each click to whichever view model is set at that moment.
 */
package com.brilabex.maps.module.browsemap.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brilabex.maps.module.browsemap.BR;
import com.brilabex.maps.module.browsemap.generated.callback.OnClickListener;
import com.brilabex.maps.module.browsemap.viewmodel.BrowseMapFragmentViewModel;
import com.brilabex.maps.uikit.viewmodels.compass.CompassViewModel;
import com.brilabex.maps.uikit.viewmodels.positionlockfab.PositionLockFabViewModel;
import com.brilabex.maps.uikit.viewmodels.zoomcontrols.ZoomControlsViewModel;
import com.brilabex.maps.uikit.views.compass.CompassView;
import com.brilabex.maps.uikit.views.positionlockfab.PositionLockFab;
import com.brilabex.maps.uikit.views.searchfab.SearchFab;
import com.brilabex.maps.uikit.views.zoomcontrols.ZoomControlsMenu;

/**
 * Binds the layout's views to the compass, position-lock, zoom-controls and browse-map view
 * models, and is itself the target of the three numbered click listeners it creates.
 */
public class LayoutBrowseMapBindingImpl extends LayoutBrowseMapBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null because the layout declares no included layouts and no views
        // reached only by id, so mapBindings works from the root view alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private final View.OnClickListener mCallback2;
    /**
     * Each listener carries a source id (1 compass, 2 position lock, 3 search) that
     * _internalCallbackOnClick switches on, so these numbers must stay in step with the case
     * labels there.
     */
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;

    public LayoutBrowseMapBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five is the number of view slots mapBindings fills; the private constructor casts
        // indices 0 to 4 to fixed view types, so the order of that array and of the casts must
        // match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutBrowseMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight is the number of observable local fields, one per LiveData slot 0 to 7 that
        // onFieldChange switches on and executeBindings registers through
        // updateLiveDataRegistration.
        super(bindingComponent, root, 8
            , (ConstraintLayout) bindings[0]
            , (CompassView) bindings[1]
            , (PositionLockFab) bindings[2]
            , (SearchFab) bindings[3]
            , (ZoomControlsMenu) bindings[4]
            );
        // The tags only serve to find the views while mapping; once the views are resolved they
        // are cleared, and setRootTag then ties the root view to this binding.
        this.browseMapFragment.setTag(null);
        this.compassView.setTag(null);
        this.positionLockFab.setTag(null);
        this.searchFab.setTag(null);
        this.zoomControlsMenu.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Must run after the listeners are created, because the first pass (bit 0x1000) attaches
        // them to the views. It also replaces the all-ones start value of mDirtyFlags with that
        // single bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: pending bits are dropped, which loses nothing because
                // 0x1000 is part of every mask tested in executeBindings, so each view property is
                // bound again.
                mDirtyFlags = 0x1000L;
        }
        // Schedules a later executeBindings pass rather than updating views here, so several
        // invalidations in a row collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked; with no included layouts there are no
            // child bindings whose pending state would also count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id to the typed setter. A value of the wrong type throws
        // ClassCastException at the cast, and an unknown id returns false and changes nothing.
        if (BR.compassViewModel == variableId) {
            setCompassViewModel((com.brilabex.maps.uikit.viewmodels.compass.CompassViewModel) variable);
        }
        else if (BR.positionLockFabViewModel == variableId) {
            setPositionLockFabViewModel((com.brilabex.maps.uikit.viewmodels.positionlockfab.PositionLockFabViewModel) variable);
        }
        else if (BR.zoomControlsViewModel == variableId) {
            setZoomControlsViewModel((com.brilabex.maps.uikit.viewmodels.zoomcontrols.ZoomControlsViewModel) variable);
        }
        else if (BR.browseMapFragmentViewModel == variableId) {
            setBrowseMapFragmentViewModel((com.brilabex.maps.module.browsemap.viewmodel.BrowseMapFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCompassViewModel(@Nullable com.brilabex.maps.uikit.viewmodels.compass.CompassViewModel CompassViewModel) {
        // Each setter stores the reference, then marks only its own variable bit (compass 0x100,
        // position lock 0x200, zoom 0x400, browse map 0x800), so the next pass re-reads just the
        // views that depend on this model. Null is accepted and binds the defaults described in
        // executeBindings.
        this.mCompassViewModel = CompassViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // notifyPropertyChanged tells observers of this binding that the variable was replaced;
        // requestRebind then schedules the pass that reads the new model's LiveData.
        notifyPropertyChanged(BR.compassViewModel);
        super.requestRebind();
    }
    @Override
    public void setPositionLockFabViewModel(@Nullable com.brilabex.maps.uikit.viewmodels.positionlockfab.PositionLockFabViewModel PositionLockFabViewModel) {
        this.mPositionLockFabViewModel = PositionLockFabViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.positionLockFabViewModel);
        super.requestRebind();
    }
    @Override
    public void setZoomControlsViewModel(@Nullable com.brilabex.maps.uikit.viewmodels.zoomcontrols.ZoomControlsViewModel ZoomControlsViewModel) {
        // Bit 0x400 drives both the tilt type and the menu's interaction listener, so replacing
        // this model refreshes both.
        this.mZoomControlsViewModel = ZoomControlsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.zoomControlsViewModel);
        super.requestRebind();
    }
    @Override
    public void setBrowseMapFragmentViewModel(@Nullable com.brilabex.maps.module.browsemap.viewmodel.BrowseMapFragmentViewModel BrowseMapFragmentViewModel) {
        // Bit 0x800 is part of all five browse-map masks, so replacing this model re-reads compass
        // visibility, the north-up flag, and the visibility of the position-lock button, the
        // search button and the zoom menu.
        this.mBrowseMapFragmentViewModel = BrowseMapFragmentViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.browseMapFragmentViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings,
        // and slot n marks bit 1 << n; for example slot 7, compass rotation, marks 0x80. An
        // unrecognised slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeBrowseMapFragmentViewModelCompassEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeBrowseMapFragmentViewModelCompassHideIfNorthUp((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangePositionLockFabViewModelCurrentState((LiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeBrowseMapFragmentViewModelZoomControlsEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeBrowseMapFragmentViewModelSearchEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeBrowseMapFragmentViewModelPositionLockFabEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeZoomControlsViewModelTiltType((LiveData<Integer>) object, fieldId);
            case 7 :
                return onChangeCompassViewModelRotation((LiveData<Float>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBrowseMapFragmentViewModelCompassEnabled(MutableLiveData<Boolean> BrowseMapFragmentViewModelCompassEnabled, int fieldId) {
        // Only field id BR._all marks the bit; returning true tells the base class to request a
        // rebind, while false leaves the views as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 marks 0x2, which the north-up block (mask 0x1802) reacts to.
     */
    private boolean onChangeBrowseMapFragmentViewModelCompassHideIfNorthUp(MutableLiveData<Boolean> BrowseMapFragmentViewModelCompassHideIfNorthUp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 marks 0x4, read by the position-lock state block (mask 0x1204).
     */
    private boolean onChangePositionLockFabViewModelCurrentState(LiveData<Integer> PositionLockFabViewModelCurrentState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBrowseMapFragmentViewModelZoomControlsEnabled(MutableLiveData<Boolean> BrowseMapFragmentViewModelZoomControlsEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBrowseMapFragmentViewModelSearchEnabled(MutableLiveData<Boolean> BrowseMapFragmentViewModelSearchEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBrowseMapFragmentViewModelPositionLockFabEnabled(MutableLiveData<Boolean> BrowseMapFragmentViewModelPositionLockFabEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 marks 0x40, read by the tilt block (mask 0x1440) but not by the interaction-listener
     * block.
     */
    private boolean onChangeZoomControlsViewModelTiltType(LiveData<Integer> ZoomControlsViewModelTiltType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 marks 0x80, read by the rotation block (mask 0x1180).
     */
    private boolean onChangeCompassViewModelRotation(LiveData<Float> CompassViewModelRotation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change that arrives while views
        // are being updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The four models are copied to locals once, so the whole pass works on one set of models
        // even if a setter runs meanwhile.
        com.brilabex.maps.uikit.viewmodels.compass.CompassViewModel compassViewModel = mCompassViewModel;
        com.brilabex.maps.uikit.viewmodels.positionlockfab.PositionLockFabViewModel positionLockFabViewModel = mPositionLockFabViewModel;
        com.brilabex.maps.uikit.viewmodels.zoomcontrols.ZoomControlsViewModel zoomControlsViewModel = mZoomControlsViewModel;
        com.brilabex.maps.module.browsemap.viewmodel.BrowseMapFragmentViewModel browseMapFragmentViewModel = mBrowseMapFragmentViewModel;
        // read compassViewModel.rotation.value
        float compassViewModelRotationValue = 0f;
        // read positionLockFabViewModel.currentState.value
        int positionLockFabViewModelCurrentStateValue = 0;
        // read zoomControlsViewModel.tiltType.value
        int zoomControlsViewModelTiltTypeValue = 0;
        // read BrowseMapFragmentViewModel.compassEnabled.value ? View.VISIBLE : View.GONE
        int BrowseMapFragmentViewModelCompassEnabledValueViewVISIBLEViewGONE = 0;
        // read BrowseMapFragmentViewModel.compassHideIfNorthUp.value
        boolean BrowseMapFragmentViewModelCompassHideIfNorthUpValue = false;
        // read BrowseMapFragmentViewModel.zoomControlsEnabled.value ? View.VISIBLE : View.GONE
        int BrowseMapFragmentViewModelZoomControlsEnabledValueViewVISIB4 = 0;
        // read BrowseMapFragmentViewModel.searchEnabled.value ? View.VISIBLE : View.GONE
        int BrowseMapFragmentViewModelSearchEnabledValueViewVISIBLEViewG = 0;
        // read BrowseMapFragmentViewModel.positionLockFabEnabled.value ? View.VISIBLE : View.GONE
        int BrowseMapFragmentViewModelPositionLockFabEnabledValueViewVI6 = 0;

        // 0x1180 is 0x1000 (all) | 0x100 (compass model) | 0x80 (rotation): a full invalidation, a
        // new compass model or a rotation change each re-read the angle.
        if ((dirtyFlags & 0x1180L) != 0) {

                // read compassViewModel.rotation
                androidx.lifecycle.LiveData<java.lang.Float> compassViewModelRotation = null;
                // read compassViewModel != null ? compassViewModel.rotation : null
                boolean compassViewModelRotationJavaLangObjectNull = false;

                compassViewModelRotationJavaLangObjectNull = (compassViewModel) != (null);
                if (compassViewModelRotationJavaLangObjectNull) {
                    compassViewModelRotation = compassViewModel.getRotation();
                }
                // Registering slot 7 moves the observer onto the current rotation LiveData, or
                // removes it when the model is null, so a replaced model's LiveData no longer
                // marks 0x80.
                updateLiveDataRegistration(7, compassViewModelRotation);

                // safeUnbox turns a missing model or an unset value into 0f, so the compass ends
                // up at no rotation instead of throwing.
                compassViewModelRotationValue = androidx.databinding.ViewDataBinding.safeUnbox(compassViewModelRotation != null ? compassViewModelRotation.getValue() : null);
        }
        // 0x1204 is 0x1000 | 0x200 (position-lock model) | 0x4 (currentState); a missing model or
        // value unboxes to state 0.
        if ((dirtyFlags & 0x1204L) != 0) {

                // read positionLockFabViewModel.currentState
                androidx.lifecycle.LiveData<java.lang.Integer> positionLockFabViewModelCurrentState = null;
                // read positionLockFabViewModel != null ? positionLockFabViewModel.currentState : null
                boolean positionLockFabViewModelCurrentStateJavaLangObjectNull = false;

                positionLockFabViewModelCurrentStateJavaLangObjectNull = (positionLockFabViewModel) != (null);
                if (positionLockFabViewModelCurrentStateJavaLangObjectNull) {
                    positionLockFabViewModelCurrentState = positionLockFabViewModel.getCurrentState();
                }
                // Slot 2 is re-pointed at the current state LiveData, or cleared when the model is
                // null.
                updateLiveDataRegistration(2, positionLockFabViewModelCurrentState);

                positionLockFabViewModelCurrentStateValue = androidx.databinding.ViewDataBinding.safeUnbox(positionLockFabViewModelCurrentState != null ? positionLockFabViewModelCurrentState.getValue() : null);
        }
        // 0x1440 is 0x1000 | 0x400 (zoom model) | 0x40 (tiltType); a missing model or value
        // unboxes to tilt type 0.
        if ((dirtyFlags & 0x1440L) != 0) {

                // read zoomControlsViewModel.tiltType
                androidx.lifecycle.LiveData<java.lang.Integer> zoomControlsViewModelTiltType = null;
                // read zoomControlsViewModel != null ? zoomControlsViewModel.tiltType : null
                boolean zoomControlsViewModelTiltTypeJavaLangObjectNull = false;

                zoomControlsViewModelTiltTypeJavaLangObjectNull = (zoomControlsViewModel) != (null);
                if (zoomControlsViewModelTiltTypeJavaLangObjectNull) {
                    zoomControlsViewModelTiltType = zoomControlsViewModel.getTiltType();
                }
                // Slot 6 follows the tiltType LiveData of whichever zoom model is set now.
                updateLiveDataRegistration(6, zoomControlsViewModelTiltType);

                zoomControlsViewModelTiltTypeValue = androidx.databinding.ViewDataBinding.safeUnbox(zoomControlsViewModelTiltType != null ? zoomControlsViewModelTiltType.getValue() : null);
        }
        // 0x183b joins 0x1000, the browse-map model bit 0x800 and its five field bits 0x1, 0x2,
        // 0x8, 0x10 and 0x20, so this block is skipped unless one of them is set; each inner block
        // then tests 0x1800 plus its own bit.
        if ((dirtyFlags & 0x183bL) != 0) {


            if ((dirtyFlags & 0x1801L) != 0) {
                    // read BrowseMapFragmentViewModel.compassEnabled
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> BrowseMapFragmentViewModelCompassEnabled = null;
                    // read BrowseMapFragmentViewModel.compassEnabled.value
                    boolean BrowseMapFragmentViewModelCompassEnabledValue = false;
                    // read BrowseMapFragmentViewModel != null ? BrowseMapFragmentViewModel.compassEnabled : null
                    boolean BrowseMapFragmentViewModelJavaLangObjectNull = false;

                    // The null check is repeated for each property. With no browse-map model each
                    // of slots 0, 1, 3, 4 and 5 is unregistered and each Boolean unboxes to false.
                    BrowseMapFragmentViewModelJavaLangObjectNull = (browseMapFragmentViewModel) != (null);
                    if (BrowseMapFragmentViewModelJavaLangObjectNull) {
                        BrowseMapFragmentViewModelCompassEnabled = browseMapFragmentViewModel.getCompassEnabled();
                    }
                    updateLiveDataRegistration(0, BrowseMapFragmentViewModelCompassEnabled);

                    BrowseMapFragmentViewModelCompassEnabledValue = androidx.databinding.ViewDataBinding.safeUnbox(BrowseMapFragmentViewModelCompassEnabled != null ? BrowseMapFragmentViewModelCompassEnabled.getValue() : null);
                if((dirtyFlags & 0x1801L) != 0) {
                    if(BrowseMapFragmentViewModelCompassEnabledValue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // false, whether from a missing model or a null value, maps to GONE, so the
                    // compass stays hidden until compassEnabled holds true.
                    BrowseMapFragmentViewModelCompassEnabledValueViewVISIBLEViewGONE = ((BrowseMapFragmentViewModelCompassEnabledValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    // read BrowseMapFragmentViewModel.compassHideIfNorthUp
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> BrowseMapFragmentViewModelCompassHideIfNorthUp = null;
                    // read BrowseMapFragmentViewModel != null ? BrowseMapFragmentViewModel.compassHideIfNorthUp : null
                    boolean BrowseMapFragmentViewModelJavaLangObjectNull1 = false;

                    BrowseMapFragmentViewModelJavaLangObjectNull1 = (browseMapFragmentViewModel) != (null);
                    if (BrowseMapFragmentViewModelJavaLangObjectNull1) {
                        BrowseMapFragmentViewModelCompassHideIfNorthUp = browseMapFragmentViewModel.getCompassHideIfNorthUp();
                    }
                    // Slot 1; the unboxed value goes to the compass directly with no visibility
                    // mapping, and null becomes false.
                    updateLiveDataRegistration(1, BrowseMapFragmentViewModelCompassHideIfNorthUp);

                    BrowseMapFragmentViewModelCompassHideIfNorthUpValue = androidx.databinding.ViewDataBinding.safeUnbox(BrowseMapFragmentViewModelCompassHideIfNorthUp != null ? BrowseMapFragmentViewModelCompassHideIfNorthUp.getValue() : null);
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    // read BrowseMapFragmentViewModel.zoomControlsEnabled
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> BrowseMapFragmentViewModelZoomControlsEnabled = null;
                    // read BrowseMapFragmentViewModel.zoomControlsEnabled.value
                    boolean BrowseMapFragmentViewModelZoomControlsEnabledValue = false;
                    // read BrowseMapFragmentViewModel != null ? BrowseMapFragmentViewModel.zoomControlsEnabled : null
                    boolean BrowseMapFragmentViewModelJavaLangObjectNull2 = false;

                    BrowseMapFragmentViewModelJavaLangObjectNull2 = (browseMapFragmentViewModel) != (null);
                    if (BrowseMapFragmentViewModelJavaLangObjectNull2) {
                        BrowseMapFragmentViewModelZoomControlsEnabled = browseMapFragmentViewModel.getZoomControlsEnabled();
                    }
                    // Slot 3 tracks zoomControlsEnabled.
                    updateLiveDataRegistration(3, BrowseMapFragmentViewModelZoomControlsEnabled);

                    BrowseMapFragmentViewModelZoomControlsEnabledValue = androidx.databinding.ViewDataBinding.safeUnbox(BrowseMapFragmentViewModelZoomControlsEnabled != null ? BrowseMapFragmentViewModelZoomControlsEnabled.getValue() : null);
                if((dirtyFlags & 0x1808L) != 0) {
                    if(BrowseMapFragmentViewModelZoomControlsEnabledValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // Example: a value of true gives VISIBLE; false, null or no model gives GONE
                    // for the zoom menu.
                    BrowseMapFragmentViewModelZoomControlsEnabledValueViewVISIB4 = ((BrowseMapFragmentViewModelZoomControlsEnabledValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    // read BrowseMapFragmentViewModel.searchEnabled
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> BrowseMapFragmentViewModelSearchEnabled = null;
                    // read BrowseMapFragmentViewModel.searchEnabled.value
                    boolean BrowseMapFragmentViewModelSearchEnabledValue = false;
                    // read BrowseMapFragmentViewModel != null ? BrowseMapFragmentViewModel.searchEnabled : null
                    boolean BrowseMapFragmentViewModelJavaLangObjectNull3 = false;

                    BrowseMapFragmentViewModelJavaLangObjectNull3 = (browseMapFragmentViewModel) != (null);
                    if (BrowseMapFragmentViewModelJavaLangObjectNull3) {
                        BrowseMapFragmentViewModelSearchEnabled = browseMapFragmentViewModel.getSearchEnabled();
                    }
                    // Slot 4 tracks searchEnabled.
                    updateLiveDataRegistration(4, BrowseMapFragmentViewModelSearchEnabled);

                    BrowseMapFragmentViewModelSearchEnabledValue = androidx.databinding.ViewDataBinding.safeUnbox(BrowseMapFragmentViewModelSearchEnabled != null ? BrowseMapFragmentViewModelSearchEnabled.getValue() : null);
                if((dirtyFlags & 0x1810L) != 0) {
                    if(BrowseMapFragmentViewModelSearchEnabledValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // The same Boolean-to-visibility rule applies to the search button: only true
                    // shows it.
                    BrowseMapFragmentViewModelSearchEnabledValueViewVISIBLEViewG = ((BrowseMapFragmentViewModelSearchEnabledValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    // read BrowseMapFragmentViewModel.positionLockFabEnabled
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> BrowseMapFragmentViewModelPositionLockFabEnabled = null;
                    // read BrowseMapFragmentViewModel.positionLockFabEnabled.value
                    boolean BrowseMapFragmentViewModelPositionLockFabEnabledValue = false;
                    // read BrowseMapFragmentViewModel != null ? BrowseMapFragmentViewModel.positionLockFabEnabled : null
                    boolean BrowseMapFragmentViewModelJavaLangObjectNull4 = false;

                    BrowseMapFragmentViewModelJavaLangObjectNull4 = (browseMapFragmentViewModel) != (null);
                    if (BrowseMapFragmentViewModelJavaLangObjectNull4) {
                        BrowseMapFragmentViewModelPositionLockFabEnabled = browseMapFragmentViewModel.getPositionLockFabEnabled();
                    }
                    // Slot 5 tracks positionLockFabEnabled.
                    updateLiveDataRegistration(5, BrowseMapFragmentViewModelPositionLockFabEnabled);

                    BrowseMapFragmentViewModelPositionLockFabEnabledValue = androidx.databinding.ViewDataBinding.safeUnbox(BrowseMapFragmentViewModelPositionLockFabEnabled != null ? BrowseMapFragmentViewModelPositionLockFabEnabled.getValue() : null);
                if((dirtyFlags & 0x1820L) != 0) {
                    if(BrowseMapFragmentViewModelPositionLockFabEnabledValue) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // Only true makes the position-lock button VISIBLE; anything else gives GONE.
                    BrowseMapFragmentViewModelPositionLockFabEnabledValueViewVI6 = ((BrowseMapFragmentViewModelPositionLockFabEnabledValue) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // The click listeners are attached only on a full invalidation. They need no refresh when
        // a model is replaced, because the dispatch method reads the current model on each click.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.compassView.setOnClickListener(mCallback1);
            this.positionLockFab.setOnClickListener(mCallback2);
            this.searchFab.setOnClickListener(mCallback3);
        }
        // Rotation is applied only when the build SDK level is 11 or higher, the level that added
        // View.setRotation; below that the angle is read but not applied.
        if ((dirtyFlags & 0x1180L) != 0) {
            // api target 11

            if(getBuildSdkInt() >= 11) {

                this.compassView.setRotation(compassViewModelRotationValue);
            }
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            // Visibility is set independently of rotation and north-up, so those are still updated
            // while the compass is GONE.
            this.compassView.setVisibility(BrowseMapFragmentViewModelCompassEnabledValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            // Runs on 0x1802 alone, so a change to compassHideIfNorthUp does not touch visibility
            // or rotation.
            this.compassView.setHideCompassIfNorthUpAllowed(BrowseMapFragmentViewModelCompassHideIfNorthUpValue);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            // Like the other visibility updates, this runs only when its own bit, the browse-map
            // model bit or the full-invalidation bit is set.
            this.positionLockFab.setVisibility(BrowseMapFragmentViewModelPositionLockFabEnabledValueViewVI6);
        }
        if ((dirtyFlags & 0x1204L) != 0) {

            // Receives 0 when either the model or its current value is null.
            this.positionLockFab.setState(positionLockFabViewModelCurrentStateValue);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            this.searchFab.setVisibility(BrowseMapFragmentViewModelSearchEnabledValueViewVISIBLEViewG);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            // Only the menu's visibility depends on zoomControlsEnabled; its listener and tilt
            // type are set in separate blocks.
            this.zoomControlsMenu.setVisibility(BrowseMapFragmentViewModelZoomControlsEnabledValueViewVISIB4);
        }
        if ((dirtyFlags & 0x1400L) != 0) {

            // The zoom model itself becomes the menu's listener, so a null model passes null. This
            // reruns only on 0x400 or 0x1000, not when tiltType changes.
            this.zoomControlsMenu.setInteractionListener(zoomControlsViewModel);
        }
        if ((dirtyFlags & 0x1440L) != 0) {

            // Runs when the zoom model is replaced, on full invalidation, or when tiltType changes
            // through slot 6.
            this.zoomControlsMenu.setTiltType(zoomControlsViewModelTiltTypeValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // browseMapFragmentViewModel
        com.brilabex.maps.module.browsemap.viewmodel.BrowseMapFragmentViewModel browseMapFragmentViewModel = mBrowseMapFragmentViewModel;
        // browseMapFragmentViewModel != null
        boolean browseMapFragmentViewModelJavaLangObjectNull = false;
        // positionLockFabViewModel != null
        boolean positionLockFabViewModelJavaLangObjectNull = false;
        // compassViewModel
        com.brilabex.maps.uikit.viewmodels.compass.CompassViewModel compassViewModel = mCompassViewModel;
        // compassViewModel != null
        boolean compassViewModelJavaLangObjectNull = false;
        // positionLockFabViewModel
        com.brilabex.maps.uikit.viewmodels.positionlockfab.PositionLockFabViewModel positionLockFabViewModel = mPositionLockFabViewModel;



        // sourceId is the number each OnClickListener was built with: 3 search, 2 position lock, 1
        // compass. The models were copied to locals above, so a setter running at the same time
        // cannot turn one to null between its check and its call; with no model set, the click
        // does nothing.
        switch(sourceId) {
            case 3: {
                // Listener - browseMapFragmentViewModel != null
                browseMapFragmentViewModelJavaLangObjectNull = (browseMapFragmentViewModel) != (null);
                // Forwards the search-button click to the browse-map model rather than to a model
                // of its own.
                if (browseMapFragmentViewModelJavaLangObjectNull) {

                    // method invoke
                    browseMapFragmentViewModel.onSearchFabClick();
                }


                break;
            }
            case 2: {
                // Listener - positionLockFabViewModel != null
                positionLockFabViewModelJavaLangObjectNull = (positionLockFabViewModel) != (null);
                // Only the position-lock model handles this click; the browse-map model is not
                // consulted.
                if (positionLockFabViewModelJavaLangObjectNull) {

                    // method invoke
                    positionLockFabViewModel.onClick();
                }


                break;
            }
            case 1: {
                // Listener - compassViewModel != null
                compassViewModelJavaLangObjectNull = (compassViewModel) != (null);
                // Compass clicks reach the compass model only when one has been set.
                if (compassViewModelJavaLangObjectNull) {

                    // method invoke
                    compassViewModel.onClick();
                }


                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): browseMapFragmentViewModel.compassEnabled
        flag 1 (0x2L): browseMapFragmentViewModel.compassHideIfNorthUp
        flag 2 (0x4L): positionLockFabViewModel.currentState
        flag 3 (0x8L): browseMapFragmentViewModel.zoomControlsEnabled
        flag 4 (0x10L): browseMapFragmentViewModel.searchEnabled
        flag 5 (0x20L): browseMapFragmentViewModel.positionLockFabEnabled
        flag 6 (0x40L): zoomControlsViewModel.tiltType
        flag 7 (0x80L): compassViewModel.rotation
        flag 8 (0x100L): compassViewModel
        flag 9 (0x200L): positionLockFabViewModel
        flag 10 (0x400L): zoomControlsViewModel
        flag 11 (0x800L): browseMapFragmentViewModel
        flag 12 (0x1000L): all bindings
        flag 13 (0x2000L): browseMapFragmentViewModel.searchEnabled ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): browseMapFragmentViewModel.searchEnabled ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): browseMapFragmentViewModel.positionLockFabEnabled ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): browseMapFragmentViewModel.positionLockFabEnabled ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): browseMapFragmentViewModel.compassEnabled ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): browseMapFragmentViewModel.compassEnabled ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): browseMapFragmentViewModel.zoomControlsEnabled ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): browseMapFragmentViewModel.zoomControlsEnabled ? View.VISIBLE : View.GONE
    flag mapping end*/
}
