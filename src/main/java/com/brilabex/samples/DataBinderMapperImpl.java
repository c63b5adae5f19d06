/*
 * Resolves the app's four data-bound layouts to their binding classes and translates between
 * layout tags, layout ids and variable names. A layout resource id is first narrowed to a private
 * constant 1 to 4, then the root view's tag is matched against the expected string before the
 * matching binding is built. Two nested holder maps give the reverse lookups, and
 * collectDependencies returns seven further mappers from other packages.
 */
package com.brilabex.samples;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilabex.samples.databinding.ActivitySamplesBindingImpl;
import com.brilabex.samples.databinding.LayoutAboutDialogBindingImpl;
import com.brilabex.samples.databinding.LayoutCardItemBindingImpl;
import com.brilabex.samples.databinding.LayoutSamplesListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The private constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * means a layout this mapper does not know.
   */
  private static final int LAYOUT_ACTIVITYSAMPLES = 1;

  private static final int LAYOUT_LAYOUTABOUTDIALOG = 2;

  private static final int LAYOUT_LAYOUTCARDITEM = 3;

  private static final int LAYOUT_LAYOUTSAMPLESLIST = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_samples, LAYOUT_ACTIVITYSAMPLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_about_dialog, LAYOUT_LAYOUTABOUTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_item, LAYOUT_LAYOUTCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_samples_list, LAYOUT_LAYOUTSAMPLESLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.layout_card_item yields 3 and then needs the tag
    // "layout/layout_card_item_0"; an id not put in the lookup yields 0 and falls through to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is the only proof of which layout the view came from, so a view without one makes
      // the method throw rather than guess.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSAMPLES: {
          if ("layout/activity_samples_0".equals(tag)) {
            return new ActivitySamplesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_samples is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTABOUTDIALOG: {
          if ("layout/layout_about_dialog_0".equals(tag)) {
            return new LayoutAboutDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_about_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCARDITEM: {
          if ("layout/layout_card_item_0".equals(tag)) {
            return new LayoutCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_card_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSAMPLESLIST: {
          if ("layout/layout_samples_list_0".equals(tag)) {
            return new LayoutSamplesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_samples_list is invalid. Received: " + tag);
        }
      }
    }
    // Null signals that this mapper does not handle the given layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first view to inspect.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and no branch constructs a binding, so the result is
      // null whenever no exception is thrown.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag, or one absent from the map, gives 0, the same no-layout value used in
    // getDataBinder.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so a miss returns 0 instead of throwing
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an unknown id such as 20; id 17 gives
    // "samplesActivityViewModel".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list and new mapper instances are built on every call; capacity 7 equals the number of
    // entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.brilabex.maps.module.browsemap.DataBinderMapperImpl());
    result.add(new com.brilabex.maps.module.common.DataBinderMapperImpl());
    result.add(new com.brilabex.maps.module.navigation.DataBinderMapperImpl());
    result.add(new com.brilabex.maps.module.search.DataBinderMapperImpl());
    result.add(new com.brilabex.maps.uikit.viewmodels.DataBinderMapperImpl());
    result.add(new com.brilabex.maps.uikit.views.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class it is initialized, and sKeys filled, only on first access to
   * InnerBrLookup.sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(21);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "searchFragmentViewModel");
      sKeys.put(2, "searchToolbarViewModel");
      sKeys.put(3, "searchResultListViewModel");
      sKeys.put(4, "compassViewModel");
      sKeys.put(5, "positionLockFabViewModel");
      sKeys.put(6, "zoomControlsViewModel");
      sKeys.put(7, "browseMapFragmentViewModel");
      sKeys.put(8, "speedLimitViewModel");
      sKeys.put(9, "routePreviewControlsViewModel");
      sKeys.put(10, "signpostViewModel");
      sKeys.put(11, "navigationFragmentViewModel");
      sKeys.put(12, "infobarViewModel");
      sKeys.put(13, "currentSpeedViewModel");
      sKeys.put(14, "lanesViewModel");
      sKeys.put(15, "viewModel");
      sKeys.put(16, "actionMenuInternalViewModel");
      sKeys.put(17, "samplesActivityViewModel");
      sKeys.put(18, "aboutDialogViewModel");
      sKeys.put(19, "samplesListViewModel");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP keyed by tag string; these are the same tags
   * getDataBinder compares against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_samples_0", com.brilabex.samples.R.layout.activity_samples);
      sKeys.put("layout/layout_about_dialog_0", com.brilabex.samples.R.layout.layout_about_dialog);
      sKeys.put("layout/layout_card_item_0", com.brilabex.samples.R.layout.layout_card_item);
      sKeys.put("layout/layout_samples_list_0", com.brilabex.samples.R.layout.layout_samples_list);
    }
  }
}
