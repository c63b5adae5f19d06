/*
 * Abstract binding for layout_search. It holds the root ConstraintLayout, the result list and the
 * toolbar, plus one slot for each of the three view models. The setters are left to an
 * implementing class; the search module's mapper creates LayoutSearchBindingImpl for this layout.
 * Every inflate and bind variant ends in ViewDataBinding with R.layout.layout_search, and so
 * reaches that mapper, which accepts only a root tagged layout/layout_search_0.
 */
package com.brilabex.maps.module.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilabex.maps.module.search.R;
import com.brilabex.maps.module.search.viewmodel.SearchFragmentViewModel;
import com.brilabex.maps.uikit.viewmodels.searchresultlist.SearchResultListViewModel;
import com.brilabex.maps.uikit.viewmodels.searchtoolbar.SearchToolbarViewModel;
import com.brilabex.maps.uikit.views.searchresultlist.SearchResultList;
import com.brilabex.maps.uikit.views.searchtoolbar.SearchToolbar;

public abstract class LayoutSearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout searchFragment;

  @NonNull
  public final SearchResultList searchResultList;

  @NonNull
  public final SearchToolbar searchToolbar;

  /**
   * The getters return these fields as they stand, so each gives null until the implementing class
   * stores a value.
   */
  @Bindable
  protected SearchFragmentViewModel mSearchFragmentViewModel;

  @Bindable
  protected SearchResultListViewModel mSearchResultListViewModel;

  @Bindable
  protected SearchToolbarViewModel mSearchToolbarViewModel;

  /**
   * The views come in already found, and the constructor only keeps them; _localFieldCount is
   * passed on to ViewDataBinding unchanged.
   */
  protected LayoutSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout searchFragment, SearchResultList searchResultList,
      SearchToolbar searchToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchFragment = searchFragment;
    this.searchResultList = searchResultList;
    this.searchToolbar = searchToolbar;
  }

  /**
   * Null is accepted; SearchFragment sets all three view models right after inflating.
   */
  public abstract void setSearchFragmentViewModel(
      @Nullable SearchFragmentViewModel searchFragmentViewModel);

  @Nullable
  public SearchFragmentViewModel getSearchFragmentViewModel() {
    return mSearchFragmentViewModel;
  }

  public abstract void setSearchResultListViewModel(
      @Nullable SearchResultListViewModel searchResultListViewModel);

  @Nullable
  public SearchResultListViewModel getSearchResultListViewModel() {
    return mSearchResultListViewModel;
  }

  public abstract void setSearchToolbarViewModel(
      @Nullable SearchToolbarViewModel searchToolbarViewModel);

  @Nullable
  public SearchToolbarViewModel getSearchToolbarViewModel() {
    return mSearchToolbarViewModel;
  }

  /**
   * root supplies layout params. SearchFragment passes false for attachToRoot because the fragment
   * adds the returned view itself.
   */
  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchBinding>inflateInternal(inflater, R.layout.layout_search, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout params from the XML have nothing to be resolved against.
   */
  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchBinding>inflateInternal(inflater, R.layout.layout_search, null, false, component);
  }

  /**
   * For a view already inflated from layout_search; a root with a different tag makes the search
   * module's mapper throw IllegalArgumentException.
   */
  @NonNull
  public static LayoutSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static LayoutSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns LayoutSearchBindingImpl, a subclass, for this
    // layout.
    return (LayoutSearchBinding)bind(component, view, R.layout.layout_search);
  }
}
