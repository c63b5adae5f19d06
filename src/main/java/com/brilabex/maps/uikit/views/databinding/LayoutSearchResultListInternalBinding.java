/*
 * Holds the views of the search result list layout and creates them, either by inflating that
 * layout or by attaching to a view that was already inflated from it. The constructor sets four
 * final view references once. Each factory without a component argument forwards to its deprecated
 * twin, passing DataBindingUtil's default component. The twin hands the layout id to
 * ViewDataBinding and casts the result back to this type.
 */
package com.brilabex.maps.uikit.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilabex.maps.uikit.views.R;
import com.brilabex.maps.uikit.views.common.AdvancedInfoView;
import com.brilabex.maps.uikit.views.common.EmptyRecyclerView;

public abstract class LayoutSearchResultListInternalBinding extends ViewDataBinding {
  /**
   * Every field here is final and set only by the constructor, so a caller may keep a reference
   * for the binding's whole lifetime.
   */
  @NonNull
  public final ViewAnimator searchResultListErrorViewAnimator;

  @NonNull
  public final AdvancedInfoView searchResultListErrorViewWithAction;

  @NonNull
  public final EmptyRecyclerView searchResultListRecyclerView;

  @NonNull
  public final Guideline topGuideline;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the shown subclass passes 0, so no
   * observable fields are tracked.
   */
  protected LayoutSearchResultListInternalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewAnimator searchResultListErrorViewAnimator,
      AdvancedInfoView searchResultListErrorViewWithAction,
      EmptyRecyclerView searchResultListRecyclerView, Guideline topGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchResultListErrorViewAnimator = searchResultListErrorViewAnimator;
    this.searchResultListErrorViewWithAction = searchResultListErrorViewWithAction;
    this.searchResultListRecyclerView = searchResultListRecyclerView;
    this.topGuideline = topGuideline;
  }

  /**
   * With attachToRoot true, the inflated views are added to root; with false, root only supplies
   * layout parameters and the caller must add the views itself.
   */
  @NonNull
  public static LayoutSearchResultListInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is handed through to the library, which builds the concrete subclass for this
   * layout id; the cast relies on that id.
   */
  @NonNull
  @Deprecated
  public static LayoutSearchResultListInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutSearchResultListInternalBinding)inflateInternal(inflater, R.layout.layout_search_result_list_internal, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static LayoutSearchResultListInternalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchResultListInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutSearchResultListInternalBinding)inflateInternal(inflater, R.layout.layout_search_result_list_internal, null, false, component);
  }

  /**
   * Wraps an existing hierarchy instead of inflating a new one; the view must come from this same
   * layout for the cast below to hold.
   */
  @NonNull
  public static LayoutSearchResultListInternalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchResultListInternalBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutSearchResultListInternalBinding)bind(component, view, R.layout.layout_search_result_list_internal);
  }
}
