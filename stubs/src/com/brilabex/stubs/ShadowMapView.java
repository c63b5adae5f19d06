package com.brilabex.stubs;

import android.os.Handler;
import android.os.Looper;

import com.brilabex.sdk.low.gl.GlSurfaceListener;
import com.brilabex.sdk.map.CameraState;
import com.brilabex.sdk.map.MapView;
import com.brilabex.sdk.map.object.ClusterLayer;
import com.brilabex.sdk.map.object.MapObject;
import com.brilabex.sdk.position.GeoCoordinates;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stands in for the native engine's map renderer (a plain surface: it keeps the map's state and draws no tiles).
 * Initialize makes a map and, once the call has returned, reports it ready on the main looper, as the engine's
 * render thread would; the map's state lives in RenderedMap under the returned handle.
 */
@Implements(className = "com.brilabex.sdk.map.MapView", isInAndroidSdk = false)
public class ShadowMapView {
	@RealObject
	private MapView mReal;

	@Implementation
	protected long Initialize(GlSurfaceListener glSurfaceListener, CameraState cameraState, String[] skins) {
		long handle = RenderedMap.create(mReal);
		new Handler(Looper.getMainLooper()).post(() -> {
			if (RenderedMap.of(handle) != null) {
				ReflectionHelpers.callInstanceMethod(mReal, "onMapReady");
			}
		});
		return handle;
	}

	@Implementation
	protected void Destroy(long nativeRef) {
		RenderedMap.destroy(nativeRef);
	}

	@Implementation
	protected void ResizeScreen(long nativeRef, int width, int height) {
		RenderedMap map = RenderedMap.of(nativeRef);
		map.width = width;
		map.height = height;
	}

	@Implementation
	protected void EnableRendering(long nativeRef, boolean enable) {
		RenderedMap.of(nativeRef).rendering = enable;
	}

	@Implementation
	protected GeoCoordinates[] GeoCoordinatesFromPoints(long nativeRef, int[] screenPoints) {
		RenderedMap map = RenderedMap.of(nativeRef);
		GeoCoordinates[] coordinates = new GeoCoordinates[screenPoints.length / 2];
		for (int i = 0; i < coordinates.length; i++) {
			coordinates[i] = map.toGeo(screenPoints[i * 2], screenPoints[i * 2 + 1]);
		}
		return coordinates;
	}

	@Implementation
	protected int[] ScreenPointsFromGeoCoordinates(long nativeRef, GeoCoordinates[] geoCoordinates) {
		RenderedMap map = RenderedMap.of(nativeRef);
		int[] points = new int[geoCoordinates.length * 2];
		for (int i = 0; i < geoCoordinates.length; i++) {
			double[] point = map.toScreen(geoCoordinates[i].getLatitude(), geoCoordinates[i].getLongitude());
			points[i * 2] = (int) Math.round(point[0]);
			points[i * 2 + 1] = (int) Math.round(point[1]);
		}
		return points;
	}

	/** Holds the object under the next id of this map; an object already held is not added again. */
	@Implementation
	protected boolean AddMapObject(long nativeRef, MapObject mapObjectRef) {
		RenderedMap map = RenderedMap.of(nativeRef);
		for (MapObject held : map.objects) {
			if (held == mapObjectRef) {
				return false;
			}
		}
		mapObjectRef.setId(++map.lastObjectId);
		map.objects.add(mapObjectRef);
		return true;
	}

	@Implementation
	protected boolean RemoveMapObject(long nativeRef, MapObject mapObjectRef, int id, int objectType) {
		return RenderedMap.of(nativeRef).objects.removeIf(held -> held.getId() == id && held.getMapObjectType() == objectType);
	}

	@Implementation
	protected boolean AddClusterLayer(long nativeRef, ClusterLayer clusterLayer) {
		RenderedMap map = RenderedMap.of(nativeRef);
		return !map.clusters.contains(clusterLayer) && map.clusters.add(clusterLayer);
	}

	@Implementation
	protected boolean RemoveClusterLayer(long nativeRef, ClusterLayer clusterLayer) {
		return RenderedMap.of(nativeRef).clusters.remove(clusterLayer);
	}

	// Appearance (skins, language, units, warnings, fps): below this line.
}
