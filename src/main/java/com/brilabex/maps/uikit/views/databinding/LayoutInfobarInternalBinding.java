/*
 * Abstract binding for the layout_infobar_internal layout that exposes four views: left and right
 * ImageButtons and primary and secondary TextViews. The static inflate overloads call
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads call the base bind
 * with it. Each returns an instance of whatever concrete subclass the library selects, already
 * holding those four views. The overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.brilabex.maps.uikit.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilabex.maps.uikit.views.R;

public abstract class LayoutInfobarInternalBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton infobarLeftButton;

  @NonNull
  public final TextView infobarPrimaryTextView;

  @NonNull
  public final ImageButton infobarRightButton;

  @NonNull
  public final TextView infobarSecondaryTextView;

  /**
   * Subclasses pass the four views after locating them; the argument order follows the field
   * names, not the slot order used to find them.
   */
  protected LayoutInfobarInternalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton infobarLeftButton, TextView infobarPrimaryTextView,
      ImageButton infobarRightButton, TextView infobarSecondaryTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infobarLeftButton = infobarLeftButton;
    this.infobarPrimaryTextView = infobarPrimaryTextView;
    this.infobarRightButton = infobarRightButton;
    this.infobarSecondaryTextView = infobarSecondaryTextView;
  }

  @NonNull
  public static LayoutInfobarInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the root argument may be null, in which case attachToRoot has no
    // parent to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutInfobarInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding rather than the view; the inflated view is available from the binding's
    // root.
    return ViewDataBinding.<LayoutInfobarInternalBinding>inflateInternal(inflater, R.layout.layout_infobar_internal, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutInfobarInternalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutInfobarInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout params from the layout are not applied until it is
    // added somewhere.
    return ViewDataBinding.<LayoutInfobarInternalBinding>inflateInternal(inflater, R.layout.layout_infobar_internal, null, false, component);
  }

  public static LayoutInfobarInternalBinding bind(@NonNull View view) {
    // Wraps an existing view, such as one already inflated from this layout, with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutInfobarInternalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Fails with a ClassCastException if view is not the root of this layout, because the returned
    // binding would not be of this type.
    return (LayoutInfobarInternalBinding)bind(component, view, R.layout.layout_infobar_internal);
  }
}
