package com.brilabex.stubs;

import com.brilabex.sdk.map.Camera;
import com.brilabex.sdk.map.MapAnimation;
import com.brilabex.sdk.map.MapCenter;
import com.brilabex.sdk.map.MapCenterSettings;
import com.brilabex.sdk.map.MapView;
import com.brilabex.sdk.map.PositionIndicator;
import com.brilabex.sdk.map.object.ClusterLayer;
import com.brilabex.sdk.map.object.MapObject;
import com.brilabex.sdk.position.GeoCoordinates;
import com.brilabex.sdk.position.GeoPosition;

import org.json.JSONObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Part of the native engine's stand-in: the state the map renderer keeps for one map, keyed by the map's native
 * handle. It draws nothing. The camera projects with Web Mercator (256 px tiles) at its zoom and rotation, with its
 * position at the map center point of the view (a fraction of the view's size); tilt does not change the projection.
 */
public final class RenderedMap {
	static final float MIN_ZOOM = 0;
	static final float MAX_ZOOM = 22;
	private static final Map<Long, RenderedMap> MAPS = new ConcurrentHashMap<>();
	private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);

	static {
		StubsShadowProvider.onReset(() -> {
			MAPS.clear();
			NEXT_HANDLE.set(1);
		});
	}

	final MapView view;
	int width;
	int height;
	boolean rendering;
	/** The camera; a fresh map looks at the world's first place from the middle of its zoom range. */
	double lat;
	double lon;
	float zoom = (MIN_ZOOM + MAX_ZOOM) / 2;
	float tilt;
	float rotation;
	int rotationMode;
	int movementMode;
	float[] padding = new float[4];
	MapCenterSettings centerSettings = new MapCenterSettings(new MapCenter(0.5f, 0.5f), new MapCenter(0.5f, 0.5f),
			MapAnimation.NONE, MapAnimation.NONE);
	float[] localRotation = new float[3];
	float[] localTranslation = new float[3];
	/** The map's objects and cluster layers, in the order they were added; ids count up per map. */
	final List<MapObject> objects = new CopyOnWriteArrayList<>();
	final List<ClusterLayer> clusters = new CopyOnWriteArrayList<>();
	int lastObjectId;
	int lastRequestId;
	/** Taps and long presses the map was given, as "single|double|long x y" in surface pixels. */
	final List<String> gestures = new CopyOnWriteArrayList<>();
	final MapAppearance appearance = new MapAppearance();
	final PositionIndicator.State indicator = new PositionIndicator.State();
	private final FedPositions.Watcher mFollower = this::follow;

	private RenderedMap(MapView view, int width, int height) {
		this.view = view;
		this.width = width;
		this.height = height;
		JSONObject first = World.entries("places").get(0);
		lat = first.optDouble("lat");
		lon = first.optDouble("lon");
	}

	static long create(MapView view, int width, int height) {
		long handle = NEXT_HANDLE.getAndIncrement();
		RenderedMap map = new RenderedMap(view, width, height);
		MAPS.put(handle, map);
		FedPositions.watch(map.mFollower);
		return handle;
	}

	/** A copy of this map's size and camera that no handle reaches, to work a camera out on without moving this one. */
	RenderedMap copy() {
		RenderedMap copy = new RenderedMap(view, width, height);
		copy.lat = lat;
		copy.lon = lon;
		copy.zoom = zoom;
		copy.tilt = tilt;
		copy.rotation = rotation;
		copy.movementMode = movementMode;
		copy.centerSettings = centerSettings;
		return copy;
	}

	/** The map behind a native handle, or null once it was destroyed. */
	public static RenderedMap of(long handle) {
		return MAPS.get(handle);
	}

	static void destroy(long handle) {
		RenderedMap map = MAPS.remove(handle);
		if (map != null) {
			FedPositions.unwatch(map.mFollower);
		}
	}

	/** Moves the camera to a valid position while the movement mode follows it (any mode but Free). */
	void follow(GeoPosition position) {
		if (movementMode != Camera.MovementMode.Free && position.isValid()) {
			lat = position.getCoordinates().getLatitude();
			lon = position.getCoordinates().getLongitude();
			moved();
		}
	}

	public int width() {
		return width;
	}

	public boolean isRendering() {
		return rendering;
	}

	public List<MapObject> objects() {
		return Collections.unmodifiableList(objects);
	}

	public List<String> gestures() {
		return Collections.unmodifiableList(gestures);
	}

	public List<ClusterLayer> clusters() {
		return Collections.unmodifiableList(clusters);
	}

	/** Sets the camera's zoom, kept within the engine's range. */
	void zoomTo(double level) {
		zoom = (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, level));
	}

	/** The view point the camera's position is shown at: the unlocked center while moving freely, else the locked one. */
	MapCenter center() {
		return movementMode == Camera.MovementMode.Free ? centerSettings.unlockedCenter : centerSettings.lockedCenter;
	}

	private double worldSize() {
		return 256 * Math.pow(2, zoom);
	}

	private static double mercatorY(double latitude) {
		double sin = Math.sin(Math.toRadians(latitude));
		return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
	}

	/** The view pixel {x, y} a coordinate is drawn at. */
	double[] toScreen(double latitude, double longitude) {
		double size = worldSize();
		double dx = (longitude - lon) / 360 * size;
		double dy = (mercatorY(latitude) - mercatorY(lat)) * size;
		double angle = Math.toRadians(rotation);
		return new double[]{
				center().x * width + dx * Math.cos(angle) + dy * Math.sin(angle),
				center().y * height - dx * Math.sin(angle) + dy * Math.cos(angle)};
	}

	/** The coordinate drawn at a view pixel. */
	GeoCoordinates toGeo(double x, double y) {
		double size = worldSize();
		double sx = x - center().x * width;
		double sy = y - center().y * height;
		double angle = Math.toRadians(rotation);
		double dx = sx * Math.cos(angle) - sy * Math.sin(angle);
		double dy = sx * Math.sin(angle) + sy * Math.cos(angle);
		double mercator = mercatorY(lat) + dy / size;
		double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * mercator))));
		double longitude = (lon + dx / size * 360 + 540) % 360 - 180;
		return new GeoCoordinates(latitude, longitude);
	}

	/** Moves the camera so that what was drawn at (fromX, fromY) is drawn at (toX, toY). */
	void drag(double fromX, double fromY, double toX, double toY) {
		GeoCoordinates position = toGeo(center().x * width - (toX - fromX), center().y * height - (toY - fromY));
		lat = position.getLatitude();
		lon = position.getLongitude();
	}

	/** Tells the map's camera listeners where the camera now is, as the engine does after each move. */
	void moved() {
		ReflectionHelpers.callInstanceMethod(view, "onCameraPositionChanged",
				ClassParameter.from(GeoCoordinates.class, new GeoCoordinates(lat, lon)),
				ClassParameter.from(float.class, zoom),
				ClassParameter.from(float.class, tilt),
				ClassParameter.from(float.class, rotation));
		ReflectionHelpers.callInstanceMethod(view, "onCameraPositionChangeCompleted");
	}
}
