/*
 * Declares the binding for one action menu item view. Its single variable is the
 * ActionMenuInternalViewModel that receives the item's clicks. Callers inflate through the static
 * overloads and then set the view model. The setter is abstract, so each layout variant's binding
 * class writes the field, marks itself dirty and schedules the rebind that attaches the click
 * listener.
 */
package com.brilabex.maps.uikit.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilabex.maps.uikit.views.R;
import com.brilabex.maps.uikit.views.actionmenu.viewmodel.ActionMenuInternalViewModel;

public abstract class LayoutActionMenuItemInternalBinding extends ViewDataBinding {
  /**
   * Holds the last view model set. The getter reads it directly, so it is null until the setter
   * has run.
   */
  @Bindable
  protected ActionMenuInternalViewModel mActionMenuInternalViewModel;

  protected LayoutActionMenuItemInternalBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * ActionMenu.setMenu calls this right after inflating each item, passing one view model shared
   * by all items.
   */
  public abstract void setActionMenuInternalViewModel(
      @Nullable ActionMenuInternalViewModel actionMenuInternalViewModel);

  @Nullable
  public ActionMenuInternalViewModel getActionMenuInternalViewModel() {
    // Returns the stored reference without triggering a rebind.
    return mActionMenuInternalViewModel;
  }

  @NonNull
  public static LayoutActionMenuItemInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // ActionMenu calls this with attach true, so each item lands in the container as soon as it is
    // inflated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutActionMenuItemInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The concrete class returned depends on which variant of the layout resource is resolved for
    // the current configuration.
    return ViewDataBinding.<LayoutActionMenuItemInternalBinding>inflateInternal(inflater, R.layout.layout_action_menu_item_internal, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutActionMenuItemInternalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutActionMenuItemInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the caller must attach the item view itself.
    return ViewDataBinding.<LayoutActionMenuItemInternalBinding>inflateInternal(inflater, R.layout.layout_action_menu_item_internal, null, false, component);
  }

  public static LayoutActionMenuItemInternalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutActionMenuItemInternalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view already inflated from this layout.
    return (LayoutActionMenuItemInternalBinding)bind(component, view, R.layout.layout_action_menu_item_internal);
  }
}
