/*
 * Binds two view models to one SimplifiedSignpostView, the root view. The signpost view model
 * supplies six LiveData values: distance, instruction text, primary direction, secondary
 * direction, secondary direction text and secondary container visibility. The navigation fragment
 * view model supplies a signpostEnabled flag that shows or hides the whole view. Setters and
 * LiveData change callbacks only set bits in a shared dirty mask under the instance lock and
 * request a rebind. executeBindings later takes and clears that mask, re-reads only the values
 * whose bits are set, moves the LiveData observers, and pushes the values into the view. The
 * invalidate-all bit 0x200 is part of every mask tested there, so setting it alone refreshes
 * everything.
 */
package com.brilabex.maps.module.navigation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brilabex.maps.module.navigation.BR;

public class LayoutSignpostSimplifiedViewStubBindingImpl extends LayoutSignpostSimplifiedViewStubBinding  {

    /**
     * Both tables are null because this layout has no included layouts and no child views with
     * ids, so mapBindings only has the root to place.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.brilabex.maps.uikit.views.navigation.signpost.SimplifiedSignpostView mboundView0;

    /**
     * mapBindings fills an array of one slot, with the root view at index 0, which the private
     * constructor casts to the signpost view.
     */
    public LayoutSignpostSimplifiedViewStubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutSignpostSimplifiedViewStubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable fields this binding tracks, matching localFieldId 0 to
        // 6 in onFieldChange and the ids given to updateLiveDataRegistration.
        super(bindingComponent, root, 7
            );
        this.mboundView0 = (com.brilabex.maps.uikit.views.navigation.signpost.SimplifiedSignpostView) bindings[0];
        // The view's tag is cleared once the view is mapped, and setRootTag then attaches this
        // binding to the root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass reads and applies every value,
        // even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is plain assignment rather than OR because 0x200 alone is enough. For
                // example, 0x200 & 0x281 = 0x200, which is nonzero, so every branch in
                // executeBindings runs.
                mDirtyFlags = 0x200L;
        }
        // requestRebind schedules executeBindings instead of running it here, so several
        // invalidations in a row cost one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This is true whenever any dirty bit is still set. There are no included child bindings
        // to ask as well.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than the two view-model variables leave this false, so callers can tell that
        // the layout does not use that variable. A value of the wrong type fails in the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.signpostViewModel == variableId) {
            setSignpostViewModel((com.brilabex.maps.uikit.viewmodels.navigation.signpost.SimplifiedSignpostViewModel) variable);
        }
        else if (BR.navigationFragmentViewModel == variableId) {
            setNavigationFragmentViewModel((com.brilabex.maps.module.navigation.viewmodel.NavigationFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSignpostViewModel(@Nullable com.brilabex.maps.uikit.viewmodels.navigation.signpost.SimplifiedSignpostViewModel SignpostViewModel) {
        // The reference is stored before the bit is set, so a pass triggered by that bit sees the
        // new model. Bit 0x80 is in each of the six signpost masks (0x281 through 0x2c0), so
        // swapping the model re-reads all six LiveData and moves their observers.
        this.mSignpostViewModel = SignpostViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.signpostViewModel);
        super.requestRebind();
    }
    @Override
    public void setNavigationFragmentViewModel(@Nullable com.brilabex.maps.module.navigation.viewmodel.NavigationFragmentViewModel NavigationFragmentViewModel) {
        // Bit 0x100 appears only in the mask 0x310, so a new navigation view model refreshes only
        // the root's visibility.
        this.mNavigationFragmentViewModel = NavigationFragmentViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.navigationFragmentViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration for that LiveData. Returning
        // true tells the base class the binding is now dirty so that it requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSignpostViewModelSecondaryDirectionText((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeSignpostViewModelInstructionText((androidx.lifecycle.LiveData<com.brilabex.maps.uikit.views.common.utils.TextHolder>) object, fieldId);
            case 2 :
                return onChangeSignpostViewModelSecondaryDirection((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeSignpostViewModelDistance((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeNavigationFragmentViewModelSignpostEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeSignpostViewModelPrimaryDirection((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeSignpostViewModelSecondaryDirectionContainerVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        // Any id outside 0 to 6 is not one of this binding's fields, so nothing is marked dirty.
        return false;
    }
    private boolean onChangeSignpostViewModelSecondaryDirectionText(androidx.lifecycle.LiveData<java.lang.Integer> SignpostViewModelSecondaryDirectionText, int fieldId) {
        // LiveData changes arrive with BR._all as the field id, so only that id sets the bit. Any
        // other id returns false and leaves the mask untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignpostViewModelInstructionText(androidx.lifecycle.LiveData<com.brilabex.maps.uikit.views.common.utils.TextHolder> SignpostViewModelInstructionText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignpostViewModelSecondaryDirection(androidx.lifecycle.LiveData<java.lang.Integer> SignpostViewModelSecondaryDirection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignpostViewModelDistance(androidx.lifecycle.LiveData<java.lang.String> SignpostViewModelDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavigationFragmentViewModelSignpostEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> NavigationFragmentViewModelSignpostEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignpostViewModelPrimaryDirection(androidx.lifecycle.LiveData<java.lang.Integer> SignpostViewModelPrimaryDirection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignpostViewModelSecondaryDirectionContainerVisible(androidx.lifecycle.LiveData<java.lang.Boolean> SignpostViewModelSecondaryDirectionContainerVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed in one locked step. A change that lands during this pass
        // sets a fresh bit and schedules another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> signpostViewModelSecondaryDirectionText = null;
        java.lang.Integer signpostViewModelSecondaryDirectionTextGetValue = null;
        com.brilabex.maps.uikit.viewmodels.navigation.signpost.SimplifiedSignpostViewModel signpostViewModel = mSignpostViewModel;
        androidx.lifecycle.LiveData<com.brilabex.maps.uikit.views.common.utils.TextHolder> signpostViewModelInstructionText = null;
        java.lang.Boolean signpostViewModelSecondaryDirectionContainerVisibleGetValue = null;
        int signpostViewModelSecondaryDirectionTextGetValueUnbox = 0;
        boolean navigationFragmentViewModelSignpostEnabledGetValueUnbox = false;
        java.lang.Boolean navigationFragmentViewModelSignpostEnabledGetValue = null;
        int signpostViewModelSecondaryDirectionUnbox = 0;
        com.brilabex.maps.uikit.views.common.utils.TextHolder signpostViewModelInstructionTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> navigationFragmentViewModelSignpostEnabled = null;
        int navigationFragmentViewModelSignpostEnabledViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> signpostViewModelSecondaryDirection = null;
        int signpostViewModelPrimaryDirectionUnbox = 0;
        java.lang.Integer signpostViewModelSecondaryDirectionGetValue = null;
        boolean signpostViewModelSecondaryDirectionContainerVisibleGetValueUnbox = false;
        androidx.lifecycle.LiveData<java.lang.Integer> signpostViewModelPrimaryDirection = null;
        java.lang.Integer signpostViewModelPrimaryDirectionGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> signpostViewModelDistance = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> signpostViewModelSecondaryDirectionContainerVisible = null;
        java.lang.String signpostViewModelDistanceGetValue = null;
        com.brilabex.maps.module.navigation.viewmodel.NavigationFragmentViewModel navigationFragmentViewModel = mNavigationFragmentViewModel;

        // 0x2ef is the union of bits 0x1, 0x2, 0x4, 0x8, 0x20, 0x40, 0x80 and 0x200, so this outer
        // test skips all six signpost reads when only the navigation side changed.
        if ((dirtyFlags & 0x2efL) != 0) {


            // Runs on invalidate-all, a new signpost model, or a change to secondaryDirectionText.
            if ((dirtyFlags & 0x281L) != 0) {

                    // With a null model the LiveData stays null, and registering null under id 0
                    // drops any earlier observer.
                    if (signpostViewModel != null) {
                        // read signpostViewModel.secondaryDirectionText
                        signpostViewModelSecondaryDirectionText = signpostViewModel.getSecondaryDirectionText();
                    }
                // Registering under id 0 routes later changes of this LiveData to case 0 of
                // onFieldChange.
                updateLiveDataRegistration(0, signpostViewModelSecondaryDirectionText);


                    if (signpostViewModelSecondaryDirectionText != null) {
                        // read signpostViewModel.secondaryDirectionText.getValue()
                        signpostViewModelSecondaryDirectionTextGetValue = signpostViewModelSecondaryDirectionText.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(signpostViewModel.secondaryDirectionText.getValue())
                    signpostViewModelSecondaryDirectionTextGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(signpostViewModelSecondaryDirectionTextGetValue);
            }
            // Runs on invalidate-all, a new signpost model, or an instructionText change.
            if ((dirtyFlags & 0x282L) != 0) {

                    if (signpostViewModel != null) {
                        // read signpostViewModel.instructionText
                        signpostViewModelInstructionText = signpostViewModel.getInstructionText();
                    }
                updateLiveDataRegistration(1, signpostViewModelInstructionText);


                    // Instruction text is not unboxed, so a null model or value passes null to
                    // setInstructionText.
                    if (signpostViewModelInstructionText != null) {
                        // read signpostViewModel.instructionText.getValue()
                        signpostViewModelInstructionTextGetValue = signpostViewModelInstructionText.getValue();
                    }
            }
            // Runs on invalidate-all, a new signpost model, or a secondaryDirection change. A null
            // value unboxes to 0.
            if ((dirtyFlags & 0x284L) != 0) {

                    if (signpostViewModel != null) {
                        // read signpostViewModel.secondaryDirection
                        signpostViewModelSecondaryDirection = signpostViewModel.getSecondaryDirection();
                    }
                updateLiveDataRegistration(2, signpostViewModelSecondaryDirection);


                    if (signpostViewModelSecondaryDirection != null) {
                        // read signpostViewModel.secondaryDirection.getValue()
                        signpostViewModelSecondaryDirectionGetValue = signpostViewModelSecondaryDirection.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(signpostViewModel.secondaryDirection.getValue())
                    signpostViewModelSecondaryDirectionUnbox = androidx.databinding.ViewDataBinding.safeUnbox(signpostViewModelSecondaryDirectionGetValue);
            }
            // Runs on invalidate-all, a new signpost model, or a distance change. The distance
            // string can reach the view as null.
            if ((dirtyFlags & 0x288L) != 0) {

                    if (signpostViewModel != null) {
                        // read signpostViewModel.distance
                        signpostViewModelDistance = signpostViewModel.getDistance();
                    }
                updateLiveDataRegistration(3, signpostViewModelDistance);


                    if (signpostViewModelDistance != null) {
                        // read signpostViewModel.distance.getValue()
                        signpostViewModelDistanceGetValue = signpostViewModelDistance.getValue();
                    }
            }
            // Runs on invalidate-all, a new signpost model, or a primaryDirection change,
            // registered under id 5.
            if ((dirtyFlags & 0x2a0L) != 0) {

                    if (signpostViewModel != null) {
                        // read signpostViewModel.primaryDirection
                        signpostViewModelPrimaryDirection = signpostViewModel.getPrimaryDirection();
                    }
                updateLiveDataRegistration(5, signpostViewModelPrimaryDirection);


                    if (signpostViewModelPrimaryDirection != null) {
                        // read signpostViewModel.primaryDirection.getValue()
                        signpostViewModelPrimaryDirectionGetValue = signpostViewModelPrimaryDirection.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(signpostViewModel.primaryDirection.getValue())
                    signpostViewModelPrimaryDirectionUnbox = androidx.databinding.ViewDataBinding.safeUnbox(signpostViewModelPrimaryDirectionGetValue);
            }
            // Runs on invalidate-all, a new signpost model, or a
            // secondaryDirectionContainerVisible change. A null Boolean unboxes to false, hiding
            // that container.
            if ((dirtyFlags & 0x2c0L) != 0) {

                    if (signpostViewModel != null) {
                        // read signpostViewModel.secondaryDirectionContainerVisible
                        signpostViewModelSecondaryDirectionContainerVisible = signpostViewModel.getSecondaryDirectionContainerVisible();
                    }
                updateLiveDataRegistration(6, signpostViewModelSecondaryDirectionContainerVisible);


                    if (signpostViewModelSecondaryDirectionContainerVisible != null) {
                        // read signpostViewModel.secondaryDirectionContainerVisible.getValue()
                        signpostViewModelSecondaryDirectionContainerVisibleGetValue = signpostViewModelSecondaryDirectionContainerVisible.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(signpostViewModel.secondaryDirectionContainerVisible.getValue())
                    signpostViewModelSecondaryDirectionContainerVisibleGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(signpostViewModelSecondaryDirectionContainerVisibleGetValue);
            }
        }
        // 0x310 covers invalidate-all, a new navigation model and a signpostEnabled change.
        // Missing values unbox to false, which maps to View.GONE. For example, setting a
        // navigation model whose flag holds true gives View.VISIBLE.
        if ((dirtyFlags & 0x310L) != 0) {


            if (navigationFragmentViewModel != null) {
                // read navigationFragmentViewModel.signpostEnabled
                navigationFragmentViewModelSignpostEnabled = navigationFragmentViewModel.getSignpostEnabled();
            }
            // Registering under id 4 routes signpostEnabled changes to case 4 of onFieldChange. A
            // null LiveData here removes the earlier observer.
            updateLiveDataRegistration(4, navigationFragmentViewModelSignpostEnabled);


            if (navigationFragmentViewModelSignpostEnabled != null) {
                // read navigationFragmentViewModel.signpostEnabled.getValue()
                navigationFragmentViewModelSignpostEnabledGetValue = navigationFragmentViewModelSignpostEnabled.getValue();
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(navigationFragmentViewModel.signpostEnabled.getValue())
            navigationFragmentViewModelSignpostEnabledGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(navigationFragmentViewModelSignpostEnabledGetValue);

            if((dirtyFlags & 0x310L) != 0) {
                if(navigationFragmentViewModelSignpostEnabledGetValueUnbox) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read navigationFragmentViewModelSignpostEnabledGetValueUnbox ? View.VISIBLE : View.GONE
                navigationFragmentViewModelSignpostEnabledViewVISIBLEViewGONE = ((navigationFragmentViewModelSignpostEnabledGetValueUnbox) ? (android.view.View.VISIBLE) : android.view.View.GONE);
        }
        // View.GONE removes the signpost from layout entirely rather than leaving empty space.
        if ((dirtyFlags & 0x310L) != 0) {

            this.mboundView0.setVisibility(navigationFragmentViewModelSignpostEnabledViewVISIBLEViewGONE);
        }
        // Each view setter runs only when its own bit, its model's bit or invalidate-all is set.
        // The values were computed above under the same mask, so they are never stale defaults.
        if ((dirtyFlags & 0x288L) != 0) {

            this.mboundView0.setDistance(signpostViewModelDistanceGetValue);
        }
        // The TextHolder is handed over as read from the LiveData, so the view receives the same
        // object the model holds.
        if ((dirtyFlags & 0x282L) != 0) {

            this.mboundView0.setInstructionText(signpostViewModelInstructionTextGetValue);
        }
        // Directions are passed as unboxed ints, so an unset direction appears to the view as 0.
        if ((dirtyFlags & 0x2a0L) != 0) {

            this.mboundView0.setPrimaryDirection(signpostViewModelPrimaryDirectionUnbox);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            this.mboundView0.setSecondaryDirection(signpostViewModelSecondaryDirectionUnbox);
        }
        // The container flag is applied independently of the root visibility, so it only matters
        // while signpostEnabled keeps the root visible.
        if ((dirtyFlags & 0x2c0L) != 0) {

            this.mboundView0.setSecondaryDirectionContainerVisible(signpostViewModelSecondaryDirectionContainerVisibleGetValueUnbox);
        }
        // Secondary direction text is passed as an int, so an unset value reaches the view as 0.
        if ((dirtyFlags & 0x281L) != 0) {

            this.mboundView0.setSecondaryDirectionText(signpostViewModelSecondaryDirectionTextGetValueUnbox);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): signpostViewModel.secondaryDirectionText
        flag 1 (0x2L): signpostViewModel.instructionText
        flag 2 (0x4L): signpostViewModel.secondaryDirection
        flag 3 (0x8L): signpostViewModel.distance
        flag 4 (0x10L): navigationFragmentViewModel.signpostEnabled
        flag 5 (0x20L): signpostViewModel.primaryDirection
        flag 6 (0x40L): signpostViewModel.secondaryDirectionContainerVisible
        flag 7 (0x80L): signpostViewModel
        flag 8 (0x100L): navigationFragmentViewModel
        flag 9 (0x200L): invalidate all
        flag 10 (0x400L): navigationFragmentViewModel.signpostEnabled ? View.VISIBLE : View.GONE
        flag 11 (0x800L): navigationFragmentViewModel.signpostEnabled ? View.VISIBLE : View.GONE
    flag mapping end*/

}
