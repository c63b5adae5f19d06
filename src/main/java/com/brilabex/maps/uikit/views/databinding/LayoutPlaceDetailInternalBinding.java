/*
 * Abstract binding for the layout_place_detail_internal layout that exposes fourteen views and a
 * PlaceDetailInternalViewModel. The views include a ConstraintLayout Group, a ViewAnimator
 * container, title, subtitle, location, phone, email and web texts, and an
 * ExtendedFloatingActionButton. The view model lives in the protected mViewModel field, read by
 * getViewModel and written through the abstract setViewModel that a concrete subclass supplies.
 * Instances come from the inflate and bind overloads, which pass the layout id to ViewDataBinding
 * so the library builds the matching subclass and fills every field.
 */
package com.brilabex.maps.uikit.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilabex.maps.uikit.views.R;
import com.brilabex.maps.uikit.views.common.ExtendedFloatingActionButton;
import com.brilabex.maps.uikit.views.placedetail.viewmodel.PlaceDetailInternalViewModel;

public abstract class LayoutPlaceDetailInternalBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group applies its visibility to all the views it references, so hiding it
   * hides that whole set at once.
   */
  @NonNull
  public final Group placeDetailAdditionalContentGroup;

  /**
   * ViewAnimator shows one child at a time, so which child is visible depends on its displayed
   * index, not on each child's own visibility.
   */
  @NonNull
  public final ViewAnimator placeDetailContainer;

  @NonNull
  public final ImageView placeDetailHandleView;

  @NonNull
  public final TextView placeDetailItemEmail;

  /**
   * Container for the location row; the location icon, title and subtitle fields are separate
   * views that the layout places inside it.
   */
  @NonNull
  public final ConstraintLayout placeDetailItemLocationContainer;

  @NonNull
  public final ImageView placeDetailItemLocationIcon;

  @NonNull
  public final TextView placeDetailItemLocationSubtitle;

  @NonNull
  public final TextView placeDetailItemLocationTitle;

  @NonNull
  public final TextView placeDetailItemPhone;

  @NonNull
  public final TextView placeDetailItemWeb;

  /**
   * Typed as the project's own ExtendedFloatingActionButton from the common package, not the
   * Material class of the same name.
   */
  @NonNull
  public final ExtendedFloatingActionButton placeDetailNavigationButton;

  @NonNull
  public final TextView placeDetailSubtitleTextView;

  @NonNull
  public final LinearLayout placeDetailTitleSubtitleContainer;

  @NonNull
  public final TextView placeDetailTitleTextView;

  @Bindable
  protected PlaceDetailInternalViewModel mViewModel;

  /**
   * The fourteen views arrive in alphabetical order of field name, and the subclass does the
   * casting from its slot array.
   */
  protected LayoutPlaceDetailInternalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group placeDetailAdditionalContentGroup,
      ViewAnimator placeDetailContainer, ImageView placeDetailHandleView,
      TextView placeDetailItemEmail, ConstraintLayout placeDetailItemLocationContainer,
      ImageView placeDetailItemLocationIcon, TextView placeDetailItemLocationSubtitle,
      TextView placeDetailItemLocationTitle, TextView placeDetailItemPhone,
      TextView placeDetailItemWeb, ExtendedFloatingActionButton placeDetailNavigationButton,
      TextView placeDetailSubtitleTextView, LinearLayout placeDetailTitleSubtitleContainer,
      TextView placeDetailTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeDetailAdditionalContentGroup = placeDetailAdditionalContentGroup;
    this.placeDetailContainer = placeDetailContainer;
    this.placeDetailHandleView = placeDetailHandleView;
    this.placeDetailItemEmail = placeDetailItemEmail;
    this.placeDetailItemLocationContainer = placeDetailItemLocationContainer;
    this.placeDetailItemLocationIcon = placeDetailItemLocationIcon;
    this.placeDetailItemLocationSubtitle = placeDetailItemLocationSubtitle;
    this.placeDetailItemLocationTitle = placeDetailItemLocationTitle;
    this.placeDetailItemPhone = placeDetailItemPhone;
    this.placeDetailItemWeb = placeDetailItemWeb;
    this.placeDetailNavigationButton = placeDetailNavigationButton;
    this.placeDetailSubtitleTextView = placeDetailSubtitleTextView;
    this.placeDetailTitleSubtitleContainer = placeDetailTitleSubtitleContainer;
    this.placeDetailTitleTextView = placeDetailTitleTextView;
  }

  /**
   * Abstract, so the concrete subclass decides how a new model is stored and applied to the views;
   * the parameter is declared nullable.
   */
  public abstract void setViewModel(@Nullable PlaceDetailInternalViewModel viewModel);

  @Nullable
  public PlaceDetailInternalViewModel getViewModel() {
    // Returns the last stored model, or null if none has been set.
    return mViewModel;
  }

  @NonNull
  public static LayoutPlaceDetailInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; pass false for attachToRoot when the parent adds children
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPlaceDetailInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflating and building the binding happen in this one call, keyed by the layout id.
    return ViewDataBinding.<LayoutPlaceDetailInternalBinding>inflateInternal(inflater, R.layout.layout_place_detail_internal, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPlaceDetailInternalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPlaceDetailInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout's root layout params are applied only once the view is added
    // to a container.
    return ViewDataBinding.<LayoutPlaceDetailInternalBinding>inflateInternal(inflater, R.layout.layout_place_detail_internal, null, false, component);
  }

  public static LayoutPlaceDetailInternalBinding bind(@NonNull View view) {
    // Wraps an existing root view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPlaceDetailInternalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when view is the root of layout_place_detail_internal.
    return (LayoutPlaceDetailInternalBinding)bind(component, view, R.layout.layout_place_detail_internal);
  }
}
