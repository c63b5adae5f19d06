/*
 * Holds the views of the simplified signpost layout and creates them by inflating the layout or by
 * attaching to an inflated view. The layout has two concrete bindings, a default one and a
 * landscape one. The landscape one lacks the instruction text and the secondary direction text, so
 * those two fields are nullable while the other four are always set. The factories pair a
 * default-component overload with a deprecated one that passes the layout id to ViewDataBinding
 * and casts the result.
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

public abstract class LayoutSimplifiedSignpostViewInternalBinding extends ViewDataBinding {
  @NonNull
  public final TextView signpostDistanceTextView;

  /**
   * Null when the landscape binding is in use; check before each use.
   */
  @Nullable
  public final TextView signpostInstructionTextView;

  @NonNull
  public final ImageView signpostPrimaryDirectionImageView;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View signpostSecondaryDirectionContainer;

  @NonNull
  public final ImageView signpostSecondaryDirectionImageView;

  /**
   * Also null in the landscape binding, which passes null for this parameter.
   */
  @Nullable
  public final TextView signpostSecondaryDirectionTextView;

  /**
   * Each argument is stored unchanged, nulls included; the constructor checks nothing.
   */
  protected LayoutSimplifiedSignpostViewInternalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView signpostDistanceTextView,
      TextView signpostInstructionTextView, ImageView signpostPrimaryDirectionImageView,
      View signpostSecondaryDirectionContainer, ImageView signpostSecondaryDirectionImageView,
      TextView signpostSecondaryDirectionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.signpostDistanceTextView = signpostDistanceTextView;
    this.signpostInstructionTextView = signpostInstructionTextView;
    this.signpostPrimaryDirectionImageView = signpostPrimaryDirectionImageView;
    this.signpostSecondaryDirectionContainer = signpostSecondaryDirectionContainer;
    this.signpostSecondaryDirectionImageView = signpostSecondaryDirectionImageView;
    this.signpostSecondaryDirectionTextView = signpostSecondaryDirectionTextView;
  }

  /**
   * Which subclass comes back depends on the layout resource the inflater resolves, and that
   * decides whether the two nullable fields are set.
   */
  @NonNull
  public static LayoutSimplifiedSignpostViewInternalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the layout id mapping to one of this type's subclasses.
   */
  @NonNull
  @Deprecated
  public static LayoutSimplifiedSignpostViewInternalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (LayoutSimplifiedSignpostViewInternalBinding)inflateInternal(inflater, R.layout.layout_simplified_signpost_view_internal, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result has no layout parameters from a container yet.
   */
  @NonNull
  public static LayoutSimplifiedSignpostViewInternalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSimplifiedSignpostViewInternalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (LayoutSimplifiedSignpostViewInternalBinding)inflateInternal(inflater, R.layout.layout_simplified_signpost_view_internal, null, false, component);
  }

  /**
   * The view must come from this layout; its variant decides which subclass comes back.
   */
  @NonNull
  public static LayoutSimplifiedSignpostViewInternalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSimplifiedSignpostViewInternalBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutSimplifiedSignpostViewInternalBinding)bind(component, view, R.layout.layout_simplified_signpost_view_internal);
  }
}
