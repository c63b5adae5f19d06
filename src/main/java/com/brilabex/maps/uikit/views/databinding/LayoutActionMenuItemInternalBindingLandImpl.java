/*
 * Binds the Land variant of the action menu item layout. It forwards clicks on its TextView root
 * to the view model's onItemClick. Setting the view model raises bit 0x1, while construction
 * raises 0x2 through invalidateAll. Each later executeBindings pass reads and zeroes the bits
 * under the lock and, if any of the two is up, installs the listener or null. For example, setting
 * a view model twice before a frame still leaves one pending pass that binds the second value.
 */
package com.brilabex.maps.uikit.views.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brilabex.maps.uikit.views.BR;

public class LayoutActionMenuItemInternalBindingLandImpl extends LayoutActionMenuItemInternalBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.TextView mboundView0;
    /**
     * Kept across binds, so switching view models just retargets the same listener object.
     */
    @Nullable
    private OnClickListenerImpl mActionMenuInternalViewModelOnItemClickAndroidViewViewOnClickListener;

    public LayoutActionMenuItemInternalBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot is mapped: the TextView that is also the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutActionMenuItemInternalBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        // The layout tag is cleared so the root can carry this binding as its tag instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full bind and replaces whatever bits were pending; both
                // bits fall under the 0x3 mask, so nothing is skipped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from any setter or invalidation until the next executeBindings clears the
        // flags.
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
        // Any id other than actionMenuInternalViewModel is refused with false; a value of the
        // wrong type under that id fails the cast.
        if (BR.actionMenuInternalViewModel == variableId) {
            setActionMenuInternalViewModel((com.brilabex.maps.uikit.views.actionmenu.viewmodel.ActionMenuInternalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActionMenuInternalViewModel(@Nullable com.brilabex.maps.uikit.views.actionmenu.viewmodel.ActionMenuInternalViewModel ActionMenuInternalViewModel) {
        this.mActionMenuInternalViewModel = ActionMenuInternalViewModel;
        synchronized(this) {
            // OR-ing keeps an initial-bind bit that is still pending.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers first, then schedules the rebind.
        notifyPropertyChanged(BR.actionMenuInternalViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every field change is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // After this swap, a setter call made mid-bind raises its bit again and gets its own
            // pass.
            mDirtyFlags = 0;
        }
        com.brilabex.maps.uikit.views.actionmenu.viewmodel.ActionMenuInternalViewModel actionMenuInternalViewModel = mActionMenuInternalViewModel;
        android.view.View.OnClickListener actionMenuInternalViewModelOnItemClickAndroidViewViewOnClickListener = null;

        // 0x3 is the union of bit 0x1 (view model) and bit 0x2 (initial bind).
        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves the local null, so the view ends up with no click
                // listener.
                if (actionMenuInternalViewModel != null) {
                    // read actionMenuInternalViewModel::onItemClick
                    actionMenuInternalViewModelOnItemClickAndroidViewViewOnClickListener = (((mActionMenuInternalViewModelOnItemClickAndroidViewViewOnClickListener == null) ? (mActionMenuInternalViewModelOnItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActionMenuInternalViewModelOnItemClickAndroidViewViewOnClickListener).setValue(actionMenuInternalViewModel));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(actionMenuInternalViewModelOnItemClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target of the click; swapped by setValue on each rebind.
         */
        private com.brilabex.maps.uikit.views.actionmenu.viewmodel.ActionMenuInternalViewModel value;
        public OnClickListenerImpl setValue(com.brilabex.maps.uikit.views.actionmenu.viewmodel.ActionMenuInternalViewModel value) {
            this.value = value;
            // Hands back itself only when given a non-null view model, which lets the caller clear
            // the listener in one expression.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on, and the view model reads its id to find the menu item.
            this.value.onItemClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionMenuInternalViewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
