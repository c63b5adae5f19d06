package com.brilabex.stubs;

import com.brilabex.sdk.navigation.RouteEventNotificationsSettings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the native engine's route event notification settings.
 * The engine keeps one set of values per notification type, not per settings object (NavigationManager.getSettings
 * hands out a new object on every call): each getter answers what its setter stored for the object's type, and
 * ResetToDefault forgets that type's values. Unset values answer 0 and an empty category list: the SDK documents no
 * other defaults. The static GetMaxDistance reads the place type's value, the only one that sets it.
 */
@Implements(className = "com.brilabex.sdk.navigation.RouteEventNotificationsSettings", isInAndroidSdk = false)
public class ShadowRouteEventNotificationsSettings {
	private static final Map<Class<?>, Map<String, Object>> VALUES = new HashMap<>();

	static {
		StubsShadowProvider.onReset(VALUES::clear);
	}

	@RealObject
	private RouteEventNotificationsSettings mReal;

	private static Map<String, Object> of(Class<?> type) {
		return VALUES.computeIfAbsent(type, t -> new HashMap<>());
	}

	private int get(String name) {
		return (int) of(mReal.getClass()).getOrDefault(name, 0);
	}

	private void set(String name, Object value) {
		of(mReal.getClass()).put(name, value);
	}

	@Implementation
	protected void ResetToDefault() {
		VALUES.remove(mReal.getClass());
	}

	@Implementation
	protected static int GetMaxDistance() {
		return (int) of(RouteEventNotificationsSettings.Place.class).getOrDefault("MaxDistance", 0);
	}

	@Implementation
	protected void SetMaxDistance(int value) {
		set("MaxDistance", value);
	}

	@Implementation
	protected int GetMaxCount() {
		return get("MaxCount");
	}

	@Implementation
	protected void SetMaxCount(int value) {
		set("MaxCount", value);
	}

	@SuppressWarnings("unchecked")
	@Implementation
	protected List<String> GetSearchPorCategories() {
		return new ArrayList<>((List<String>) of(mReal.getClass()).getOrDefault("SearchPorCategories", List.of()));
	}

	@Implementation
	protected void SetSearchPorCategories(List<String> value) {
		set("SearchPorCategories", new ArrayList<>(value));
	}

	@Implementation
	protected int GetNextDirectionDistance() {
		return get("NextDirectionDistance");
	}

	@Implementation
	protected void SetNextDirectionDistance(int value) {
		set("NextDirectionDistance", value);
	}

	@Implementation
	protected int GetSearchDistance() {
		return get("SearchDistance");
	}

	@Implementation
	protected void SetSearchDistance(int value) {
		set("SearchDistance", value);
	}

	@Implementation
	protected int GetSearchDistanceInCity() {
		return get("SearchDistanceInCity");
	}

	@Implementation
	protected void SetSearchDistanceInCity(int value) {
		set("SearchDistanceInCity", value);
	}

	@Implementation
	protected int GetSpeedLimitDiff() {
		return get("SpeedLimitDiff");
	}

	@Implementation
	protected void SetSpeedLimitDiff(int value) {
		set("SpeedLimitDiff", value);
	}

	@Implementation
	protected int GetSpeedLimitDiffInCity() {
		return get("SpeedLimitDiffInCity");
	}

	@Implementation
	protected void SetSpeedLimitDiffInCity(int value) {
		set("SpeedLimitDiffInCity", value);
	}

	@Implementation
	protected int GetNextSpeedLimitDistance() {
		return get("NextSpeedLimitDistance");
	}

	@Implementation
	protected void SetNextSpeedLimitDistance(int value) {
		set("NextSpeedLimitDistance", value);
	}

	@Implementation
	protected int GetNextSpeedLimitDistanceInCity() {
		return get("NextSpeedLimitDistanceInCity");
	}

	@Implementation
	protected void SetNextSpeedLimitDistanceInCity(int value) {
		set("NextSpeedLimitDistanceInCity", value);
	}

	@Implementation
	protected int GetCrossingSearchDistance() {
		return get("CrossingSearchDistance");
	}

	@Implementation
	protected void SetCrossingSearchDistance(int value) {
		set("CrossingSearchDistance", value);
	}
}
