package com.brilabex.sdk.map.listeners;

/**
 * Listener told when the map becomes usable and when it stops being usable.
 */
public interface MapValidityListener {
	/**
	 * The map is ready; its methods may be called.
	 */
	void onMapValid();

	/**
	 * The map surface is going away; the map must not be used until {@link #onMapValid()}.
	 */
	void onMapInvalidated();
}
