package com.brilabex.sdk.map.listeners;

import com.brilabex.sdk.map.MapView;

/**
 * Callback for {@link com.brilabex.sdk.map.MapFragment#getMapAsync}.
 */
public interface OnMapInitListener {
	/**
	 * @param mapView the ready map
	 */
	void onMapReady(MapView mapView);

	/**
	 * The fragment was detached before the map became ready.
	 */
	void onMapInitializationInterrupted();
}
