/*
 * Every method finds its map's state by the handle that Initialize returned. Size, objects,
 * clusters and gestures come from RenderedMap.of, and skins, language, warnings and limits from
 * MapAppearance.of. Screen points travel as flat x,y pairs, so an odd trailing value in
 * GeoCoordinatesFromPoints is ignored. Picking measures surface-pixel distance through
 * RenderedMap.toScreen. The posted ready call is skipped when RenderedMap.of no longer finds the
 * handle by the time it runs.
 */
package com.brilabex.stubs;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;

import com.brilabex.sdk.low.gl.GlSurfaceListener;
import com.brilabex.sdk.map.CameraState;
import com.brilabex.sdk.map.MapView;
import com.brilabex.sdk.map.RestrictionImage;
import com.brilabex.sdk.map.object.BitmapFactory;
import com.brilabex.sdk.map.object.ClusterLayer;
import com.brilabex.sdk.map.object.MapMarker;
import com.brilabex.sdk.map.object.MapObject;
import com.brilabex.sdk.map.object.ProxyCity;
import com.brilabex.sdk.map.object.ProxyPlace;
import com.brilabex.sdk.map.object.ViewObject;
import com.brilabex.sdk.position.GeoCoordinates;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the native engine's map renderer (a plain surface: it keeps the map's state and draws no tiles).
 * Initialize makes a map the size of its surface and, once the call has returned, reports it ready on the main
 * looper, as the engine's render thread would; the map's state lives in RenderedMap under the returned handle.
 */
@Implements(className = "com.brilabex.sdk.map.MapView", isInAndroidSdk = false)
public class ShadowMapView {
	private static final double PICK_RADIUS = 20;
	@RealObject
	private MapView mReal;

