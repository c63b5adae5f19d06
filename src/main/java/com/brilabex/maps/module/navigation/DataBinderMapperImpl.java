/*
 * Maps this module's layout resource ids and view tags to their binding classes, so that androidx
 * data binding can create the right ViewDataBinding for an inflated view. A layout id is first
 * narrowed to a small local constant, and then the root view's tag picks the exact binding. This
 * matters for layout_navigation, whose landscape and default variants share one id but have
 * distinct bindings. Tag strings also map back to layout ids, binding variable ids map to names,
 * and collectDependencies lists the mappers of the libraries this module builds on.
 */
package com.brilabex.maps.module.navigation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilabex.maps.module.navigation.databinding.LayoutLanesViewStubBindingImpl;
import com.brilabex.maps.module.navigation.databinding.LayoutNavigationBindingImpl;
import com.brilabex.maps.module.navigation.databinding.LayoutNavigationBindingLandImpl;
import com.brilabex.maps.module.navigation.databinding.LayoutSignpostFullViewStubBindingImpl;
import com.brilabex.maps.module.navigation.databinding.LayoutSignpostSimplifiedViewStubBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 must stay
   * free to mean the layout does not belong to this module.
   */
  private static final int LAYOUT_LAYOUTLANESVIEWSTUB = 1;

  private static final int LAYOUT_LAYOUTNAVIGATION = 2;

  private static final int LAYOUT_LAYOUTSIGNPOSTFULLVIEWSTUB = 3;

  private static final int LAYOUT_LAYOUTSIGNPOSTSIMPLIFIEDVIEWSTUB = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brilabex.maps.module.navigation.R.layout.layout_lanes_view_stub, LAYOUT_LAYOUTLANESVIEWSTUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brilabex.maps.module.navigation.R.layout.layout_navigation, LAYOUT_LAYOUTNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brilabex.maps.module.navigation.R.layout.layout_signpost_full_view_stub, LAYOUT_LAYOUTSIGNPOSTFULLVIEWSTUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brilabex.maps.module.navigation.R.layout.layout_signpost_simplified_view_stub, LAYOUT_LAYOUTSIGNPOSTSIMPLIFIEDVIEWSTUB);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout from another module the lookup yields 0, the branch is skipped and the method
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag encodes the resource folder and the layout name. A root view without a tag cannot
      // be matched to a variant, so the method throws.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTLANESVIEWSTUB: {
          if ("layout/layout_lanes_view_stub_0".equals(tag)) {
            return new LayoutLanesViewStubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_lanes_view_stub is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNAVIGATION: {
          // Landscape is checked first. A tag of layout-land/layout_navigation_0 yields the land
          // binding, layout/layout_navigation_0 yields the default one, and any other tag is
          // rejected.
          if ("layout-land/layout_navigation_0".equals(tag)) {
            return new LayoutNavigationBindingLandImpl(component, view);
          }
          if ("layout/layout_navigation_0".equals(tag)) {
            return new LayoutNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSIGNPOSTFULLVIEWSTUB: {
          if ("layout/layout_signpost_full_view_stub_0".equals(tag)) {
            return new LayoutSignpostFullViewStubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_signpost_full_view_stub is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSIGNPOSTSIMPLIFIEDVIEWSTUB: {
          if ("layout/layout_signpost_simplified_view_stub_0".equals(tag)) {
            return new LayoutSignpostSimplifiedViewStubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_signpost_simplified_view_stub is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup. Otherwise only the first view's tag is
    // checked, and null is returned even when that tag is present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both map to 0, which means no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Yields null for an id that has no entry, as SparseArray.get does for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.brilabex.maps.module.common.DataBinderMapperImpl());
    result.add(new com.brilabex.maps.uikit.viewmodels.DataBinderMapperImpl());
    result.add(new com.brilabex.maps.uikit.views.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Ids 0 through 9 each map to a name string, which convertBrIdToString reads.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
      sKeys.put(2, "actionMenuInternalViewModel");
      sKeys.put(3, "speedLimitViewModel");
      sKeys.put(4, "routePreviewControlsViewModel");
      sKeys.put(5, "signpostViewModel");
      sKeys.put(6, "navigationFragmentViewModel");
      sKeys.put(7, "infobarViewModel");
      sKeys.put(8, "currentSpeedViewModel");
      sKeys.put(9, "lanesViewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * There are five tags but only four layouts, because both navigation tags resolve to the same
     * layout_navigation id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/layout_lanes_view_stub_0", com.brilabex.maps.module.navigation.R.layout.layout_lanes_view_stub);
      sKeys.put("layout-land/layout_navigation_0", com.brilabex.maps.module.navigation.R.layout.layout_navigation);
      sKeys.put("layout/layout_navigation_0", com.brilabex.maps.module.navigation.R.layout.layout_navigation);
      sKeys.put("layout/layout_signpost_full_view_stub_0", com.brilabex.maps.module.navigation.R.layout.layout_signpost_full_view_stub);
      sKeys.put("layout/layout_signpost_simplified_view_stub_0", com.brilabex.maps.module.navigation.R.layout.layout_signpost_simplified_view_stub);
    }
  }
}
