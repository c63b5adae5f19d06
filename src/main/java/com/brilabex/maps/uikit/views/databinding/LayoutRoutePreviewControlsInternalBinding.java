/*
 * Holds the route-preview controls layout's three views: a play/pause toggle, a speed button and a
 * stop button. Every static inflate and bind method ends in ViewDataBinding with
 * R.layout.layout_route_preview_controls_internal. The overloads without a component pass
 * DataBindingUtil's default component. The constructor is protected, so instances come from
 * subclasses such as LayoutRoutePreviewControlsInternalBindingImpl.
 */
package com.brilabex.maps.uikit.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilabex.maps.uikit.views.R;
import com.brilabex.maps.uikit.views.common.ToggleImageButton;

public abstract class LayoutRoutePreviewControlsInternalBinding extends ViewDataBinding {
  /**
   * The view fields are final and assigned once from the views a subclass maps from the layout.
   */
  @NonNull
  public final ToggleImageButton routePreviewControlsPlayPauseButton;

  @NonNull
  public final ImageView routePreviewControlsSpeedButton;

  @NonNull
  public final ImageView routePreviewControlsStopButton;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and it is passed
   * unchanged to ViewDataBinding.
   */
  protected LayoutRoutePreviewControlsInternalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToggleImageButton routePreviewControlsPlayPauseButton,
      ImageView routePreviewControlsSpeedButton, ImageView routePreviewControlsStopButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.routePreviewControlsPlayPauseButton = routePreviewControlsPlayPauseButton;
    this.routePreviewControlsSpeedButton = routePreviewControlsSpeedButton;
    this.routePreviewControlsStopButton = routePreviewControlsStopButton;
  }

  @NonNull
  public static LayoutRoutePreviewControlsInternalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRoutePreviewControlsInternalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The explicit component overloads are deprecated. They pass the component straight to
    // inflateInternal, which inflates the layout and returns its binding.
    return ViewDataBinding.<LayoutRoutePreviewControlsInternalBinding>inflateInternal(inflater, R.layout.layout_route_preview_controls_internal, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRoutePreviewControlsInternalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRoutePreviewControlsInternalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the result is not attached to any view
    // group.
    return ViewDataBinding.<LayoutRoutePreviewControlsInternalBinding>inflateInternal(inflater, R.layout.layout_route_preview_controls_internal, null, false, component);
  }

  public static LayoutRoutePreviewControlsInternalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRoutePreviewControlsInternalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects view to be the root of this layout, and casts the binding looked up for it.
    return (LayoutRoutePreviewControlsInternalBinding)bind(component, view, R.layout.layout_route_preview_controls_internal);
  }
}
