/*
 * Defines the binding type for the layout_navigation layout. It holds final references to seven
 * parts of that layout, two of them ViewStubProxy wrappers, and five @Bindable view models that
 * the layout reads. The protected constructor receives those views from a subclass and stores them
 * once. The abstract setters are where the subclass records a view model and schedules a rebind,
 * and the getters return the last stored value. The static inflate and bind methods reach
 * R.layout.layout_navigation through ViewDataBinding, using DataBindingUtil's default component
 * unless a component is passed.
 */
package com.brilabex.maps.module.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.brilabex.maps.module.navigation.R;
import com.brilabex.maps.module.navigation.viewmodel.NavigationFragmentViewModel;
import com.brilabex.maps.uikit.viewmodels.navigation.infobar.InfobarViewModel;
import com.brilabex.maps.uikit.viewmodels.navigation.preview.RoutePreviewControlsViewModel;
import com.brilabex.maps.uikit.viewmodels.navigation.speed.CurrentSpeedViewModel;
import com.brilabex.maps.uikit.viewmodels.navigation.speed.SpeedLimitViewModel;
import com.brilabex.maps.uikit.views.navigation.infobar.Infobar;
import com.brilabex.maps.uikit.views.navigation.preview.RoutePreviewControls;
import com.brilabex.maps.uikit.views.navigation.speed.CurrentSpeedView;
import com.brilabex.maps.uikit.views.navigation.speed.SpeedLimitView;

public abstract class LayoutNavigationBinding extends ViewDataBinding {
  @Bindable
  protected CurrentSpeedViewModel mCurrentSpeedViewModel;

  @Bindable
  protected InfobarViewModel mInfobarViewModel;

  @Bindable
  protected NavigationFragmentViewModel mNavigationFragmentViewModel;

  @Bindable
  protected RoutePreviewControlsViewModel mRoutePreviewControlsViewModel;

  @Bindable
  protected SpeedLimitViewModel mSpeedLimitViewModel;

  @NonNull
  public final CurrentSpeedView currentSpeedView;

  @NonNull
  public final Infobar infobar;

  /**
   * ViewStubProxy lets the binding reach the stub before inflation and the inflated view
   * afterwards; check isInflated before using the inflated view.
   */
  @NonNull
  public final ViewStubProxy lanesView;

  @NonNull
  public final ConstraintLayout navigationFragment;

  @NonNull
  public final RoutePreviewControls routePreviewControls;

  /**
   * Wraps a stub in the same way as lanesView, so the same inflation check applies before its
   * inflated view is used.
   */
  @NonNull
  public final ViewStubProxy signpostView;

  @NonNull
  public final SpeedLimitView speedLimitView;

  /**
   * The view arguments go straight into final fields, so the order of the parameters must match
   * the fields, and the views cannot be swapped after construction.
   */
  protected LayoutNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CurrentSpeedView currentSpeedView, Infobar infobar, ViewStubProxy lanesView,
      ConstraintLayout navigationFragment, RoutePreviewControls routePreviewControls,
      ViewStubProxy signpostView, SpeedLimitView speedLimitView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentSpeedView = currentSpeedView;
    this.infobar = infobar;
    this.lanesView = lanesView;
    this.navigationFragment = navigationFragment;
    this.routePreviewControls = routePreviewControls;
    this.signpostView = signpostView;
    this.speedLimitView = speedLimitView;
  }

  /**
   * The subclass implements this setter by recording the value in mCurrentSpeedViewModel; the
   * getter below only reads that field, so it returns the value from the latest call.
   */
  public abstract void setCurrentSpeedViewModel(
      @Nullable CurrentSpeedViewModel currentSpeedViewModel);

  @Nullable
  public CurrentSpeedViewModel getCurrentSpeedViewModel() {
    return mCurrentSpeedViewModel;
  }

  public abstract void setInfobarViewModel(@Nullable InfobarViewModel infobarViewModel);

  @Nullable
  public InfobarViewModel getInfobarViewModel() {
    return mInfobarViewModel;
  }

  public abstract void setNavigationFragmentViewModel(
      @Nullable NavigationFragmentViewModel navigationFragmentViewModel);

  @Nullable
  public NavigationFragmentViewModel getNavigationFragmentViewModel() {
    return mNavigationFragmentViewModel;
  }

  public abstract void setRoutePreviewControlsViewModel(
      @Nullable RoutePreviewControlsViewModel routePreviewControlsViewModel);

  @Nullable
  public RoutePreviewControlsViewModel getRoutePreviewControlsViewModel() {
    return mRoutePreviewControlsViewModel;
  }

  public abstract void setSpeedLimitViewModel(@Nullable SpeedLimitViewModel speedLimitViewModel);

  @Nullable
  public SpeedLimitViewModel getSpeedLimitViewModel() {
    return mSpeedLimitViewModel;
  }

  @NonNull
  public static LayoutNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the component from
    // DataBindingUtil.getDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and when attachToRoot is true root also becomes the parent
    // of the inflated navigation layout.
    return ViewDataBinding.<LayoutNavigationBinding>inflateInternal(inflater, R.layout.layout_navigation, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With null and false, the inflated layout has no parent and gets no layout parameters from a
    // container.
    return ViewDataBinding.<LayoutNavigationBinding>inflateInternal(inflater, R.layout.layout_navigation, null, false, component);
  }

  public static LayoutNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNavigationBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an already inflated layout_navigation, and the result is
    // cast to this type.
    return (LayoutNavigationBinding)bind(component, view, R.layout.layout_navigation);
  }
}
