package com.brilabex.maps.module.common.mapinteraction.manager

import com.brilabex.maps.module.common.mapinteraction.MapSelectionMode
import com.brilabex.sdk.map.MapView
import com.brilabex.sdk.map.mapgesturesdetector.MapGesturesDetector
import com.brilabex.sdk.map.`object`.MapMarker
import com.brilabex.sdk.map.`object`.ProxyPlace
import com.brilabex.sdk.map.`object`.ViewObject
import com.brilabex.sdk.position.GeoCoordinates

/**
 * Turns taps on the map into selections, by the [MapSelectionMode]: none, a marker only, or (full) a marker, a
 * place of the map or else the tapped point.
 */
class MapInteractionManager : MapGesturesDetector.MapGestureListener {

    fun interface OnMapSelectionListener {
        /** [selected] is the marker or map place tapped, null for a bare point; [position] is where it lies. */
        fun onMapSelection(selected: ViewObject<*>?, position: GeoCoordinates)
    }

    @MapSelectionMode
    var selectionMode = MapSelectionMode.FULL
    var listener: OnMapSelectionListener? = null
    private var mapView: MapView? = null

    /** Joins the map whose taps select; null leaves the current one. */
    fun setMapView(mapView: MapView?) {
        this.mapView?.removeMapGestureListener(this)
        this.mapView = mapView
        mapView?.addMapGestureListener(this)
    }

    override fun onSingleTap(x: Float, y: Float, twoFinger: Boolean): Boolean {
        val map = mapView
        if (twoFinger || map == null || selectionMode == MapSelectionMode.NONE) return false
        map.requestObjectsAtPoint(x, y) { objects, _, _, _ ->
            val selected = objects.firstOrNull { it is MapMarker }
                ?: objects.firstOrNull { it is ProxyPlace && selectionMode == MapSelectionMode.FULL }
            val position = selected?.position
                ?: map.geoCoordinatesFromPoint(x.toInt(), y.toInt()).takeIf { selectionMode == MapSelectionMode.FULL }
            if (position != null) listener?.onMapSelection(selected, position)
        }
        return true
    }
}
