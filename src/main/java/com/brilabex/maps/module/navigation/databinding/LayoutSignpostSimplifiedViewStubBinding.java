/*
 * Defines the binding type for the simplified signpost layout, which holds the navigation fragment
 * and simplified signpost view models as bindable state. Its setters are abstract for a concrete
 * binding to implement, and its static inflate and bind entry points all resolve to the
 * layout_signpost_simplified_view_stub resource.
 */
package com.brilabex.maps.module.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilabex.maps.module.navigation.R;
import com.brilabex.maps.module.navigation.viewmodel.NavigationFragmentViewModel;
import com.brilabex.maps.uikit.viewmodels.navigation.signpost.SimplifiedSignpostViewModel;

public abstract class LayoutSignpostSimplifiedViewStubBinding extends ViewDataBinding {

    /**
     * Returned by the getter below and null until a setter stores a model.
     */
    @Bindable
    protected NavigationFragmentViewModel mNavigationFragmentViewModel;
    @Bindable
    protected SimplifiedSignpostViewModel mSignpostViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observer slots the
     * binding has.
     */
    protected LayoutSignpostSimplifiedViewStubBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setNavigationFragmentViewModel(@Nullable NavigationFragmentViewModel viewModel);

    @Nullable
    public NavigationFragmentViewModel getNavigationFragmentViewModel() {
        return mNavigationFragmentViewModel;
    }

    public abstract void setSignpostViewModel(@Nullable SimplifiedSignpostViewModel viewModel);

    @Nullable
    public SimplifiedSignpostViewModel getSignpostViewModel() {
        return mSignpostViewModel;
    }

    @NonNull
    public static LayoutSignpostSimplifiedViewStubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutSignpostSimplifiedViewStubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding; root and attachToRoot keep
        // their usual LayoutInflater meaning.
        return ViewDataBinding.<LayoutSignpostSimplifiedViewStubBinding>inflateInternal(inflater, R.layout.layout_signpost_simplified_view_stub, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutSignpostSimplifiedViewStubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutSignpostSimplifiedViewStubBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy.
        return ViewDataBinding.<LayoutSignpostSimplifiedViewStubBinding>inflateInternal(inflater, R.layout.layout_signpost_simplified_view_stub, null, false, component);
    }
    public static LayoutSignpostSimplifiedViewStubBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, binds it with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutSignpostSimplifiedViewStubBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from
        // layout_signpost_simplified_view_stub, the layout id passed to the lookup.
        return (LayoutSignpostSimplifiedViewStubBinding)bind(component, view, R.layout.layout_signpost_simplified_view_stub);
    }
}
