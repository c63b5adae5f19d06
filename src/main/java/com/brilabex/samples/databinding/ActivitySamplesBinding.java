/*
 * Declares the typed binding for the samples activity layout: its four views as public fields, one
 * bindable view model, and static factories that inflate or bind R.layout.activity_samples.
 * Storing and applying the view model is left to the abstract setter, implemented in
 * ActivitySamplesBindingImpl. Every factory overload ends in inflateInternal or bind with that
 * layout id, using the default binding component when none is given.
 */
package com.brilabex.samples.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.brilabex.samples.R;
import com.brilabex.samples.app.viewmodels.SamplesActivityViewModel;

public abstract class ActivitySamplesBinding extends ViewDataBinding {
    /**
     * The view fields are final and set once in the constructor, so they keep pointing at the
     * views inflated with this binding.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final NavigationView navigationView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Written by the subclass setter; the getter returns it as is, and it stays null until a view
     * model is set.
     */
    @Bindable
    protected SamplesActivityViewModel mSamplesActivityViewModel;

    /**
     * The parameter order is fixed by ActivitySamplesBindingImpl, which passes casts of its mapped
     * view array in this order.
     */
    protected ActivitySamplesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DrawerLayout drawerLayout, FrameLayout fragmentContainer, NavigationView navigationView,
        Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.fragmentContainer = fragmentContainer;
        this.navigationView = navigationView;
        this.toolbar = toolbar;
    }

    public abstract void setSamplesActivityViewModel(@Nullable SamplesActivityViewModel samplesActivityViewModel);

    @Nullable
    public SamplesActivityViewModel getSamplesActivityViewModel() {
        return mSamplesActivityViewModel;
    }

    @NonNull
    public static ActivitySamplesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySamplesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivitySamplesBinding)inflateInternal(inflater, R.layout.activity_samples, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent, so attachToRoot is false and no parent layout parameters are
     * applied.
     */
    @NonNull
    public static ActivitySamplesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySamplesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (ActivitySamplesBinding)inflateInternal(inflater, R.layout.activity_samples, null, false, bindingComponent);
    }

    /**
     * Wraps an already inflated view; the lookup goes through the mapper, and DataBinderMapperImpl
     * throws unless the root tag is "layout/activity_samples_0".
     */
    @NonNull
    public static ActivitySamplesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySamplesBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivitySamplesBinding)bind(bindingComponent, view, R.layout.activity_samples);
    }
}
