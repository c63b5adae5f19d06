package com.brilabex.sdk.map.listeners;

import androidx.annotation.NonNull;

import com.brilabex.sdk.NativeMethodsReceiver;
import com.brilabex.sdk.map.object.ViewObject;

import java.util.List;

/**
 * Callback used when requesting objects at a specific pixel inside the map view.
 */
public interface RequestObjectCallback extends NativeMethodsReceiver.NativeListener {
	/**
	 * Callback called when map data result becomes available.
	 *
	 * @param map list of requested map data
	 * @param x x-position in pixels on map, in related map view
	 * @param y y-position in pixels on map, in related map view
	 * @param id identification number used to get the result
	 */
	void onRequestResult(@NonNull List<ViewObject> map, float x, float y, int id);
}
