/*
 * Abstract binding for the layout_extended_fab_internal layout that exposes its icon ImageView and
 * title TextView as final fields. Every static entry point ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with that one layout id. The library picks the concrete subclass for the
 * inflated tree, and that subclass fills both fields. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.brilabex.maps.uikit.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilabex.maps.uikit.views.R;

public abstract class LayoutExtendedFabInternalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView extendedFabIcon;

  @NonNull
  public final TextView extendedFabTitle;

  /**
   * Only subclasses call this, after they have found both views in the tree; _localFieldCount
   * sizes the base class's table of observed fields.
   */
  protected LayoutExtendedFabInternalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView extendedFabIcon, TextView extendedFabTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.extendedFabIcon = extendedFabIcon;
    this.extendedFabTitle = extendedFabTitle;
  }

  @NonNull
  public static LayoutExtendedFabInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExtendedFabInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutExtendedFabInternalBinding>inflateInternal(inflater, R.layout.layout_extended_fab_internal, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutExtendedFabInternalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExtendedFabInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view is returned detached and gets no
    // layout params from a parent.
    return ViewDataBinding.<LayoutExtendedFabInternalBinding>inflateInternal(inflater, R.layout.layout_extended_fab_internal, null, false, component);
  }

  public static LayoutExtendedFabInternalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutExtendedFabInternalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this layout, because the layout id decides
    // which subclass is built.
    return (LayoutExtendedFabInternalBinding)bind(component, view, R.layout.layout_extended_fab_internal);
  }
}
