/*
 * Binds a place-detail layout to a PlaceDetailInternalViewModel. It pushes the model's nine
 * LiveData values (title, subtitle, phone, email, URL, coordinates, navigation flag, content
 * visibility and view-switcher index) into fourteen mapped views, and sends seven click sources
 * back to the model. A long dirty mask is shared by every path. setViewModel, invalidateAll and
 * the LiveData change handlers only set bits and request a rebind. executeBindings later takes and
 * clears the mask, re-reads only the LiveData whose bits are set and touches only the matching
 * views. Clicks go through numbered OnClickListener instances into _internalCallbackOnClick, which
 * picks the view-model handler by number.
 */
package com.brilabex.maps.uikit.views.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brilabex.maps.uikit.views.BR;
import com.brilabex.maps.uikit.views.R;
import com.brilabex.maps.uikit.views.placedetail.binding.BindingAdaptersKt;

/**
 * Implements OnClickListener.Listener so each of the seven callbacks built in the constructor can
 * report its fixed source id back to _internalCallbackOnClick.
 */
public class LayoutPlaceDetailInternalBindingImpl extends LayoutPlaceDetailInternalBinding implements com.brilabex.maps.uikit.views.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the binding array for views located by id. The location icon and
     * title land in slots 12 and 13, which the private constructor passes to the superclass as the
     * ImageView and TextView in those positions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.placeDetailItemLocationIcon, 12);
        sViewsWithIds.put(R.id.placeDetailItemLocationTitle, 13);
    }
    /**
     * Each mCallback field is a listener whose suffix is its source id. All seven are assigned
     * once in the constructor and attached only on the initial binding pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Collects the root's views into a 14-slot array through mapBindings, using sViewsWithIds for
     * slots 12 and 13, then hands the array to the private constructor.
     */
    public LayoutPlaceDetailInternalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutPlaceDetailInternalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the local field count, one slot per observed LiveData (ids 0-8 in onFieldChange
        // and updateLiveDataRegistration). Each cast fixes which array slot becomes which
        // superclass view field, so the slot order must match the layout mapping.
        super(bindingComponent, root, 9
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.ViewAnimator) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.brilabex.maps.uikit.views.common.ExtendedFloatingActionButton) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags mapBindings used to find each bound view. setRootTag then marks the root
        // so this binding can be looked up from it.
        this.placeDetailAdditionalContentGroup.setTag(null);
        this.placeDetailContainer.setTag(null);
        this.placeDetailHandleView.setTag(null);
        this.placeDetailItemEmail.setTag(null);
        this.placeDetailItemLocationContainer.setTag(null);
        this.placeDetailItemLocationSubtitle.setTag(null);
        this.placeDetailItemPhone.setTag(null);
        this.placeDetailItemWeb.setTag(null);
        this.placeDetailNavigationButton.setTag(null);
        this.placeDetailSubtitleTextView.setTag(null);
        this.placeDetailTitleSubtitleContainer.setTag(null);
        this.placeDetailTitleTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.brilabex.maps.uikit.views.generated.callback.OnClickListener(this, 6);
        mCallback2 = new com.brilabex.maps.uikit.views.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.brilabex.maps.uikit.views.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.brilabex.maps.uikit.views.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.brilabex.maps.uikit.views.generated.callback.OnClickListener(this, 4);
        mCallback7 = new com.brilabex.maps.uikit.views.generated.callback.OnClickListener(this, 7);
        mCallback3 = new com.brilabex.maps.uikit.views.generated.callback.OnClickListener(this, 3);
        // Runs last, after every final field is assigned, so the first binding pass can attach the
        // listeners and read every LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is the initial-binding bit alone. Every section mask in executeBindings
                // (0x601 through 0x700) and the outer 0x7ff test contain 0x400, so this one bit
                // makes the next pass re-read all nine LiveData, update every view and attach the
                // click listeners.
                mDirtyFlags = 0x400L;
        }
        // Schedules a binding pass instead of updating views here. Several invalidations before
        // that pass collapse into one executeBindings call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a change has been recorded that executeBindings has not yet consumed.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. Any other id returns false without storing anything. A
        // value of the wrong type under BR.viewModel fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.brilabex.maps.uikit.views.placedetail.viewmodel.PlaceDetailInternalViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brilabex.maps.uikit.views.placedetail.viewmodel.PlaceDetailInternalViewModel ViewModel) {
        // Bit 9 (0x200) is part of every section mask in executeBindings, so a new view model
        // makes the next pass fetch and re-register all nine LiveData, dropping observation of the
        // old model's LiveData. Passing null leaves every LiveData local null. The views then get
        // defaults: null texts, child index 0 and the navigation button, location container and
        // additional group set to GONE.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        // The mask was already updated under the lock, so the pass this schedules sees bit 9.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Each handler sets bit 1 <<
        // id (slot 3 sets 0x8). Returning true tells the base class the binding is dirty and needs
        // a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContentViewSwitcherIndex((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitleText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTitleText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPhoneText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelEmailText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelUrlText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelNavigationButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelContentContainerVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelCoordinatesText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        // A slot outside 0-8 reports no change, so no rebind is requested.
        return false;
    }
    /**
     * Reacts only to BR._all, the field id LiveData value changes arrive with, and ignores other
     * ids. Bit 0x1 makes the next pass recompute the ViewAnimator's displayed child.
     */
    private boolean onChangeViewModelContentViewSwitcherIndex(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelContentViewSwitcherIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 refreshes the subtitle's text and its visibility together.
     */
    private boolean onChangeViewModelSubtitleText(androidx.lifecycle.LiveData<java.lang.String> ViewModelSubtitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes only the title text.
     */
    private boolean onChangeViewModelTitleText(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 recomputes the state passed to setPlaceDetailItemState for the phone item.
     */
    private boolean onChangeViewModelPhoneText(androidx.lifecycle.LiveData<java.lang.String> ViewModelPhoneText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 recomputes the state passed to setPlaceDetailItemState for the email item.
     */
    private boolean onChangeViewModelEmailText(androidx.lifecycle.LiveData<java.lang.String> ViewModelEmailText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 recomputes the state passed to setPlaceDetailItemState for the web item.
     */
    private boolean onChangeViewModelUrlText(androidx.lifecycle.LiveData<java.lang.String> ViewModelUrlText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 recomputes the navigation button's visibility.
     */
    private boolean onChangeViewModelNavigationButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelNavigationButtonEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 recomputes the visibility of the additional content group.
     */
    private boolean onChangeViewModelContentContainerVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelContentContainerVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 refreshes both the location container's visibility and its subtitle text.
     */
    private boolean onChangeViewModelCoordinatesText(androidx.lifecycle.LiveData<java.lang.String> ViewModelCoordinatesText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets a
        // fresh bit and triggers another rebind rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start at null, false or 0. When the view model or one of its LiveData is
        // null, the defaults are what reach the views.
        java.lang.String viewModelTitleTextGetValue = null;
        int booleanUnboxViewModelContentViewSwitcherIndexGetValue = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNavigationButtonEnabledGetValue = false;
        boolean viewModelPhoneTextGetValueIsEmpty = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitleText = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEmailText = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelContentViewSwitcherIndex = null;
        java.lang.Integer viewModelContentViewSwitcherIndexGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelContentContainerVisible = null;
        java.lang.Boolean viewModelContentContainerVisibleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCoordinatesText = null;
        com.brilabex.maps.uikit.views.placedetail.viewmodel.PlaceDetailInternalViewModel viewModel = mViewModel;
        boolean viewModelUrlTextGetValueIsEmpty = false;
        java.lang.String viewModelSubtitleTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNavigationButtonEnabled = null;
        java.lang.Boolean viewModelNavigationButtonEnabledGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelContentContainerVisibleGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPhoneText = null;
        java.lang.String viewModelPhoneTextGetValue = null;
        java.lang.String viewModelEmailTextGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelContentContainerVisibleGetValueViewVISIBLEViewGONE = 0;
        java.lang.String viewModelCoordinatesTextGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelNavigationButtonEnabledGetValueViewVISIBLEViewGONE = 0;
        boolean viewModelSubtitleTextGetValueIsEmpty = false;
        int viewModelSubtitleTextGetValueIsEmptyViewGONEViewVISIBLE = 0;
        boolean viewModelEmailTextGetValueIsEmpty = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSubtitleText = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUrlText = null;
        boolean viewModelCoordinatesTextGetValueIsEmpty = false;
        int viewModelCoordinatesTextGetValueIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String viewModelUrlTextGetValue = null;

        // 0x7ff spans bits 0-10. Any set bit means at least one LiveData must be read before the
        // view updates below.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 combines field bit 0 with the view-model bit 9 and initial bit 10. Each later
            // section uses the same pattern with its own field bit, so it runs after a value
            // change, a new view model or a full invalidation.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentViewSwitcherIndex
                        viewModelContentViewSwitcherIndex = viewModel.getContentViewSwitcherIndex();
                    }
                    // Registers slot 0 against the current LiveData so a later value change calls
                    // onFieldChange(0, ...). When the LiveData is null, any earlier registration
                    // for that slot is dropped.
                    updateLiveDataRegistration(0, viewModelContentViewSwitcherIndex);


                    if (viewModelContentViewSwitcherIndex != null) {
                        // read viewModel.contentViewSwitcherIndex.getValue()
                        viewModelContentViewSwitcherIndexGetValue = viewModelContentViewSwitcherIndex.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.contentViewSwitcherIndex.getValue())
                    booleanUnboxViewModelContentViewSwitcherIndexGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentViewSwitcherIndexGetValue);
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitleText
                        viewModelSubtitleText = viewModel.getSubtitleText();
                    }
                    updateLiveDataRegistration(1, viewModelSubtitleText);


                    if (viewModelSubtitleText != null) {
                        // read viewModel.subtitleText.getValue()
                        viewModelSubtitleTextGetValue = viewModelSubtitleText.getValue();
                    }


                    // read TextUtils.isEmpty(viewModel.subtitleText.getValue())
                    viewModelSubtitleTextGetValueIsEmpty = android.text.TextUtils.isEmpty(viewModelSubtitleTextGetValue);
                if((dirtyFlags & 0x602L) != 0) {
                    if(viewModelSubtitleTextGetValueIsEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read TextUtils.isEmpty(viewModel.subtitleText.getValue()) ? View.GONE : View.VISIBLE
                    viewModelSubtitleTextGetValueIsEmptyViewGONEViewVISIBLE = ((viewModelSubtitleTextGetValueIsEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleText
                        viewModelTitleText = viewModel.getTitleText();
                    }
                    updateLiveDataRegistration(2, viewModelTitleText);


                    if (viewModelTitleText != null) {
                        // read viewModel.titleText.getValue()
                        viewModelTitleTextGetValue = viewModelTitleText.getValue();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneText
                        viewModelPhoneText = viewModel.getPhoneText();
                    }
                    updateLiveDataRegistration(3, viewModelPhoneText);


                    if (viewModelPhoneText != null) {
                        // read viewModel.phoneText.getValue()
                        viewModelPhoneTextGetValue = viewModelPhoneText.getValue();
                    }


                    // read !TextUtils.isEmpty(viewModel.phoneText.getValue())
                    viewModelPhoneTextGetValueIsEmpty = !android.text.TextUtils.isEmpty(viewModelPhoneTextGetValue);
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailText
                        viewModelEmailText = viewModel.getEmailText();
                    }
                    updateLiveDataRegistration(4, viewModelEmailText);


                    if (viewModelEmailText != null) {
                        // read viewModel.emailText.getValue()
                        viewModelEmailTextGetValue = viewModelEmailText.getValue();
                    }


                    // read !TextUtils.isEmpty(viewModel.emailText.getValue())
                    viewModelEmailTextGetValueIsEmpty = !android.text.TextUtils.isEmpty(viewModelEmailTextGetValue);
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.urlText
                        viewModelUrlText = viewModel.getUrlText();
                    }
                    updateLiveDataRegistration(5, viewModelUrlText);


                    if (viewModelUrlText != null) {
                        // read viewModel.urlText.getValue()
                        viewModelUrlTextGetValue = viewModelUrlText.getValue();
                    }


                    // read !TextUtils.isEmpty(viewModel.urlText.getValue())
                    viewModelUrlTextGetValueIsEmpty = !android.text.TextUtils.isEmpty(viewModelUrlTextGetValue);
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.navigationButtonEnabled
                        viewModelNavigationButtonEnabled = viewModel.getNavigationButtonEnabled();
                    }
                    updateLiveDataRegistration(6, viewModelNavigationButtonEnabled);


                    if (viewModelNavigationButtonEnabled != null) {
                        // read viewModel.navigationButtonEnabled.getValue()
                        viewModelNavigationButtonEnabledGetValue = viewModelNavigationButtonEnabled.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.navigationButtonEnabled.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelNavigationButtonEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNavigationButtonEnabledGetValue);
                if((dirtyFlags & 0x640L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelNavigationButtonEnabledGetValue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.navigationButtonEnabled.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelNavigationButtonEnabledGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelNavigationButtonEnabledGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentContainerVisible
                        viewModelContentContainerVisible = viewModel.getContentContainerVisible();
                    }
                    updateLiveDataRegistration(7, viewModelContentContainerVisible);


                    if (viewModelContentContainerVisible != null) {
                        // read viewModel.contentContainerVisible.getValue()
                        viewModelContentContainerVisibleGetValue = viewModelContentContainerVisible.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.contentContainerVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelContentContainerVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentContainerVisibleGetValue);
                if((dirtyFlags & 0x680L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelContentContainerVisibleGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.contentContainerVisible.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelContentContainerVisibleGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelContentContainerVisibleGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.coordinatesText
                        viewModelCoordinatesText = viewModel.getCoordinatesText();
                    }
                    updateLiveDataRegistration(8, viewModelCoordinatesText);


                    if (viewModelCoordinatesText != null) {
                        // read viewModel.coordinatesText.getValue()
                        viewModelCoordinatesTextGetValue = viewModelCoordinatesText.getValue();
                    }


                    // read TextUtils.isEmpty(viewModel.coordinatesText.getValue())
                    viewModelCoordinatesTextGetValueIsEmpty = android.text.TextUtils.isEmpty(viewModelCoordinatesTextGetValue);
                if((dirtyFlags & 0x700L) != 0) {
                    if(viewModelCoordinatesTextGetValueIsEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read TextUtils.isEmpty(viewModel.coordinatesText.getValue()) ? View.GONE : View.VISIBLE
                    viewModelCoordinatesTextGetValueIsEmptyViewGONEViewVISIBLE = ((viewModelCoordinatesTextGetValueIsEmpty) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // View updates follow. Each block runs only when its own field bit, bit 9 or bit 10 is
        // set, so views whose data did not change are not touched.
        if ((dirtyFlags & 0x680L) != 0) {

            this.placeDetailAdditionalContentGroup.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelContentContainerVisibleGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // The index goes straight to the ViewAnimator. When there is no value it is 0, so the
            // first child is shown.
            this.placeDetailContainer.setDisplayedChild(booleanUnboxViewModelContentViewSwitcherIndexGetValue);
        }
        // Only the initial-binding bit attaches listeners, so this happens once per invalidateAll.
        // A later setViewModel needs no reattachment because each click reads mViewModel when it
        // fires.
        if ((dirtyFlags & 0x400L) != 0) {

            // Source mapping: handle 1, title/subtitle container 2, web 3, phone 4, email 5,
            // location container 6, navigation button 7. Sources 1 and 2 both end in
            // onHeaderClick.
            this.placeDetailHandleView.setOnClickListener(mCallback1);
            this.placeDetailItemEmail.setOnClickListener(mCallback5);
            this.placeDetailItemLocationContainer.setOnClickListener(mCallback6);
            this.placeDetailItemPhone.setOnClickListener(mCallback4);
            this.placeDetailItemWeb.setOnClickListener(mCallback3);
            this.placeDetailNavigationButton.setOnClickListener(mCallback7);
            this.placeDetailTitleSubtitleContainer.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // Receives true when the email text is non-empty.
            BindingAdaptersKt.setPlaceDetailItemState(this.placeDetailItemEmail, viewModelEmailTextGetValueIsEmpty);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            this.placeDetailItemLocationContainer.setVisibility(viewModelCoordinatesTextGetValueIsEmptyViewGONEViewVISIBLE);
            // Shows the same coordinates value whose emptiness set the container's visibility just
            // above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.placeDetailItemLocationSubtitle, viewModelCoordinatesTextGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // Receives true when the phone text is non-empty.
            BindingAdaptersKt.setPlaceDetailItemState(this.placeDetailItemPhone, viewModelPhoneTextGetValueIsEmpty);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // Receives true when the URL text is non-empty.
            BindingAdaptersKt.setPlaceDetailItemState(this.placeDetailItemWeb, viewModelUrlTextGetValueIsEmpty);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            this.placeDetailNavigationButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelNavigationButtonEnabledGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.placeDetailSubtitleTextView, viewModelSubtitleTextGetValue);
            // Text and visibility come from the same value, so an empty subtitle is both blank and
            // GONE.
            this.placeDetailSubtitleTextView.setVisibility(viewModelSubtitleTextGetValueIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.placeDetailTitleTextView, viewModelTitleTextGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 6, the location container, calls onCoordinatesClick.
            case 6: {
                // viewModel
                com.brilabex.maps.uikit.views.placedetail.viewmodel.PlaceDetailInternalViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCoordinatesClick();
                }
                break;
            }
            // Source 2, the title/subtitle container, shares onHeaderClick with the handle.
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.brilabex.maps.uikit.views.placedetail.viewmodel.PlaceDetailInternalViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onHeaderClick();
                }
                break;
            }
            // Source 5, the email item, calls onEmailClick.
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.brilabex.maps.uikit.views.placedetail.viewmodel.PlaceDetailInternalViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onEmailClick();
                }
                break;
            }
            // Source 1, the handle view, calls onHeaderClick.
            case 1: {
                // viewModel
                com.brilabex.maps.uikit.views.placedetail.viewmodel.PlaceDetailInternalViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onHeaderClick();
                }
                break;
            }
            // Source 4, the phone item, calls onPhoneNumberClick.
            case 4: {
                // viewModel
                com.brilabex.maps.uikit.views.placedetail.viewmodel.PlaceDetailInternalViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPhoneNumberClick();
                }
                break;
            }
            // Source 7, the navigation button, calls onNavigationButtonClick.
            case 7: {
                // viewModel
                com.brilabex.maps.uikit.views.placedetail.viewmodel.PlaceDetailInternalViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onNavigationButtonClick();
                }
                break;
            }
            // Source 3, the web item, calls onWebUrlClick.
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.brilabex.maps.uikit.views.placedetail.viewmodel.PlaceDetailInternalViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onWebUrlClick();
                }
                break;
            }
        }
    }
    // dirty flags: bits 0-8 are the observed LiveData fields, bit 9 the view model, bit 10 the initial binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
