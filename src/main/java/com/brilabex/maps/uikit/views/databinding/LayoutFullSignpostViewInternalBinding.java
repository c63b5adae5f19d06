/*
 * Abstract binding for the layout_full_signpost_view_internal layout that holds nine views as
 * final fields: distance, instruction and secondary-direction texts, pictogram and direction
 * images, a SimpleLanesView, a RoadSignsView and a ViewSwitcher. Callers obtain an instance
 * through inflate or bind. Both route through ViewDataBinding with the same layout id, so the
 * library picks whichever concrete subclass matches the inflated tree. Both concrete subclasses
 * shown here fill the fields in the same slot order, so code using these fields does not depend on
 * which one was built. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.brilabex.maps.uikit.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilabex.maps.uikit.views.R;
import com.brilabex.maps.uikit.views.navigation.lanes.SimpleLanesView;
import com.brilabex.maps.uikit.views.navigation.roadsign.RoadSignsView;

public abstract class LayoutFullSignpostViewInternalBinding extends ViewDataBinding {
  @NonNull
  public final TextView signpostDistanceTextView;

  @NonNull
  public final TextView signpostInstructionTextView;

  @NonNull
  public final SimpleLanesView signpostLanesView;

  @NonNull
  public final ImageView signpostPictogramImageView;

  @NonNull
  public final ImageView signpostPrimaryDirectionImageView;

  @NonNull
  public final RoadSignsView signpostRoadSignsView;

  @NonNull
  public final ViewSwitcher signpostSecondaryDirectionContainer;

  @NonNull
  public final ImageView signpostSecondaryDirectionImageView;

  @NonNull
  public final TextView signpostSecondaryDirectionTextView;

  /**
   * Called only by subclasses once every view has been found. The argument order is alphabetical
   * by field name, not the slot order used in the views' tags.
   */
  protected LayoutFullSignpostViewInternalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView signpostDistanceTextView, TextView signpostInstructionTextView,
      SimpleLanesView signpostLanesView, ImageView signpostPictogramImageView,
      ImageView signpostPrimaryDirectionImageView, RoadSignsView signpostRoadSignsView,
      ViewSwitcher signpostSecondaryDirectionContainer, ImageView signpostSecondaryDirectionImageView,
      TextView signpostSecondaryDirectionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.signpostDistanceTextView = signpostDistanceTextView;
    this.signpostInstructionTextView = signpostInstructionTextView;
    this.signpostLanesView = signpostLanesView;
    this.signpostPictogramImageView = signpostPictogramImageView;
    this.signpostPrimaryDirectionImageView = signpostPrimaryDirectionImageView;
    this.signpostRoadSignsView = signpostRoadSignsView;
    this.signpostSecondaryDirectionContainer = signpostSecondaryDirectionContainer;
    this.signpostSecondaryDirectionImageView = signpostSecondaryDirectionImageView;
    this.signpostSecondaryDirectionTextView = signpostSecondaryDirectionTextView;
  }

  @NonNull
  public static LayoutFullSignpostViewInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form with the default component; when attachToRoot is false the caller must add
    // the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFullSignpostViewInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the matching binding in one step, so the
    // caller never holds a view without its binding.
    return ViewDataBinding.<LayoutFullSignpostViewInternalBinding>inflateInternal(inflater, R.layout.layout_full_signpost_view_internal, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFullSignpostViewInternalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which returns the root detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFullSignpostViewInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, layout params declared on the root element of the layout are not applied
    // until the view is added to a container.
    return ViewDataBinding.<LayoutFullSignpostViewInternalBinding>inflateInternal(inflater, R.layout.layout_full_signpost_view_internal, null, false, component);
  }

  public static LayoutFullSignpostViewInternalBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFullSignpostViewInternalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, or the cast to this type fails.
    return (LayoutFullSignpostViewInternalBinding)bind(component, view, R.layout.layout_full_signpost_view_internal);
  }
}
