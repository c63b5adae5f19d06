/*
 * Holds the views of the speed limit layout and creates them by inflating the layout or by
 * attaching to an already inflated view. It exposes two text views, one named for EU style and one
 * for US style, both final and always set. The factories pair a default-component overload with a
 * deprecated one that passes the layout id to ViewDataBinding and casts the result.
 */
package com.brilabex.maps.uikit.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilabex.maps.uikit.views.R;

public abstract class LayoutSpeedLimitInternalBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor.
   */
  @NonNull
  public final AppCompatTextView euSpeedLimitTextView;

  @NonNull
  public final AppCompatTextView usSpeedLimitTextView;

  /**
   * The shown subclass passes 0 for _localFieldCount, so no observable fields are tracked.
   */
  protected LayoutSpeedLimitInternalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView euSpeedLimitTextView,
      AppCompatTextView usSpeedLimitTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.euSpeedLimitTextView = euSpeedLimitTextView;
    this.usSpeedLimitTextView = usSpeedLimitTextView;
  }

  /**
   * With attachToRoot false, root only lends layout parameters; with true, the views are added to
   * it.
   */
  @NonNull
  public static LayoutSpeedLimitInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because the layout id selects this type's concrete subclass.
   */
  @NonNull
  @Deprecated
  public static LayoutSpeedLimitInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutSpeedLimitInternalBinding)inflateInternal(inflater, R.layout.layout_speed_limit_internal, root, attachToRoot, component);
  }

  /**
   * No parent, so the result has no container layout parameters yet.
   */
  @NonNull
  public static LayoutSpeedLimitInternalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSpeedLimitInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutSpeedLimitInternalBinding)inflateInternal(inflater, R.layout.layout_speed_limit_internal, null, false, component);
  }

  /**
   * Attaches to views already inflated from this layout instead of creating new ones.
   */
  @NonNull
  public static LayoutSpeedLimitInternalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSpeedLimitInternalBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutSpeedLimitInternalBinding)bind(component, view, R.layout.layout_speed_limit_internal);
  }
}
