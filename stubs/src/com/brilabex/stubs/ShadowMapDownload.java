package com.brilabex.stubs;

import android.os.Handler;
import android.os.Looper;

import com.brilabex.sdk.OperationStatus;
import com.brilabex.sdk.map.MapDownload;
import com.brilabex.sdk.map.download.ContinentEntry;
import com.brilabex.sdk.map.download.MapEntry;
import com.brilabex.sdk.map.download.MapEntry.InstallationStatus;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for the native engine's map downloads.
 * The maps on offer are world.json's continents. The installed maps are the device's, shared by every MapDownload and
 * MapLoader; a world map with an "installed" version starts installed. The engine's work runs on the main looper: a
 * download arrives in four equal parts, each reported as progress, and then finishes; a cancelled one finishes with
 * Error. An installed map older than the world's "version" has an update available. Until the SDK's init has reached
 * the engine (OnSdkInitialized), lists end with Error and nothing is installed.
 */
@Implements(className = "com.brilabex.sdk.map.MapDownload", isInAndroidSdk = false)
public class ShadowMapDownload {
	private static final int PARTS = 4;
	private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);
	/** Installed map id → installed data version. */
	private static final Map<String, Integer> INSTALLED = new ConcurrentHashMap<>();

	static {
		preinstall();
		StubsShadowProvider.onReset(ShadowMapDownload::preinstall);
	}

	@RealObject
	private MapDownload mReal;
	private final Handler mEngine = new Handler(Looper.getMainLooper());
	private final Map<String, Runnable> mDownloads = new HashMap<>();
	private boolean mReady;

	private static void preinstall() {
		INSTALLED.clear();
		for (JSONObject map : maps("")) {
			if (map.has("installed")) {
				INSTALLED.put(map.optString("id"), map.optInt("installed"));
			}
		}
	}

	/** The ids of the installed maps, in world order. */
	static List<String> installed() {
		List<String> ids = new ArrayList<>();
		for (JSONObject map : maps("")) {
			if (INSTALLED.containsKey(map.optString("id"))) {
				ids.add(map.optString("id"));
			}
		}
		return ids;
	}

	@Implementation
	protected long Initialize() {
		return NEXT_HANDLE.getAndIncrement();
	}

	@Implementation
	protected void OnSdkInitialized(long ref) {
		mReady = true;
	}

	@Implementation
	protected void GetContinentList(long ref) {
		List<ContinentEntry> continents = new ArrayList<>();
		for (JSONObject continent : mReady ? World.entries("continents") : Collections.<JSONObject>emptyList()) {
			continents.add(ReflectionHelpers.callConstructor(ContinentEntry.class,
					ClassParameter.from(String.class, continent.optString("id")),
					ClassParameter.from(String.class, continent.optString("name"))));
		}
		answer("onContinentList", continents, mReady);
	}

	@Implementation
	protected void GetMapList(long ref, String continent) {
		List<MapEntry> maps = new ArrayList<>();
		for (JSONObject map : mReady ? maps(continent) : Collections.<JSONObject>emptyList()) {
			maps.add(entry(map));
		}
		answer("onMapList", maps, !maps.isEmpty());
	}

	@Implementation
	protected boolean InstallMap(long ref, String id) {
		JSONObject map = map(id);
		if (!mReady || map == null || INSTALLED.containsKey(id) || mDownloads.containsKey(id)) {
			return false;
		}
		download(map, 0);
		return true;
	}

	@Implementation
	protected void CancelDownload(long ref, String id) {
		Runnable next = mDownloads.remove(id);
		if (next != null) {
			mEngine.removeCallbacks(next);
			answer("onMapInstallFinished", entry(map(id)), false);
		}
	}

	@Implementation
	protected boolean UninstallMap(long ref, String id) {
		if (INSTALLED.remove(id) == null) {
			return false;
		}
		answer("onMapUninstallFinished", entry(map(id)), true);
		return true;
	}

	@Implementation
	protected void CheckForMapDataUpdate(long ref) {
		List<MapEntry> outdated = new ArrayList<>();
		for (String id : installed()) {
			if (outdated(id)) {
				outdated.add(entry(map(id)));
			}
		}
		answer("onCheckMapDataUpdateCompleted", outdated, mReady);
	}

	@Implementation
	protected void UpdateMaps(long ref, String[] ids) {
		boolean updatable = mReady && Arrays.stream(ids).allMatch(this::outdated);
		for (String id : updatable ? ids : new String[0]) {
			INSTALLED.put(id, map(id).optInt("version", 1));
		}
		mEngine.post(() -> ReflectionHelpers.callInstanceMethod(mReal, "onMapUpdateCreated",
				ClassParameter.from(OperationStatus.class, updatable ? OperationStatus.Ok : OperationStatus.Error)));
	}

	@Implementation
	protected List<MapEntry> GetInstalledMapsList(long ref) {
		List<MapEntry> maps = new ArrayList<>();
		for (String id : installed()) {
			maps.add(entry(map(id)));
		}
		return maps;
	}

	/** Receives the part after {@code done} bytes; the last part installs the map. */
	private void download(JSONObject map, long done) {
		String id = map.optString("id");
		long total = map.optLong("size");
		long received = Math.min(total, done + (total + PARTS - 1) / PARTS);
		Runnable part = () -> {
			ReflectionHelpers.callInstanceMethod(mReal, "onMapInstallProgress",
					ClassParameter.from(MapEntry.class, entry(map)), ClassParameter.from(long.class, total),
					ClassParameter.from(long.class, received));
			if (received < total) {
				download(map, received);
				return;
			}
			mDownloads.remove(id);
			INSTALLED.put(id, map.optInt("version", 1));
			ReflectionHelpers.callInstanceMethod(mReal, "onMapInstallFinished",
					ClassParameter.from(MapEntry.class, entry(map)), ClassParameter.from(OperationStatus.class, OperationStatus.Ok));
		};
		mDownloads.put(id, part);
		mEngine.post(part);
	}

	private void answer(String callback, Object result, boolean ok) {
		OperationStatus status = ok ? OperationStatus.Ok : OperationStatus.Error;
		mEngine.post(() -> ReflectionHelpers.callInstanceMethod(mReal, callback,
				ClassParameter.from(result instanceof List ? List.class : MapEntry.class, result),
				ClassParameter.from(OperationStatus.class, status)));
	}

	private boolean outdated(String id) {
		Integer version = INSTALLED.get(id);
		return version != null && version < map(id).optInt("version", 1);
	}

	private MapEntry entry(JSONObject map) {
		String id = map.optString("id");
		int status = outdated(id) ? InstallationStatus.UpdateAvailable
				: INSTALLED.containsKey(id) ? InstallationStatus.Loaded
				: mDownloads.containsKey(id) ? InstallationStatus.Downloading : InstallationStatus.NotInstalled;
		return ReflectionHelpers.callConstructor(MapEntry.class, ClassParameter.from(String.class, id),
				ClassParameter.from(String.class, map.optString("name")), ClassParameter.from(String.class, id),
				ClassParameter.from(String.class, map.optString("region")), ClassParameter.from(long.class, map.optLong("size")),
				ClassParameter.from(int.class, status), ClassParameter.from(boolean.class, false),
				ClassParameter.from(List.class, new ArrayList<MapEntry>()));
	}

	/** The world's maps of one continent, or of all for "". */
	private static List<JSONObject> maps(String continent) {
		List<JSONObject> maps = new ArrayList<>();
		for (JSONObject entry : World.entries("continents")) {
			JSONArray list = entry.optJSONArray("maps");
			for (int i = 0; (continent.isEmpty() || continent.equals(entry.optString("id"))) && i < list.length(); i++) {
				maps.add(list.optJSONObject(i));
			}
		}
		return maps;
	}

	private static JSONObject map(String id) {
		for (JSONObject map : maps("")) {
			if (map.optString("id").equals(id)) {
				return map;
			}
		}
		return null;
	}
}
