/*
 * Binds the current-speed layout to its progress bar and two text views, held in final fields set
 * once by the constructor. Each inflate and bind overload without a component argument fills in
 * DataBindingUtil's default component and forwards to the overload that takes one. That overload
 * inflates or binds R.layout.layout_current_speed_internal through ViewDataBinding. The concrete
 * subclass supplies the views, and callers read the fields after inflating.
 */
package com.brilabex.maps.uikit.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilabex.maps.uikit.views.R;

public abstract class LayoutCurrentSpeedInternalBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar currentSpeedProgressBar;

  @NonNull
  public final TextView currentSpeedUnitTextView;

  @NonNull
  public final TextView currentSpeedValueTextView;

  /**
   * Passes the root and the local field count up to ViewDataBinding, then keeps the three views
   * that the subclass found in the inflated tree.
   */
  protected LayoutCurrentSpeedInternalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar currentSpeedProgressBar, TextView currentSpeedUnitTextView,
      TextView currentSpeedValueTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentSpeedProgressBar = currentSpeedProgressBar;
    this.currentSpeedUnitTextView = currentSpeedUnitTextView;
    this.currentSpeedValueTextView = currentSpeedValueTextView;
  }

  @NonNull
  public static LayoutCurrentSpeedInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCurrentSpeedInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views join root; with false, root only supplies the
    // layout parameters.
    return ViewDataBinding.<LayoutCurrentSpeedInternalBinding>inflateInternal(inflater, R.layout.layout_current_speed_internal, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCurrentSpeedInternalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCurrentSpeedInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and the caller must add its root view to
    // a hierarchy.
    return ViewDataBinding.<LayoutCurrentSpeedInternalBinding>inflateInternal(inflater, R.layout.layout_current_speed_internal, null, false, component);
  }

  public static LayoutCurrentSpeedInternalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCurrentSpeedInternalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this layout id on view, so the cast assumes
    // view was inflated from layout_current_speed_internal.
    return (LayoutCurrentSpeedInternalBinding)bind(component, view, R.layout.layout_current_speed_internal);
  }
}
