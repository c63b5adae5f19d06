package com.brilabex.stubs;

import android.graphics.PointF;

import com.brilabex.sdk.map.RestrictionImage;
import com.brilabex.sdk.map.object.BitmapFactory;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the native engine's stand-in: the appearance the map renderer keeps for one map (held by its RenderedMap;
 * ShadowMapView answers the appearance natives from it). It draws none of it: it keeps what it is given and answers
 * from that. The available skins are those the map has been given so far; a warning type is shown once it is toggled
 * on; the fps limit carries its mode in its sign, as MapView sends it.
 */
public final class MapAppearance {
	final Set<String> availableSkins = new LinkedHashSet<>();
	String[] activeSkins = new String[0];
	final Map<Integer, Boolean> warnings = new HashMap<>();
	float fpsLimit;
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

	/** The appearance of the live map behind a native handle. */
	public static MapAppearance of(long handle) {
		return RenderedMap.of(handle).appearance;
	}
}
