/*
 * Gives typed entry points for inflating or binding the action menu container layout through the
 * data binding library. Every overload ends in inflateInternal or bind with that layout id,
 * filling in the default component where none is given.
 */
package com.brilabex.maps.uikit.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilabex.maps.uikit.views.R;

/**
 * Declares no views or variables, so callers reach the container only through getRoot.
 */
public abstract class LayoutActionMenuInternalBinding extends ViewDataBinding {
  protected LayoutActionMenuInternalBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutActionMenuInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // ActionMenu uses this overload with attach true, so the container is added under it at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutActionMenuInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal picks the concrete binding for the layout resource; callers see only this
    // abstract type.
    return ViewDataBinding.<LayoutActionMenuInternalBinding>inflateInternal(inflater, R.layout.layout_action_menu_internal, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutActionMenuInternalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutActionMenuInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the caller must add the returned root itself.
    return ViewDataBinding.<LayoutActionMenuInternalBinding>inflateInternal(inflater, R.layout.layout_action_menu_internal, null, false, component);
  }

  public static LayoutActionMenuInternalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutActionMenuInternalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from this layout.
    return (LayoutActionMenuInternalBinding)bind(component, view, R.layout.layout_action_menu_internal);
  }
}
