package com.brilabex.maps.module.browsemap.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.brilabex.maps.module.common.mapinteraction.MapSelectionMode
import com.brilabex.maps.module.common.mapinteraction.manager.MapInteractionManager
import com.brilabex.maps.module.common.theme.ThemeManager
import com.brilabex.maps.module.common.viewmodel.ThemeSupportedViewModel
import com.brilabex.maps.uikit.viewmodels.common.location.LocationManager
import com.brilabex.maps.uikit.viewmodels.common.permission.PermissionsManager
import com.brilabex.maps.uikit.viewmodels.common.place.PlacesManagerClient
import com.brilabex.maps.uikit.viewmodels.common.position.PositionManagerClient
import com.brilabex.maps.uikit.viewmodels.common.regional.RegionalManager
import com.brilabex.maps.uikit.viewmodels.common.sdk.model.ExtendedMapDataModel
import com.brilabex.sdk.map.`object`.ProxyObjectManager
import com.brilabex.sdk.map.`object`.ProxyPlace
import com.brilabex.sdk.map.`object`.ViewObject
import com.brilabex.sdk.places.Place
import com.brilabex.sdk.places.PlaceLink
import com.brilabex.sdk.places.PlacesManager
import com.brilabex.sdk.position.GeoCoordinates

/**
 * The browse-map screen: which controls show (from the fragment's arguments), the place selected on the map for the
 * place detail, and the search button's request.
 */
class BrowseMapFragmentViewModel(
    app: Application,
    arguments: Bundle?,
    themeManager: ThemeManager,
    regionalManager: RegionalManager,
    mapDataModel: ExtendedMapDataModel,
    private val placesManagerClient: PlacesManagerClient,
    private val mapInteractionManager: MapInteractionManager,
    locationManager: LocationManager,
    permissionsManager: PermissionsManager,
    positionManagerClient: PositionManagerClient
) : ThemeSupportedViewModel(app, themeManager), MapInteractionManager.OnMapSelectionListener {

    val compassEnabled = MutableLiveData(arguments?.getBoolean(ARG_COMPASS_ENABLED, true) ?: true)
    val compassHideIfNorthUp = MutableLiveData(arguments?.getBoolean(ARG_COMPASS_HIDE_IF_NORTH_UP, false) ?: false)
    val zoomControlsEnabled = MutableLiveData(arguments?.getBoolean(ARG_ZOOM_CONTROLS_ENABLED, true) ?: true)
    val searchEnabled = MutableLiveData(arguments?.getBoolean(ARG_SEARCH_ENABLED, true) ?: true)
    val positionLockFabEnabled = MutableLiveData(arguments?.getBoolean(ARG_POSITION_LOCK_FAB_ENABLED, true) ?: true)

    /** Whether the place detail shows; [selectedPlace] is null while the selected place loads. */
    val placeDetailVisible = MutableLiveData(false)
    val selectedPlace = MutableLiveData<Place?>()

    /** Counts map selections so that only the latest selection's load updates the detail. */
    private var selectionId = 0

    /** Set by the search button; the fragment hands it to its listener and clears it. */
    val searchRequested = MutableLiveData(false)

    init {
        mapInteractionManager.selectionMode = arguments?.getInt(ARG_MAP_SELECTION_MODE, MapSelectionMode.FULL) ?: MapSelectionMode.FULL
        mapInteractionManager.listener = this
    }

    fun onSearchFabClick() {
        searchRequested.value = true
    }

    /** Opens the place detail while the place loads: a map place by its link, a marker or point by its address. */
    override fun onMapSelection(selected: ViewObject<*>?, position: GeoCoordinates) {
        val id = ++selectionId
        val loaded = { place: Place? -> if (id == selectionId) onPlaceLoaded(place) }
        placeDetailVisible.value = true
        selectedPlace.value = null
        if (selected is ProxyPlace) {
            ProxyObjectManager.loadPlaceLink(selected, object : ProxyObjectManager.PlaceLinkListener {
                override fun onPlaceLinkLoaded(link: PlaceLink) = placesManagerClient.loadPlace(link, loaded)

                override fun onPlaceLinkError(eCode: PlacesManager.ErrorCode) = loaded(null)
            }, ContextCompat.getMainExecutor(getApplication()))
        } else {
            placesManagerClient.loadPlace(position, loaded)
        }
    }

    /** A place that cannot be loaded closes the detail. */
    private fun onPlaceLoaded(place: Place?) {
        if (place == null) placeDetailVisible.value = false else selectedPlace.value = place
    }

    override fun onCleared() {
        mapInteractionManager.listener = null
    }

    companion object {
        const val ARG_COMPASS_ENABLED = "compass_enabled"
        const val ARG_COMPASS_HIDE_IF_NORTH_UP = "compass_hide_if_north_up"
        const val ARG_ZOOM_CONTROLS_ENABLED = "zoom_controls_enabled"
        const val ARG_SEARCH_ENABLED = "search_enabled"
        const val ARG_POSITION_LOCK_FAB_ENABLED = "position_lock_fab_enabled"
        const val ARG_MAP_SELECTION_MODE = "map_selection_mode"
    }
}
