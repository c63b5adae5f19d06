/*
 * Builds generated binding objects from inflated views for the thirteen internal layouts of this
 * module, and converts between layout tags, layout resource ids and binding variable names. Each
 * getDataBinder first maps the resource id through INTERNAL_LAYOUT_ID_LOOKUP to a small local
 * number, then matches the root view's tag against the tag strings that layout may carry and
 * builds the matching portrait or landscape binding class. An unknown layout yields null, while a
 * known layout whose view has no tag, or a tag not listed for it, throws. getLayoutId and
 * convertBrIdToString read two nested holder classes, and collectDependencies returns the base
 * adapters mapper as this mapper's one dependency.
 */
package com.brilabex.maps.uikit.views;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilabex.maps.uikit.views.databinding.LayoutActionMenuInternalBindingImpl;
import com.brilabex.maps.uikit.views.databinding.LayoutActionMenuItemInternalBindingImpl;
import com.brilabex.maps.uikit.views.databinding.LayoutActionMenuItemInternalBindingLandImpl;
import com.brilabex.maps.uikit.views.databinding.LayoutAdvancedInfoViewInternalBindingImpl;
import com.brilabex.maps.uikit.views.databinding.LayoutCurrentSpeedInternalBindingImpl;
import com.brilabex.maps.uikit.views.databinding.LayoutExtendedFabInternalBindingImpl;
import com.brilabex.maps.uikit.views.databinding.LayoutFullSignpostViewInternalBindingImpl;
import com.brilabex.maps.uikit.views.databinding.LayoutFullSignpostViewInternalBindingLandImpl;
import com.brilabex.maps.uikit.views.databinding.LayoutInfobarInternalBindingImpl;
import com.brilabex.maps.uikit.views.databinding.LayoutPlaceDetailInternalBindingImpl;
import com.brilabex.maps.uikit.views.databinding.LayoutRoutePreviewControlsInternalBindingImpl;
import com.brilabex.maps.uikit.views.databinding.LayoutSearchResultListInternalBindingImpl;
import com.brilabex.maps.uikit.views.databinding.LayoutSearchToolbarInternalBindingImpl;
import com.brilabex.maps.uikit.views.databinding.LayoutSimplifiedSignpostViewInternalBindingImpl;
import com.brilabex.maps.uikit.views.databinding.LayoutSimplifiedSignpostViewInternalBindingLandImpl;
import com.brilabex.maps.uikit.views.databinding.LayoutSpeedLimitInternalBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the four lookups of the androidx DataBinderMapper base class; all tables are static
 * and filled once, so instances carry no state of their own.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
    /**
     * Local layout numbers run from 1 to 13 with none at 0, because the lookup below returns 0 for
     * an absent key and the binder methods treat 0 as not one of this module's layouts.
     */
    private static final int LAYOUT_LAYOUTACTIONMENUINTERNAL = 1;

    private static final int LAYOUT_LAYOUTACTIONMENUITEMINTERNAL = 2;

    private static final int LAYOUT_LAYOUTADVANCEDINFOVIEWINTERNAL = 3;

    private static final int LAYOUT_LAYOUTCURRENTSPEEDINTERNAL = 4;

    private static final int LAYOUT_LAYOUTEXTENDEDFABINTERNAL = 5;

    private static final int LAYOUT_LAYOUTFULLSIGNPOSTVIEWINTERNAL = 6;

    private static final int LAYOUT_LAYOUTINFOBARINTERNAL = 7;

    private static final int LAYOUT_LAYOUTPLACEDETAILINTERNAL = 8;

    private static final int LAYOUT_LAYOUTROUTEPREVIEWCONTROLSINTERNAL = 9;

    private static final int LAYOUT_LAYOUTSEARCHRESULTLISTINTERNAL = 10;

    private static final int LAYOUT_LAYOUTSEARCHTOOLBARINTERNAL = 11;

    private static final int LAYOUT_LAYOUTSIMPLIFIEDSIGNPOSTVIEWINTERNAL = 12;

    private static final int LAYOUT_LAYOUTSPEEDLIMITINTERNAL = 13;

    /**
     * Maps R.layout resource ids to the local numbers above, so the switch statements can branch
     * on small fixed constants.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

    static {
        // One entry per layout; the landscape variants share the resource id of their portrait
        // layout and are told apart only by the view tag, not here.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.brilabex.maps.uikit.views.R.layout.layout_action_menu_internal, LAYOUT_LAYOUTACTIONMENUINTERNAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.brilabex.maps.uikit.views.R.layout.layout_action_menu_item_internal, LAYOUT_LAYOUTACTIONMENUITEMINTERNAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.brilabex.maps.uikit.views.R.layout.layout_advanced_info_view_internal, LAYOUT_LAYOUTADVANCEDINFOVIEWINTERNAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.brilabex.maps.uikit.views.R.layout.layout_current_speed_internal, LAYOUT_LAYOUTCURRENTSPEEDINTERNAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.brilabex.maps.uikit.views.R.layout.layout_extended_fab_internal, LAYOUT_LAYOUTEXTENDEDFABINTERNAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.brilabex.maps.uikit.views.R.layout.layout_full_signpost_view_internal, LAYOUT_LAYOUTFULLSIGNPOSTVIEWINTERNAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.brilabex.maps.uikit.views.R.layout.layout_infobar_internal, LAYOUT_LAYOUTINFOBARINTERNAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.brilabex.maps.uikit.views.R.layout.layout_place_detail_internal, LAYOUT_LAYOUTPLACEDETAILINTERNAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.brilabex.maps.uikit.views.R.layout.layout_route_preview_controls_internal, LAYOUT_LAYOUTROUTEPREVIEWCONTROLSINTERNAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.brilabex.maps.uikit.views.R.layout.layout_search_result_list_internal, LAYOUT_LAYOUTSEARCHRESULTLISTINTERNAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.brilabex.maps.uikit.views.R.layout.layout_search_toolbar_internal, LAYOUT_LAYOUTSEARCHTOOLBARINTERNAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.brilabex.maps.uikit.views.R.layout.layout_simplified_signpost_view_internal, LAYOUT_LAYOUTSIMPLIFIEDSIGNPOSTVIEWINTERNAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.brilabex.maps.uikit.views.R.layout.layout_speed_limit_internal, LAYOUT_LAYOUTSPEEDLIMITINTERNAL);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so a layout id from another module gives
        // 0 and falls straight through to the final return of null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag encodes the resource folder and layout name, such as layout/… or
            // layout-land/…, and decides which binding class is built for the same resource id.
            final Object tag = view.getTag();
            if(tag == null) {
                // A view of a known layout with no tag cannot be matched to any binding class, so
                // this is treated as an error rather than returning null.
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_LAYOUTACTIONMENUINTERNAL: {
                    if ("layout/layout_action_menu_internal_0".equals(tag)) {
                        // Layouts whose binding constructor takes a single root view receive it
                        // directly; the others below receive it wrapped in a one-element View
                        // array.
                        return new LayoutActionMenuInternalBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_action_menu_internal is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTACTIONMENUITEMINTERNAL: {
                    // Only the action menu item, full signpost and simplified signpost layouts
                    // have a layout-land tag, and their land tag builds the separate Land binding
                    // class.
                    if ("layout-land/layout_action_menu_item_internal_0".equals(tag)) {
                        return new LayoutActionMenuItemInternalBindingLandImpl(component, view);
                    }
                    if ("layout/layout_action_menu_item_internal_0".equals(tag)) {
                        return new LayoutActionMenuItemInternalBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_action_menu_item_internal is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTADVANCEDINFOVIEWINTERNAL: {
                    if ("layout/layout_advanced_info_view_internal_0".equals(tag)) {
                        // The constructor takes an array of root views, so the lone view is
                        // wrapped; e.g. a view tagged layout/layout_advanced_info_view_internal_0
                        // gives a binding over an array of length 1.
                        return new LayoutAdvancedInfoViewInternalBindingImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for layout_advanced_info_view_internal is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTCURRENTSPEEDINTERNAL: {
                    if ("layout/layout_current_speed_internal_0".equals(tag)) {
                        return new LayoutCurrentSpeedInternalBindingImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for layout_current_speed_internal is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTEXTENDEDFABINTERNAL: {
                    if ("layout/layout_extended_fab_internal_0".equals(tag)) {
                        return new LayoutExtendedFabInternalBindingImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for layout_extended_fab_internal is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTFULLSIGNPOSTVIEWINTERNAL: {
                    // The portrait and landscape tags are distinct strings, so checking one before
                    // the other does not change which class is chosen.
                    if ("layout/layout_full_signpost_view_internal_0".equals(tag)) {
                        return new LayoutFullSignpostViewInternalBindingImpl(component, new View[]{view});
                    }
                    if ("layout-land/layout_full_signpost_view_internal_0".equals(tag)) {
                        return new LayoutFullSignpostViewInternalBindingLandImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for layout_full_signpost_view_internal is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTINFOBARINTERNAL: {
                    if ("layout/layout_infobar_internal_0".equals(tag)) {
                        return new LayoutInfobarInternalBindingImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for layout_infobar_internal is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTPLACEDETAILINTERNAL: {
                    if ("layout/layout_place_detail_internal_0".equals(tag)) {
                        return new LayoutPlaceDetailInternalBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_place_detail_internal is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTROUTEPREVIEWCONTROLSINTERNAL: {
                    if ("layout/layout_route_preview_controls_internal_0".equals(tag)) {
                        return new LayoutRoutePreviewControlsInternalBindingImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for layout_route_preview_controls_internal is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTSEARCHRESULTLISTINTERNAL: {
                    if ("layout/layout_search_result_list_internal_0".equals(tag)) {
                        return new LayoutSearchResultListInternalBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_search_result_list_internal is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTSEARCHTOOLBARINTERNAL: {
                    if ("layout/layout_search_toolbar_internal_0".equals(tag)) {
                        return new LayoutSearchToolbarInternalBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_search_toolbar_internal is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTSIMPLIFIEDSIGNPOSTVIEWINTERNAL: {
                    if ("layout/layout_simplified_signpost_view_internal_0".equals(tag)) {
                        return new LayoutSimplifiedSignpostViewInternalBindingImpl(component, new View[]{view});
                    }
                    if ("layout-land/layout_simplified_signpost_view_internal_0".equals(tag)) {
                        return new LayoutSimplifiedSignpostViewInternalBindingLandImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for layout_simplified_signpost_view_internal is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTSPEEDLIMITINTERNAL: {
                    // Trace: layoutId R.layout.layout_speed_limit_internal maps to 13; tag
                    // layout/layout_speed_limit_internal_0 builds the binding, while a tag
                    // layout-land/layout_speed_limit_internal_0 is not listed and reaches the
                    // IllegalArgumentException below.
                    if ("layout/layout_speed_limit_internal_0".equals(tag)) {
                        return new LayoutSpeedLimitInternalBindingImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for layout_speed_limit_internal is invalid. Received: " + tag);
                }
            }
        }
        // Null tells the caller this mapper does not own the layout; a thrown exception instead
        // means the layout is known but the view does not fit it.
        return null;
    }

    /**
     * Variant for layouts with several root views; only the first view's tag is read, and the
     * whole array is passed on to the binding constructor.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // A null or empty array has no first view to read a tag from, so it returns null before
        // indexing views[0].
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Only the eight layouts whose bindings accept a View array appear here; action menu,
            // action menu item, place detail, search result list and search toolbar map to a
            // nonzero number but match no case and return null.
            switch(localizedLayoutId) {
                case  LAYOUT_LAYOUTADVANCEDINFOVIEWINTERNAL: {
                    if ("layout/layout_advanced_info_view_internal_0".equals(tag)) {
                        return new LayoutAdvancedInfoViewInternalBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for layout_advanced_info_view_internal is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTCURRENTSPEEDINTERNAL: {
                    if ("layout/layout_current_speed_internal_0".equals(tag)) {
                        return new LayoutCurrentSpeedInternalBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for layout_current_speed_internal is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTEXTENDEDFABINTERNAL: {
                    if ("layout/layout_extended_fab_internal_0".equals(tag)) {
                        return new LayoutExtendedFabInternalBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for layout_extended_fab_internal is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTFULLSIGNPOSTVIEWINTERNAL: {
                    if ("layout/layout_full_signpost_view_internal_0".equals(tag)) {
                        return new LayoutFullSignpostViewInternalBindingImpl(component, views);
                    }
                    if ("layout-land/layout_full_signpost_view_internal_0".equals(tag)) {
                        return new LayoutFullSignpostViewInternalBindingLandImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for layout_full_signpost_view_internal is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTINFOBARINTERNAL: {
                    if ("layout/layout_infobar_internal_0".equals(tag)) {
                        return new LayoutInfobarInternalBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for layout_infobar_internal is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTROUTEPREVIEWCONTROLSINTERNAL: {
                    if ("layout/layout_route_preview_controls_internal_0".equals(tag)) {
                        return new LayoutRoutePreviewControlsInternalBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for layout_route_preview_controls_internal is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTSIMPLIFIEDSIGNPOSTVIEWINTERNAL: {
                    if ("layout/layout_simplified_signpost_view_internal_0".equals(tag)) {
                        return new LayoutSimplifiedSignpostViewInternalBindingImpl(component, views);
                    }
                    if ("layout-land/layout_simplified_signpost_view_internal_0".equals(tag)) {
                        return new LayoutSimplifiedSignpostViewInternalBindingLandImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for layout_simplified_signpost_view_internal is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTSPEEDLIMITINTERNAL: {
                    if ("layout/layout_speed_limit_internal_0".equals(tag)) {
                        return new LayoutSpeedLimitInternalBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for layout_speed_limit_internal is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 without touching the map, matching the 0 returned for any unknown
        // tag.
        if (tag == null) {
            return 0;
        }
        // Looking up a tag such as layout-land/layout_full_signpost_view_internal_0 returns the
        // same R.layout id as its portrait tag, because both entries map to one resource.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxing is guarded by the null check, since HashMap.get returns null for a tag not in
        // the table.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id with no entry, so only ids 0, 1 and 2 give a name
        // and any other id gives null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list holds one mapper, the androidx base adapters mapper, which is created fresh on
        // every call.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Nested holder class whose static table is filled on first access, when convertBrIdToString
     * first reads sKeys; it holds three entries.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(4);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "viewModel");
            sKeys.put(2, "actionMenuInternalViewModel");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * Sixteen tags for thirteen layouts: each of the three layouts with a landscape variant
         * contributes two tags pointing at the same resource id.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

        static {
            // Every tag string here must equal, character for character, the one checked in the
            // binder methods, or getLayoutId and getDataBinder disagree about the same view.
            sKeys.put("layout/layout_action_menu_internal_0", com.brilabex.maps.uikit.views.R.layout.layout_action_menu_internal);
            sKeys.put("layout-land/layout_action_menu_item_internal_0", com.brilabex.maps.uikit.views.R.layout.layout_action_menu_item_internal);
            sKeys.put("layout/layout_action_menu_item_internal_0", com.brilabex.maps.uikit.views.R.layout.layout_action_menu_item_internal);
            sKeys.put("layout/layout_advanced_info_view_internal_0", com.brilabex.maps.uikit.views.R.layout.layout_advanced_info_view_internal);
            sKeys.put("layout/layout_current_speed_internal_0", com.brilabex.maps.uikit.views.R.layout.layout_current_speed_internal);
            sKeys.put("layout/layout_extended_fab_internal_0", com.brilabex.maps.uikit.views.R.layout.layout_extended_fab_internal);
            sKeys.put("layout/layout_full_signpost_view_internal_0", com.brilabex.maps.uikit.views.R.layout.layout_full_signpost_view_internal);
            sKeys.put("layout-land/layout_full_signpost_view_internal_0", com.brilabex.maps.uikit.views.R.layout.layout_full_signpost_view_internal);
            sKeys.put("layout/layout_infobar_internal_0", com.brilabex.maps.uikit.views.R.layout.layout_infobar_internal);
            sKeys.put("layout/layout_place_detail_internal_0", com.brilabex.maps.uikit.views.R.layout.layout_place_detail_internal);
            sKeys.put("layout/layout_route_preview_controls_internal_0", com.brilabex.maps.uikit.views.R.layout.layout_route_preview_controls_internal);
            sKeys.put("layout/layout_search_result_list_internal_0", com.brilabex.maps.uikit.views.R.layout.layout_search_result_list_internal);
            sKeys.put("layout/layout_search_toolbar_internal_0", com.brilabex.maps.uikit.views.R.layout.layout_search_toolbar_internal);
            sKeys.put("layout/layout_simplified_signpost_view_internal_0", com.brilabex.maps.uikit.views.R.layout.layout_simplified_signpost_view_internal);
            sKeys.put("layout-land/layout_simplified_signpost_view_internal_0", com.brilabex.maps.uikit.views.R.layout.layout_simplified_signpost_view_internal);
            sKeys.put("layout/layout_speed_limit_internal_0", com.brilabex.maps.uikit.views.R.layout.layout_speed_limit_internal);
        }
    }
}
