/*
 * Declares the typed binding for layout_browse_map, with direct references to its five child views
 * and slots for four view models that the layout reads. The setters are abstract, so an
 * implementation subclass decides how a new view model reaches the views; the getters only return
 * what was last stored. Instances come from the static inflate and bind methods. These fill in the
 * default binding component when none is given and then pass the layout id to ViewDataBinding,
 * whose mapper picks the concrete class.
 */
package com.brilabex.maps.module.browsemap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilabex.maps.module.browsemap.R;
import com.brilabex.maps.module.browsemap.viewmodel.BrowseMapFragmentViewModel;
import com.brilabex.maps.uikit.viewmodels.compass.CompassViewModel;
import com.brilabex.maps.uikit.viewmodels.positionlockfab.PositionLockFabViewModel;
import com.brilabex.maps.uikit.viewmodels.zoomcontrols.ZoomControlsViewModel;
import com.brilabex.maps.uikit.views.compass.CompassView;
import com.brilabex.maps.uikit.views.positionlockfab.PositionLockFab;
import com.brilabex.maps.uikit.views.searchfab.SearchFab;
import com.brilabex.maps.uikit.views.zoomcontrols.ZoomControlsMenu;

public abstract class LayoutBrowseMapBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and never changes, so holders may keep
   * them for the life of the binding.
   */
  @NonNull
  public final ConstraintLayout browseMapFragment;

  @NonNull
  public final CompassView compassView;

  @NonNull
  public final PositionLockFab positionLockFab;

  @NonNull
  public final SearchFab searchFab;

  @NonNull
  public final ZoomControlsMenu zoomControlsMenu;

  /**
   * Protected so the subclass setters can store the value; it stays null until the matching setter
   * runs, and the getter reports whatever was stored last.
   */
  @Bindable
  protected BrowseMapFragmentViewModel mBrowseMapFragmentViewModel;

  @Bindable
  protected CompassViewModel mCompassViewModel;

  @Bindable
  protected PositionLockFabViewModel mPositionLockFabViewModel;

  @Bindable
  protected ZoomControlsViewModel mZoomControlsViewModel;

  protected LayoutBrowseMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout browseMapFragment, CompassView compassView, PositionLockFab positionLockFab,
      SearchFab searchFab, ZoomControlsMenu zoomControlsMenu) {
    // Passes the component and root view up first, as Java requires, then keeps the views found in
    // the inflated layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.browseMapFragment = browseMapFragment;
    this.compassView = compassView;
    this.positionLockFab = positionLockFab;
    this.searchFab = searchFab;
    this.zoomControlsMenu = zoomControlsMenu;
  }

  /**
   * Null is allowed, as the annotation states; what a null does to the views is left to the
   * subclass.
   */
  public abstract void setBrowseMapFragmentViewModel(
      @Nullable BrowseMapFragmentViewModel browseMapFragmentViewModel);

  @Nullable
  public BrowseMapFragmentViewModel getBrowseMapFragmentViewModel() {
    return mBrowseMapFragmentViewModel;
  }

  public abstract void setCompassViewModel(@Nullable CompassViewModel compassViewModel);

  @Nullable
  public CompassViewModel getCompassViewModel() {
    return mCompassViewModel;
  }

  public abstract void setPositionLockFabViewModel(
      @Nullable PositionLockFabViewModel positionLockFabViewModel);

  @Nullable
  public PositionLockFabViewModel getPositionLockFabViewModel() {
    return mPositionLockFabViewModel;
  }

  public abstract void setZoomControlsViewModel(
      @Nullable ZoomControlsViewModel zoomControlsViewModel);

  @Nullable
  public ZoomControlsViewModel getZoomControlsViewModel() {
    return mZoomControlsViewModel;
  }

  @NonNull
  public static LayoutBrowseMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static LayoutBrowseMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters, following LayoutInflater's rules.
    return ViewDataBinding.<LayoutBrowseMapBinding>inflateInternal(inflater, R.layout.layout_browse_map, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBrowseMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static LayoutBrowseMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view has no layout parameters and is not attached
    // anywhere.
    return ViewDataBinding.<LayoutBrowseMapBinding>inflateInternal(inflater, R.layout.layout_browse_map, null, false, component);
  }

  @NonNull
  public static LayoutBrowseMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static LayoutBrowseMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The fixed layout id selects this module's mapper, which throws for a view whose tag does not
    // match layout_browse_map.
    return (LayoutBrowseMapBinding)bind(component, view, R.layout.layout_browse_map);
  }
}
