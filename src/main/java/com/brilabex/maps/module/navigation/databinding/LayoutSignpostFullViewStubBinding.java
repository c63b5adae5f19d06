/*
 * Defines the binding type for layout_signpost_full_view_stub, which exposes three @Bindable view
 * models to that layout: lanes, navigation fragment and full signpost. Subclasses implement the
 * abstract setters to record each value and schedule a rebind, and the getters return the last
 * stored field value. The static inflate and bind methods reach
 * R.layout.layout_signpost_full_view_stub through ViewDataBinding, with DataBindingUtil's default
 * component unless a component is supplied.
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
import com.brilabex.maps.uikit.viewmodels.navigation.lanes.LanesViewModel;
import com.brilabex.maps.uikit.viewmodels.navigation.signpost.FullSignpostViewModel;

public abstract class LayoutSignpostFullViewStubBinding extends ViewDataBinding {
  @Bindable
  protected LanesViewModel mLanesViewModel;

  @Bindable
  protected NavigationFragmentViewModel mNavigationFragmentViewModel;

  @Bindable
  protected FullSignpostViewModel mSignpostViewModel;

  /**
   * _localFieldCount is handed to the base class, which sizes its observer slots from it.
   */
  protected LayoutSignpostFullViewStubBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLanesViewModel(@Nullable LanesViewModel lanesViewModel);

  @Nullable
  public LanesViewModel getLanesViewModel() {
    return mLanesViewModel;
  }

  public abstract void setNavigationFragmentViewModel(
      @Nullable NavigationFragmentViewModel navigationFragmentViewModel);

  @Nullable
  public NavigationFragmentViewModel getNavigationFragmentViewModel() {
    return mNavigationFragmentViewModel;
  }

  /**
   * Null is allowed, and getSignpostViewModel then returns null until another value is set.
   */
  public abstract void setSignpostViewModel(@Nullable FullSignpostViewModel signpostViewModel);

  @Nullable
  public FullSignpostViewModel getSignpostViewModel() {
    return mSignpostViewModel;
  }

  @NonNull
  public static LayoutSignpostFullViewStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the component from
    // DataBindingUtil.getDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSignpostFullViewStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and when attachToRoot is true root also becomes the parent
    // of the inflated view.
    return ViewDataBinding.<LayoutSignpostFullViewStubBinding>inflateInternal(inflater, R.layout.layout_signpost_full_view_stub, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSignpostFullViewStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSignpostFullViewStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With null and false, the inflated view has no parent and gets no layout parameters from a
    // container.
    return ViewDataBinding.<LayoutSignpostFullViewStubBinding>inflateInternal(inflater, R.layout.layout_signpost_full_view_stub, null, false, component);
  }

  public static LayoutSignpostFullViewStubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSignpostFullViewStubBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view is expected to be the root of an already inflated layout_signpost_full_view_stub, and
    // the result is cast to this type.
    return (LayoutSignpostFullViewStubBinding)bind(component, view, R.layout.layout_signpost_full_view_stub);
  }
}