	@Implementation
	protected long Initialize(GlSurfaceListener glSurfaceListener, CameraState cameraState, String[] skins) {
		long handle = RenderedMap.create(mReal, glSurfaceListener.getCurrentWidth(), glSurfaceListener.getCurrentHeight());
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

	/** Holds the object under the next id of this map, registering a marker's icon image. */
	@Implementation
	protected boolean AddMapObject(long nativeRef, MapObject mapObjectRef) {
		RenderedMap map = RenderedMap.of(nativeRef);
		if (mapObjectRef instanceof MapMarker && ((MapMarker) mapObjectRef).getData().getBitmapFactory() != null) {
			ReflectionHelpers.callInstanceMethod(((MapMarker) mapObjectRef).getData().getBitmapFactory(), "getNativeImage",
					ClassParameter.from(Context.class, RuntimeEnvironment.getApplication()));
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
		return RenderedMap.of(nativeRef).clusters.add(clusterLayer);
	}

	@Implementation
	protected boolean RemoveClusterLayer(long nativeRef, ClusterLayer clusterLayer) {
		return RenderedMap.of(nativeRef).clusters.remove(clusterLayer);
	}

	/**
	 * Answers on the main looper, after the caller has keyed its callback by the returned id: the held objects drawn
	 * within PICK_RADIUS surface pixels of the point, nearest first, then the world's places and cities drawn as near,
	 * nearest first, as proxy places and cities whose handles hold their world ids (see Links).
	 */
	@Implementation
	protected int RequestObjectsAtPoint(long nativeRef, float x, float y, float realX, float realY) {
		RenderedMap map = RenderedMap.of(nativeRef);
		int id = ++map.lastRequestId;
		List<ViewObject> found = new ArrayList<>();
		for (MapObject object : map.objects) {
			if (object.getPosition().isValid() && distance(map, object.getPosition(), x, y) <= PICK_RADIUS) {
				found.add(object);
			}
		}
		found.sort(Comparator.comparingDouble(object -> distance(map, object.getPosition(), x, y)));
		List<ViewObject> world = new ArrayList<>();
		for (String section : new String[]{"places", "cities"}) {
			for (JSONObject entry : World.entries(section)) {
				GeoCoordinates at = Links.location(entry);
				if (distance(map, at, x, y) <= PICK_RADIUS) {
					world.add(section.equals("places") ? ProxyPlace.create(at, Links.handle(entry)).build()
							: ProxyCity.create(at, Links.handle(entry)).build());
				}
			}
		}
		world.sort(Comparator.comparingDouble(object -> distance(map, object.getPosition(), x, y)));
		found.addAll(world);
		new Handler(Looper.getMainLooper()).post(() -> ReflectionHelpers.callInstanceMethod(mReal, "onMapObjectSelected",
				ClassParameter.from(List.class, found), ClassParameter.from(int.class, id),
				ClassParameter.from(float.class, realX), ClassParameter.from(float.class, realY)));
		return id;
	}

	private static double distance(RenderedMap map, GeoCoordinates position, float x, float y) {
		double[] drawn = map.toScreen(position.getLatitude(), position.getLongitude());
		return Math.hypot(drawn[0] - x, drawn[1] - y);
	}

	@Implementation
	protected void SingleTap(long nativeRef, float x, float y) {
		RenderedMap.of(nativeRef).gestures.add("single " + x + " " + y);
	}

	/** Records the tap and zooms in one level about it. */
	@Implementation
	protected void DoubleTap(long nativeRef, float x, float y) {
		RenderedMap map = RenderedMap.of(nativeRef);
		map.gestures.add("double " + x + " " + y);
		ShadowCamera.aroundPivot(map, x / map.width, y / map.height, () -> map.zoomTo(map.zoom + 1));
	}

	@Implementation
	protected void LongPress(long nativeRef, float x, float y) {
		RenderedMap.of(nativeRef).gestures.add("long " + x + " " + y);
	}

	// Appearance (skins, language, units, warnings, fps): below this line.

	@Implementation
	protected void SetActiveSkin(long nativeRef, String[] skins) {
		MapAppearance map = MapAppearance.of(nativeRef);
		map.activeSkins = skins.clone();
		map.availableSkins.addAll(Arrays.asList(skins));
	}

	@Implementation
	protected String[] GetActiveSkin(long nativeRef) {
		return MapAppearance.of(nativeRef).activeSkins.clone();
	}

	@Implementation
	protected String[] EnumerateSkins(long nativeRef) {
		return MapAppearance.of(nativeRef).availableSkins.toArray(new String[0]);
	}

	@Implementation
	protected void SetLanguage(long nativeRef, String languageTag) {
		MapAppearance.of(nativeRef).language = languageTag;
	}

	@Implementation
	protected void SetSpeedUnits(long nativeRef, int speedUnits) {
		MapAppearance.of(nativeRef).speedUnits = speedUnits;
	}

	@Implementation
	protected void ToggleGeometryGroup(long nativeRef, int group, boolean isToggled) {
		MapAppearance.of(nativeRef).geometryGroups.put(group, isToggled);
	}

	@Implementation
	protected void ToggleWarnings(long nativeRef, int warningType, boolean isToggled) {
		MapAppearance.of(nativeRef).warnings.put(warningType, isToggled);
	}

	@Implementation
	protected boolean IsWarningEnabled(long nativeRef, int warningType) {
		return MapAppearance.of(nativeRef).warnings.getOrDefault(warningType, false);
	}

	@Implementation
	protected void SetIncidentSettings(long nativeRef, float offsetX, float offsetY, int usageFlag, String[] names,
			BitmapFactory[] bitmapFactories) {
		MapAppearance map = MapAppearance.of(nativeRef);
		map.incidentOffset = new PointF(offsetX, offsetY);
		map.incidentUsage = usageFlag;
		map.incidentImages.clear();
		for (int i = 0; i < names.length; i++) {
			map.incidentImages.put(names[i], bitmapFactories[i]);
		}
	}

	@Implementation
	protected void SetMapWarningSettings(long nativeRef, BitmapFactory sharpTurnImage, BitmapFactory advisorySpeedLimitImage,
			BitmapFactory speedLimitImage, BitmapFactory americaSpeedLimitImage, BitmapFactory noSpeedLimitImage) {
		MapAppearance.of(nativeRef).mapWarningImages = Arrays.asList(sharpTurnImage, advisorySpeedLimitImage, speedLimitImage,
				americaSpeedLimitImage, noSpeedLimitImage);
	}

	@Implementation
	protected void SetLogisticInfoSettings(long nativeRef, int vehicleType, int[] keys, int[] values,
			Map<RestrictionImage.Config, RestrictionImage> restrictionImageMap) {
		MapAppearance map = MapAppearance.of(nativeRef);
		map.vehicleType = vehicleType;
		map.logisticAttributes.clear();
		for (int i = 0; i < keys.length; i++) {
			map.logisticAttributes.put(keys[i], values[i]);
		}
		map.restrictionImages.clear();
		map.restrictionImages.putAll(restrictionImageMap);
	}

	@Implementation
	protected void SetFpsLimit(long nativeRef, float fpsLimit) {
		MapAppearance.of(nativeRef).fpsLimit = fpsLimit;
	}

	@Implementation
	protected float GetFpsLimit(long nativeRef) {
		return MapAppearance.of(nativeRef).fpsLimit;
	}
}
