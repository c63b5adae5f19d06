package com.brilabex.stubs;

import android.graphics.PointF;

import com.brilabex.sdk.map.RestrictionImage;
import com.brilabex.sdk.map.object.BitmapFactory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the native engine's stand-in: the appearance the map renderer keeps for one map, keyed by the map's native
 * handle (ShadowMapView answers its appearance natives here). It draws none of it: it keeps what it is given and
 * answers from that. The available skins are those the map has been given so far; a warning type is shown once it is
 * toggled on; the fps limit carries its mode in its sign, as MapView sends it. A handle that no live map has (0) keeps
 * nothing.
 */
public final class MapAppearance {
	private static final Map<Long, MapAppearance> MAPS = new ConcurrentHashMap<>();

	static {
		StubsShadowProvider.onReset(MAPS::clear);
	}

	private final Set<String> mAvailableSkins = new LinkedHashSet<>();
	private String[] mActiveSkins = new String[0];
	private final Map<Integer, Boolean> mWarnings = new HashMap<>();
	private float mFpsLimit;
	public String language;
	public int speedUnits;
	public final Map<Integer, Boolean> geometryGroups = new HashMap<>();
	public PointF incidentOffset;
	public int incidentUsage;
	public final Map<String, BitmapFactory> incidentImages = new LinkedHashMap<>();
	/** Sharp turn, advisory speed limit, speed limit, American speed limit, no speed limit. */
	public List<BitmapFactory> mapWarningImages;
	public int vehicleType;
	public final Map<Integer, Integer> logisticAttributes = new HashMap<>();
	public final Map<RestrictionImage.Config, RestrictionImage> restrictionImages = new HashMap<>();

	private MapAppearance() {
	}

	/** The appearance of the live map behind a handle, or null. */
	public static MapAppearance of(long handle) {
		return RenderedMap.of(handle) == null ? null : MAPS.computeIfAbsent(handle, h -> new MapAppearance());
	}

	static void setActiveSkin(long handle, String[] skins) {
		MapAppearance map = of(handle);
		map.mActiveSkins = skins.clone();
		map.mAvailableSkins.addAll(Arrays.asList(skins));
	}

	static String[] getActiveSkin(long handle) {
		return of(handle).mActiveSkins.clone();
	}

	static String[] enumerateSkins(long handle) {
		return of(handle).mAvailableSkins.toArray(new String[0]);
	}

	static void toggleWarnings(long handle, int type, boolean visible) {
		of(handle).mWarnings.put(type, visible);
	}

	static boolean isWarningEnabled(long handle, int type) {
		return of(handle).mWarnings.getOrDefault(type, false);
	}

	static void setIncidentSettings(long handle, float x, float y, int usage, String[] names, BitmapFactory[] images) {
		MapAppearance map = of(handle);
		map.incidentOffset = new PointF(x, y);
		map.incidentUsage = usage;
		map.incidentImages.clear();
		for (int i = 0; i < names.length; i++) {
			map.incidentImages.put(names[i], images[i]);
		}
	}

	static void setMapWarningSettings(long handle, BitmapFactory... images) {
		of(handle).mapWarningImages = Arrays.asList(images);
	}

	static void setLogisticInfoSettings(long handle, int vehicleType, int[] keys, int[] values,
			Map<RestrictionImage.Config, RestrictionImage> images) {
		MapAppearance map = of(handle);
		if (map == null) {
			return;
		}
		map.vehicleType = vehicleType;
		map.logisticAttributes.clear();
		for (int i = 0; i < keys.length; i++) {
			map.logisticAttributes.put(keys[i], values[i]);
		}
		map.restrictionImages.clear();
		map.restrictionImages.putAll(images);
	}

	static void setFpsLimit(long handle, float limit) {
		of(handle).mFpsLimit = limit;
	}

	static float getFpsLimit(long handle) {
		return of(handle).mFpsLimit;
	}
}
