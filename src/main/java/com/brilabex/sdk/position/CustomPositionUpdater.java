package com.brilabex.sdk.position;

/**
 * Positioning service of the application's own: each position given to {@link #updatePosition(GeoPosition)}
 * is passed to the engine once the updater is set with
 * {@link PositionManager#setCustomPositionUpdater(CustomPositionUpdater)}.
 */
public class CustomPositionUpdater {
	interface PositionListener {
		void onPosition(GeoPosition position);
	}

	private PositionListener mListener;

	synchronized void register(PositionListener listener) {
		mListener = listener;
	}

	synchronized void unregister() {
		mListener = null;
	}

	/**
	 * Passes the position to the engine; does nothing while the updater is not set on a PositionManager.
	 */
	public synchronized void updatePosition(GeoPosition position) {
		if (mListener != null) {
			mListener.onPosition(position);
		}
	}
}
