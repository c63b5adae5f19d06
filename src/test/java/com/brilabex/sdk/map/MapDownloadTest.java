/*
 * Tests MapDownload against the engine stubs: listing continents and maps, installing with
 * progress, uninstalling, update checks, cancellation, refused requests and the map loader. Both
 * listeners write each callback as a string into mEvents, and engine() runs the main looper, where
 * the stubs deliver their results. The assertions therefore check the exact order of events.
 */
package com.brilabex.sdk.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brilabex.sdk.OperationStatus;
import com.brilabex.sdk.TestEngine;
import com.brilabex.sdk.map.download.ContinentEntry;
import com.brilabex.sdk.map.download.MapEntry;
import com.brilabex.sdk.map.download.MapEntry.InstallationStatus;
import com.brilabex.sdk.map.download.MapInstallListener;
import com.brilabex.sdk.map.download.MapListListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MapDownloadTest {
	/**
	 * Listener output in arrival order; mContinents and mMaps hold the last lists delivered.
	 */
	private final List<String> mEvents = new ArrayList<>();
	private List<ContinentEntry> mContinents;
	private List<MapEntry> mMaps;
	private MapDownload mDownload;

	@Before
	public void initialise() throws Exception {
		TestEngine.initialised();
		mDownload = download();
	}

	/**
	 * Makes a MapDownload with both recording listeners attached; it is called again after
	 * TestEngine.reset to get a fresh instance.
	 */
	private MapDownload download() {
		MapDownload download = new MapDownload();
		download.addMapDownloadListener(new MapListListener() {
			@Override
			public void onContinentList(List<ContinentEntry> list, OperationStatus result) {
				mContinents = list;
				mEvents.add("continents " + result);
			}

			@Override
			public void onMapList(List<MapEntry> entries, OperationStatus result) {
				mMaps = entries;
				mEvents.add("maps " + result);
			}
		});
		download.addMapInstallationListener(new MapInstallListener() {
			@Override
			public void onMapUpdateCheckFinished(List<MapEntry> updateList, OperationStatus result) {
				mEvents.add("check " + ids(updateList) + " " + result);
			}

			@Override
			public void onMapInstallFinished(MapEntry entry, OperationStatus result) {
				mEvents.add("installed " + entry.getId() + " " + result);
			}

			@Override
			public void onMapUninstallFinished(MapEntry entry, OperationStatus result) {
				mEvents.add("uninstalled " + entry.getId() + " " + result);
			}

			@Override
			public void onMapInstallProgress(MapEntry entry, long downloadSize, long totalSize) {
				// Integer percent with the multiply done first, so 1 of 4 bytes gives 100 / 4 = 25
				// rather than 0.
				mEvents.add(entry.getId() + " " + downloadSize * 100 / totalSize + "%");
			}

			@Override
			public void onMapUpdateResult(OperationStatus result) {
				mEvents.add("update " + result);
			}
		});
		return download;
	}

	/**
	 * Also accepts lists of MapEntry, which extends ContinentEntry.
	 */
	private static List<String> ids(List<? extends ContinentEntry> entries) {
		return entries.stream().map(ContinentEntry::getId).collect(Collectors.toList());
	}

	/** Lets the engine's work, queued on the main looper, run. */
	private static void engine() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void installsAMapFromTheListsWithProgressAndUninstallsIt() {
		mDownload.loadContinentList();
		engine();
		// The map list is only requested after the continent list has arrived, because it needs a
		// ContinentEntry from it.
		assertEquals(List.of("EUR", "NAM", "AFR"), ids(mContinents));
		mDownload.loadMapList(mContinents.get(0));
		engine();
		assertEquals(List.of("SVK", "AUT", "CZE"), ids(mMaps));
		MapEntry slovakia = mMaps.get(0);
		assertEquals(InstallationStatus.NotInstalled, slovakia.getInstallationStatus());

		// Installation is reported in four steps of 25% before the final result.
		assertTrue(mDownload.installMap(slovakia));
		engine();
		assertEquals(List.of("continents Ok", "maps Ok", "SVK 25%", "SVK 50%", "SVK 75%", "SVK 100%", "installed SVK Ok"),
				mEvents);
		List<MapEntry> installed = mDownload.getInstalledMapsList();
		// MAR is already installed before this test starts, and SVK comes first once it is
		// installed.
		assertEquals(List.of("SVK", "MAR"), ids(installed));
		assertEquals(InstallationStatus.Loaded, installed.get(0).getInstallationStatus());

		assertTrue(mDownload.uninstallMap(slovakia));
		engine();
		// Index 7 is the event right after "installed SVK Ok" at index 6.
		assertEquals("uninstalled SVK Ok", mEvents.get(7));
		assertEquals(List.of("MAR"), ids(mDownload.getInstalledMapsList()));
	}

	@Test
	public void updateCheckFindsTheOutdatedMapAndUpdatesIt() {
		mDownload.checkForMapDataUpdate();
		engine();
		assertEquals(InstallationStatus.UpdateAvailable, mDownload.getInstalledMapsList().get(0).getInstallationStatus());
		mDownload.updateMaps(mDownload.getInstalledMapsList());
		// No engine() run comes between these calls, so the update and the second check are both
		// delivered in the single idle below, in call order.
		mDownload.checkForMapDataUpdate();
		engine();
		assertEquals(List.of("check [MAR] Ok", "update Ok", "check [] Ok"), mEvents);
		assertEquals(InstallationStatus.Loaded, mDownload.getInstalledMapsList().get(0).getInstallationStatus());
	}

	@Test
	public void cancelledRefusedAndEarlyRequestsEndWithoutInstalling() throws Exception {
		// Loads maps from all continents, so index 3 here is CAN.
		mDownload.loadAllMapsList();
		engine();
		MapEntry slovakia = mMaps.get(0);
		MapEntry canada = mMaps.get(3);
		assertTrue(mDownload.installMap(canada));
		// Runs a single queued task, so only the 25% step happens before the cancel; the install
		// then ends with Error.
		shadowOf(Looper.getMainLooper()).runOneTask();
		mDownload.cancelDownload(canada);
		engine();
		assertEquals(List.of("maps Ok", "CAN 25%", "installed CAN Error"), mEvents);

		// Both calls return false and add no event; SVK was never installed in this test.
		assertFalse(mDownload.installMap(mMaps.get(4)));
		assertFalse(mDownload.uninstallMap(slovakia));
		// The empty list adds no event; the list with the uninstalled SVK adds exactly one "update
		// Error".
		mDownload.updateMaps(List.of());
		mDownload.updateMaps(List.of(slovakia));
		engine();
		assertEquals(List.of("update Error"), mEvents.subList(3, mEvents.size()));
		assertEquals(List.of("MAR"), ids(mDownload.getInstalledMapsList()));

		// After reset the engine is no longer initialised, so the continent list reports Error and
		// installMap returns false.
		TestEngine.reset();
		mEvents.clear();
		MapDownload early = download();
		early.loadContinentList();
		engine();
		assertEquals(List.of("continents Error"), mEvents);
		assertFalse(early.installMap(slovakia));
	}

	@Test
	public void loaderReportsTheInstalledMapsAsLoaded() throws Exception {
		MapLoader loader = MapLoaderProvider.getInstance().get();
		List<String> loaded = new ArrayList<>();
		// A listener registered before the maps have loaded waits until the looper runs; one
		// registered afterwards is called at once.
		loader.onMapsLoaded(() -> loaded.add("waiting"));
		assertTrue(loaded.isEmpty());
		engine();
		loader.onMapsLoaded(() -> loaded.add("later"));
		assertEquals(List.of("waiting", "later"), loaded);
		assertSame(loader, MapLoaderProvider.getInstance().get());
	}
}
