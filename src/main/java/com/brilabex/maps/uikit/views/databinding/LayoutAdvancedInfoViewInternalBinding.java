/*
 * Exposes the text and the action button of the advanced info layout as typed fields and offers
 * the usual inflate and bind entry points. The fields are fixed at construction from the views the
 * subclass maps. AdvancedInfoView therefore reads and writes them directly; the binding declares
 * no variables.
 */
package com.brilabex.maps.uikit.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilabex.maps.uikit.views.R;

public abstract class LayoutAdvancedInfoViewInternalBinding extends ViewDataBinding {
  /**
   * Receives the actionText attribute and the listener from
   * AdvancedInfoView.setOnActionClickListener.
   */
  @NonNull
  public final Button advancedInfoViewActionButton;

  /**
   * Shows the android:text attribute that AdvancedInfoView reads at construction.
   */
  @NonNull
  public final TextView advancedInfoViewText;

  /**
   * Both views are required to be non-null, matching their annotations.
   */
  protected LayoutAdvancedInfoViewInternalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button advancedInfoViewActionButton, TextView advancedInfoViewText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advancedInfoViewActionButton = advancedInfoViewActionButton;
    this.advancedInfoViewText = advancedInfoViewText;
  }

  @NonNull
  public static LayoutAdvancedInfoViewInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // AdvancedInfoView passes itself with attach true. The layout's views arrive in the subclass
    // as an array of roots, so they sit directly under that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdvancedInfoViewInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal chooses the concrete binding from the layout resource.
    return ViewDataBinding.<LayoutAdvancedInfoViewInternalBinding>inflateInternal(inflater, R.layout.layout_advanced_info_view_internal, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAdvancedInfoViewInternalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdvancedInfoViewInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must place the views itself.
    return ViewDataBinding.<LayoutAdvancedInfoViewInternalBinding>inflateInternal(inflater, R.layout.layout_advanced_info_view_internal, null, false, component);
  }

  public static LayoutAdvancedInfoViewInternalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAdvancedInfoViewInternalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects views already inflated from this layout.
    return (LayoutAdvancedInfoViewInternalBinding)bind(component, view, R.layout.layout_advanced_info_view_internal);
  }
}
