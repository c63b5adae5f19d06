package com.brilabex.stubs;

import com.brilabex.sdk.map.PositionIndicator;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the native engine's map position indicator.
 * The indicator belongs to a map and is reached through the map's handle. A new map's indicator starts from the
 * defaults of PositionIndicator.State; each getter answers what its setter last stored for that map.
 */
@Implements(className = "com.brilabex.sdk.map.PositionIndicator", isInAndroidSdk = false)
public class ShadowPositionIndicator {
	private static final Map<Long, PositionIndicator.State> INDICATORS = new ConcurrentHashMap<>();

	static {
		StubsShadowProvider.onReset(INDICATORS::clear);
	}

	private static PositionIndicator.State of(long mapHandle) {
		return INDICATORS.computeIfAbsent(mapHandle, handle -> new PositionIndicator.State());
	}

	@Implementation
	protected boolean IsVisible(long nativeRef) {
		return of(nativeRef).visible;
	}

	@Implementation
	protected void SetVisible(long nativeRef, boolean visible) {
		of(nativeRef).visible = visible;
	}

	@Implementation
	protected int GetAccuracyIndicatorColor(long nativeRef) {
		return of(nativeRef).color;
	}

	@Implementation
	protected void SetAccuracyIndicatorColor(long nativeRef, int accuracyColor) {
		of(nativeRef).color = accuracyColor;
	}

	@Implementation
	protected boolean IsAccuracyIndicatorVisible(long nativeRef) {
		return of(nativeRef).accuracyIndicatorVisible;
	}

	@Implementation
	protected void SetAccuracyIndicatorVisible(long nativeRef, boolean accuracyIndicatorVisible) {
		of(nativeRef).accuracyIndicatorVisible = accuracyIndicatorVisible;
	}

	@Implementation
	protected int GetIndicatorType(long nativeRef) {
		return of(nativeRef).type;
	}

	@Implementation
	protected void SetIndicatorType(long nativeRef, int type) {
		of(nativeRef).type = type;
	}

	@Implementation
	protected int GetIndicatorRotation(long nativeRef) {
		return of(nativeRef).rotation;
	}

	@Implementation
	protected void SetIndicatorRotation(long nativeRef, int rotation) {
		of(nativeRef).rotation = rotation;
	}
}
