/*
 * Defines the binding type for the layout_lanes_view_stub layout, which exposes a lanes view model
 * and a navigation fragment view model to that layout. Callers get an instance from a static
 * inflate or bind method, then hand over the two view models through the abstract setters. The
 * concrete LayoutLanesViewStubBindingImpl records each value and schedules a view refresh. The
 * getters return whatever was last stored in the protected fields.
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

public abstract class LayoutLanesViewStubBinding extends ViewDataBinding {
  /**
   * Only the subclass setter writes this field, and that setter announces each change under the
   * lanesViewModel property id.
   */
  @Bindable
  protected LanesViewModel mLanesViewModel;

  @Bindable
  protected NavigationFragmentViewModel mNavigationFragmentViewModel;

  protected LayoutLanesViewStubBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Null is accepted: in LayoutLanesViewStubBindingImpl a null lanes view model clears the lanes
   * data and hides the view.
   */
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

  @NonNull
  public static LayoutLanesViewStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, passing the app-wide component from
    // DataBindingUtil.getDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLanesViewStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Per LayoutInflater rules, root supplies layout parameters, and when attachToRoot is true
    // root also becomes the parent of the inflated view.
    return ViewDataBinding.<LayoutLanesViewStubBinding>inflateInternal(inflater, R.layout.layout_lanes_view_stub, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLanesViewStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLanesViewStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With null and false, the inflated view has no parent and gets no layout parameters from a
    // container.
    return ViewDataBinding.<LayoutLanesViewStubBinding>inflateInternal(inflater, R.layout.layout_lanes_view_stub, null, false, component);
  }

  public static LayoutLanesViewStubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLanesViewStubBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root view of an already inflated layout_lanes_view_stub, and the
    // result is cast to this type.
    return (LayoutLanesViewStubBinding)bind(component, view, R.layout.layout_lanes_view_stub);
  }
}
