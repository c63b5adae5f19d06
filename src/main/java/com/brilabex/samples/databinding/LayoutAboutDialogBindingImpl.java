/*
 * Implements the about dialog binding: eleven view slots are mapped from the layout, the four
 * version and ABI value text views are kept for writing, and a dirty-flag word decides when to
 * refresh them. Setting the view model or invalidating marks a bit and requests a rebind;
 * executeBindings then snapshots and clears the bits under the lock, reads four strings from the
 * view model and writes them through TextViewBindingAdapter.setText.
 */
package com.brilabex.samples.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brilabex.samples.BR;
import com.brilabex.samples.R;
import com.brilabex.samples.app.viewmodels.AboutDialogViewModel;

public class LayoutAboutDialogBindingImpl extends LayoutAboutDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 10 are found by view id; slots 0 to 4, the root and the four value views,
        // come from binding tags, which gives the count of 11 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logoImageView, 5);
        sViewsWithIds.put(R.id.versionsContainer, 6);
        sViewsWithIds.put(R.id.versionNameTextView, 7);
        sViewsWithIds.put(R.id.versionCodeTextView, 8);
        sViewsWithIds.put(R.id.sdkVersionTextView, 9);
        sViewsWithIds.put(R.id.abiTextView, 10);
    }
    /**
     * The root ConstraintLayout has no public field, so this class keeps its own reference in
     * order to clear its tag.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutAboutDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutAboutDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[6]
            );
        // Each tagged view's tag is cleared once captured, then the root gets this binding as its
        // tag and invalidateAll schedules the first bind.
        this.abiValueTextView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sdkVersionValueTextView.setTag(null);
        this.versionCodeValueTextView.setTag(null);
        this.versionNameValueTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is set, which is enough to pass the 0x3 checks in executeBindings
                // even with no view model.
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
        // Unknown ids return false without side effects; a value that is not an
        // AboutDialogViewModel throws ClassCastException.
        if (BR.aboutDialogViewModel == variableId) {
            setAboutDialogViewModel((AboutDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAboutDialogViewModel(@Nullable AboutDialogViewModel aboutDialogViewModel) {
        this.mAboutDialogViewModel = aboutDialogViewModel;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so a set made during a bind carries over to the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.aboutDialogViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AboutDialogViewModel aboutDialogViewModel = mAboutDialogViewModel;
        String sampleAppVersionName = null;
        String brilabexSdkVersion = null;
        String sampleAppVersionCode = null;
        String abiType = null;

        // The strings stay null when the view model is null, so all four views then receive null
        // text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (aboutDialogViewModel != null) {
                    sampleAppVersionName = aboutDialogViewModel.getSampleAppVersionName();
                    brilabexSdkVersion = aboutDialogViewModel.getBrilabexSdkVersion();
                    sampleAppVersionCode = aboutDialogViewModel.getSampleAppVersionCode();
                    abiType = aboutDialogViewModel.getAbiType();
                }
        }
        // Same mask as above: the values gathered there are written only when a bind is due.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.abiValueTextView, abiType);
            TextViewBindingAdapter.setText(this.sdkVersionValueTextView, brilabexSdkVersion);
            TextViewBindingAdapter.setText(this.versionCodeValueTextView, sampleAppVersionCode);
            TextViewBindingAdapter.setText(this.versionNameValueTextView, sampleAppVersionName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change ever triggers a
        // rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): aboutDialogViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
