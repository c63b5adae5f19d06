/*
 * Drives the samples app's launcher activity under Robolectric and checks what a user reaches from
 * its sample list and navigation drawer. start builds the activity from the package's launch
 * intent, and select, tapCard and slide then act on it. Each helper runs the main looper
 * afterwards, so fragment changes, dialogs and drawer movement settle before anything is asserted.
 * SCREENS holds the fragment expected from each sample, in list and drawer order. Tests that need
 * the SDK past its licence check call TestEngine.initialised before start; the others see the
 * engine refuse its key.
 */
package com.brilabex.samples.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.brilabex.maps.module.browsemap.BrowseMapFragment;
import com.brilabex.maps.module.Screens;
import com.brilabex.maps.module.navigation.NavigationFragment;
import com.brilabex.maps.module.navigation.viewmodel.NavigationFragmentViewModel;
import com.brilabex.maps.module.search.SearchFragment;
import com.brilabex.samples.BuildConfig;
import com.brilabex.samples.R;
import com.brilabex.sdk.TestEngine;
import com.brilabex.sdk.context.BrilabexContext;
import com.brilabex.sdk.map.MapScreen;
import com.brilabex.sdk.places.Place;
import com.brilabex.sdk.places.PlaceLink;
import com.brilabex.sdk.position.GeoCoordinates;
import com.brilabex.sdk.route.Route;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SamplesActivityTest {
	/**
	 * The third entry is BrowseMapFragment too, because the navigation sample opens on a map.
	 * NavigationFragment appears only once a place is requested, as the last steps of
	 * eachSampleScreenOpensFromTheList show.
	 */
	private static final Class<?>[] SCREENS = {BrowseMapFragment.class, SearchFragment.class, BrowseMapFragment.class};

	@Before
	public void forgetTheEngine() throws Exception {
		Screens.reset();
	}

	/**
	 * Set by start, which every test calls, and closed after each test so that no activity
	 * outlives its test.
	 */
	private ActivityController<SamplesActivity> mController;

	@After
	public void close() {
		mController.close();
	}

	private SamplesActivity start() {
		Context context = ApplicationProvider.getApplicationContext();
		// Resolving the launch intent through the package manager checks the manifest and not just
		// the class, so the assertion below fails if another activity becomes the launcher.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(SamplesActivity.class.getName(), launch.getComponent().getClassName());
		// setup takes the activity through create, start and resume. The idle then runs whatever
		// was posted to the main looper while it started.
		mController = Robolectric.buildActivity(SamplesActivity.class, launch).setup();
		shadowOf(Looper.getMainLooper()).idle();
		return mController.get();
	}

	private static void select(SamplesActivity activity, int drawerItem) {
		NavigationView navigationView = activity.findViewById(R.id.navigationView);
		// Invokes the item's action as if the user had picked it in the drawer. The idle lets the
		// resulting fragment change, dialog or intent settle.
		navigationView.getMenu().performIdentifierAction(drawerItem, 0);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Fragment screen(SamplesActivity activity) {
		return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
	}

	private static void tapCard(SamplesActivity activity, int index) {
		tapCard(activity, R.id.samplesRecyclerView, index);
	}

	private static void tapCard(SamplesActivity activity, int listId, int index) {
		RecyclerView list = activity.findViewById(listId);
		// getChildAt sees only rows the RecyclerView has laid out, so index must point at a row
		// that is on screen.
		list.getChildAt(index).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper for a second, drawing frames: the drawer slides as it is drawn. */
	private static void slide(DrawerLayout drawer) {
		for (int frame = 0; frame < 20; frame++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			View root = drawer.getRootView();
			// Drawing the window gives the drawer a frame to advance on. The root must already be
			// laid out, because createBitmap rejects a width or height of zero.
			root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
		}
	}

	@Test
	public void launcherShowsTheSamplesList() {
		RecyclerView list = start().findViewById(R.id.samplesRecyclerView);
		String[] titles = {"Browse map", "Search", "Navigation"};
		assertEquals(titles.length, list.getChildCount());
		for (int i = 0; i < titles.length; i++) {
			assertEquals(titles[i], ((TextView) list.getChildAt(i).findViewById(R.id.cardTitleTextView)).getText().toString());
		}
	}

	@Test
	public void aboutDialogShowsVersionsAndAbi() {
		select(start(), R.id.drawerAboutItem);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("3.2.2", ((TextView) dialog.findViewById(R.id.versionNameValueTextView)).getText().toString());
		assertEquals("3002003", ((TextView) dialog.findViewById(R.id.versionCodeValueTextView)).getText().toString());
		assertEquals("15.0.4", ((TextView) dialog.findViewById(R.id.sdkVersionValueTextView)).getText().toString());
		// The expected value is the first entry of SUPPORTED_ABIS, which is the ABI the device
		// prefers.
		assertEquals(android.os.Build.SUPPORTED_ABIS[0], ((TextView) dialog.findViewById(R.id.abiValueTextView)).getText().toString());
	}

	@Test
	public void linksOpenTheirUrlsInTheBrowser() {
		SamplesActivity activity = start();
		int[] items = {R.id.drawerGithubRepoItem, R.id.drawerGithubWikiItem, R.id.drawerStackOverflowItem};
		String[] urls = {BuildConfig.GITHUB_REPO, BuildConfig.GITHUB_WIKI, BuildConfig.STACK_OVERFLOW};
		for (int i = 0; i < items.length; i++) {
			select(activity, items[i]);
			// getNextStartedActivity consumes the intent it returns, so each pass sees only the
			// intent from its own selection.
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(urls[i], intent.getDataString());
		}
		// A device with no browser ignores the link.
		shadowOf(activity.getApplication()).checkActivities(true);
		select(activity, R.id.drawerGithubRepoItem);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void drawerItemsOpenTheirSamples() {
		SamplesActivity activity = start();
		int[] items = {R.id.drawerBrowseMapItem, R.id.drawerSearchItem, R.id.drawerNavigationItem};
		for (int i = 0; i < items.length; i++) {
			select(activity, items[i]);
			// Drawer items share SCREENS with the list, so item i maps to the fragment at index i.
			assertTrue(SCREENS[i].isInstance(screen(activity)));
		}
		DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
		drawer.openDrawer(GravityCompat.START);
		// openDrawer animates, and slide lets a second of frames run so that isDrawerOpen sees the
		// drawer fully open.
		slide(drawer);
		assertTrue(drawer.isDrawerOpen(GravityCompat.START));
		// With the drawer open, back closes it instead of leaving the screen. The last assertion
		// checks this by finding the last selected sample still shown.
		activity.onBackPressed();
		slide(drawer);
		assertFalse(drawer.isDrawerOpen(GravityCompat.START));
		assertTrue(SCREENS[SCREENS.length - 1].isInstance(screen(activity)));
	}

	@Test
	public void refusedSdkStartIsReported() {
		// Without TestEngine.initialised the engine's licence check fails, so the first card
		// reports the error as a toast instead of opening its sample.
		tapCard(start(), 0);
		assertEquals(ApplicationProvider.getApplicationContext().getString(com.brilabex.maps.module.common.R.string.maps_services_error,
				BrilabexContext.OnInitListener.Result.ApiKeyVerificationFailed), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void eachSampleScreenOpensFromTheList() throws Exception {
		TestEngine.initialised();
		SamplesActivity activity = start();
		for (int i = 0; i < SCREENS.length; i++) {
			tapCard(activity, i);
			assertTrue(SCREENS[i].isInstance(screen(activity)));
			if (i < SCREENS.length - 1) {
				// Popping returns to the list so that the next card can be tapped. The last screen
				// is kept, because the navigation request below is made from it.
				activity.getSupportFragmentManager().popBackStackImmediate();
				shadowOf(Looper.getMainLooper()).idle();
			}
		}
		// Both navigation tests create a surface for the current screen's map before they request
		// navigation.
		MapScreen.createSurface(Screens.map(screen(activity)));
		activity.onNavigationRequested(new Place(new PlaceLink("", "Main Station", new GeoCoordinates(48.1584, 17.1064), "", new byte[0]),
				Collections.emptyList()));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(screen(activity) instanceof NavigationFragment);
	}

	@Test
	public void aRouteComputedWhileTheAppIsAwayShowsWhenItComesBack() throws Exception {
		TestEngine.initialised();
		SamplesActivity activity = start();
		tapCard(activity, 0);
		MapScreen.createSurface(Screens.map(screen(activity)));
		activity.onNavigationRequested(new Place(new PlaceLink("", "Main Station", new GeoCoordinates(48.1584, 17.1064), "", new byte[0]),
				Collections.emptyList()));
		// Stopping right after the request leaves the map showing. The switch to navigation waits
		// until the activity comes back.
		mController.pause().stop();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(screen(activity) instanceof BrowseMapFragment);

		// Once restart and resume bring the activity back, the route computed in the meantime is
		// shown.
		mController.restart().resume();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(screen(activity) instanceof NavigationFragment);
	}

	@Test
	public void aPickedSearchResultIsNavigatedToFromTheDevicesPosition() throws Exception {
		TestEngine.initialised();
		SamplesActivity activity = start();
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(48.1486);
		fix.setLongitude(17.1077);
		// The simulated fix becomes the device's position before the search sample opens.
		shadowOf(activity.getSystemService(LocationManager.class)).simulateLocation(fix);
		tapCard(activity, 1);
		((EditText) activity.findViewById(R.id.searchToolbarInputEditText)).setText("vienna s");
		// The idle lets the search for the typed query fill the result list before its first row
		// is tapped.
		shadowOf(Looper.getMainLooper()).idle();
		tapCard(activity, R.id.searchResultListRecyclerView, 0);

		assertTrue(screen(activity) instanceof NavigationFragment);
		// The route reaches NavigationFragment through its arguments. Its start is the simulated
		// fix, not the picked place.
		Route route = screen(activity).requireArguments().getParcelable(NavigationFragmentViewModel.ARG_ROUTE);
		assertEquals(new GeoCoordinates(48.1486, 17.1077), route.getStart().getCoordinates());
	}
}
