/*
 * Declares the typed binding for the about dialog layout: ten view fields, one bindable
 * AboutDialogViewModel, and static factories that inflate or bind R.layout.layout_about_dialog.
 * Four value text views receive strings from the view model in LayoutAboutDialogBindingImpl, which
 * also implements the abstract setter; the other text views, the logo and the versions container
 * are only exposed. Factories without a component argument use DataBindingUtil.getDefaultComponent
 * and funnel into inflateInternal or bind with the same layout id.
 */
package com.brilabex.samples.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilabex.samples.R;
import com.brilabex.samples.app.viewmodels.AboutDialogViewModel;

public abstract class LayoutAboutDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView abiTextView;

    /**
     * Of the text views, only the four fields ending in ValueTextView receive bound text; the
     * others are not written by this binding.
     */
    @NonNull
    public final TextView abiValueTextView;

    @NonNull
    public final ImageView logoImageView;

    @NonNull
    public final TextView sdkVersionTextView;

    @NonNull
    public final TextView sdkVersionValueTextView;

    @NonNull
    public final TextView versionCodeTextView;

    @NonNull
    public final TextView versionCodeValueTextView;

    @NonNull
    public final TextView versionNameTextView;

    @NonNull
    public final TextView versionNameValueTextView;

    @NonNull
    public final ConstraintLayout versionsContainer;

    /**
     * Null until setAboutDialogViewModel runs; while it is null, the bound text views get null
     * text.
     */
    @Bindable
    protected AboutDialogViewModel mAboutDialogViewModel;

    /**
     * The constructor order is alphabetical by field name and must line up with the casts in
     * LayoutAboutDialogBindingImpl, which passes slot 10 for abiTextView, slot 4 for
     * abiValueTextView and so on.
     */
    protected LayoutAboutDialogBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView abiTextView, TextView abiValueTextView, ImageView logoImageView,
        TextView sdkVersionTextView, TextView sdkVersionValueTextView, TextView versionCodeTextView,
        TextView versionCodeValueTextView, TextView versionNameTextView,
        TextView versionNameValueTextView, ConstraintLayout versionsContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.abiTextView = abiTextView;
        this.abiValueTextView = abiValueTextView;
        this.logoImageView = logoImageView;
        this.sdkVersionTextView = sdkVersionTextView;
        this.sdkVersionValueTextView = sdkVersionValueTextView;
        this.versionCodeTextView = versionCodeTextView;
        this.versionCodeValueTextView = versionCodeValueTextView;
        this.versionNameTextView = versionNameTextView;
        this.versionNameValueTextView = versionNameValueTextView;
        this.versionsContainer = versionsContainer;
    }

    public abstract void setAboutDialogViewModel(@Nullable AboutDialogViewModel aboutDialogViewModel);

    @Nullable
    public AboutDialogViewModel getAboutDialogViewModel() {
        return mAboutDialogViewModel;
    }

    @NonNull
    public static LayoutAboutDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutAboutDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutAboutDialogBinding)inflateInternal(inflater, R.layout.layout_about_dialog, root, attachToRoot, bindingComponent);
    }

    /**
     * The one-argument inflate passes a null parent and attachToRoot false, so the returned root
     * is not added to any view group.
     */
    @NonNull
    public static LayoutAboutDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutAboutDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (LayoutAboutDialogBinding)inflateInternal(inflater, R.layout.layout_about_dialog, null, false, bindingComponent);
    }

    /**
     * Binding an existing view goes through the mapper, which requires the root tag
     * "layout/layout_about_dialog_0".
     */
    @NonNull
    public static LayoutAboutDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutAboutDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LayoutAboutDialogBinding)bind(bindingComponent, view, R.layout.layout_about_dialog);
    }
}
