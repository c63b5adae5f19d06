/*
 * Tests the navigation screen under Robolectric with a route computed by
 * NavigationViewModelsTest.route, which leaves the engine started. show() hosts the fragment with
 * the route, preview and signpost arguments and keeps the data binding of the root's second child.
 * Tests advance the main looper's clock by whole seconds to move the demonstration along the
 * route, and assertEnded checks that the screen removed itself and that navigation holds no
 * current route.
 */
package com.brilabex.maps.module.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.brilabex.maps.module.Screens;
import com.brilabex.maps.module.common.di.ApplicationModules;
import com.brilabex.maps.module.navigation.databinding.LayoutLanesViewStubBinding;
import com.brilabex.maps.module.navigation.databinding.LayoutNavigationBinding;
import com.brilabex.maps.module.navigation.databinding.LayoutNavigationBindingLandImpl;
import com.brilabex.maps.module.navigation.databinding.LayoutSignpostFullViewStubBinding;
import com.brilabex.maps.module.navigation.databinding.LayoutSignpostSimplifiedViewStubBinding;
import com.brilabex.maps.module.navigation.viewmodel.NavigationFragmentViewModel;
import com.brilabex.maps.uikit.viewmodels.common.sound.SoundManager;
import com.brilabex.maps.uikit.viewmodels.navigation.NavigationViewModelsTest;
import com.brilabex.sdk.navigation.NavigationManagerProvider;
import com.brilabex.sdk.route.Route;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The navigation screen demonstrating a route from the castle over Petrzalka to Kittsee (about 9 minutes). */
@RunWith(RobolectricTestRunner.class)
public class NavigationFragmentTest {
	/**
	 * Set in initialise; a test may replace it before calling show, as the test of the
	 * start-and-destination route does.
	 */
	private Route mRoute;
	private NavigationFragment mFragment;
	private LayoutNavigationBinding mScreen;

	@Before
	public void initialise() throws Exception {
		// Screens.reset also clears the app component; route() then resets the managers again and
		// starts the engine, so the engine is initialised when each test begins.
		Screens.reset();
		mRoute = NavigationViewModelsTest.route();
	}

	/** Shows the screen navigating or demonstrating the route, with the full or the simplified signpost. */
	private void show(boolean preview, boolean simplified) {
		Bundle arguments = new Bundle();
		arguments.putParcelable(NavigationFragmentViewModel.ARG_ROUTE, mRoute);
		arguments.putBoolean(NavigationFragmentViewModel.ARG_PREVIEW_MODE, preview);
		arguments.putBoolean(NavigationFragmentViewModel.ARG_SIMPLIFIED_SIGNPOST, simplified);
		mFragment = new NavigationFragment();
		mFragment.setArguments(arguments);
		Screens.show(FragmentActivity.class, mFragment);
		// The binding is taken from the root's child at index 1; DataBindingUtil.getBinding
		// returns null for a view with no binding.
		mScreen = DataBindingUtil.getBinding(((ViewGroup) mFragment.requireView()).getChildAt(1));
	}

	private static void idle(int seconds) {
		// idleFor runs every task due within the given time while advancing the clock, so idle(0)
		// runs only the tasks already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	private String text(int id) {
		return ((TextView) mFragment.requireView().findViewById(id)).getText().toString();
	}

	private void click(int id) {
		mFragment.requireView().findViewById(id).performClick();
	}

	private void assertEnded() throws Exception {
		assertFalse(mFragment.isAdded());
		assertNull(NavigationManagerProvider.getInstance().get().getCurrentRoute());
	}

	@Test
	public void aDemonstratedRouteIsFollowedToItsFinish() throws Exception {
		show(true, false);
		// simplified is false, so the full signpost is bound, and the lanes stub is not yet
		// inflated at the start.
		assertTrue(mScreen.signpostView.getBinding() instanceof LayoutSignpostFullViewStubBinding);
		assertFalse(mScreen.lanesView.isInflated());
		assertEquals("4.3 mi · 9 min", text(R.id.infobarSecondaryTextView));
		assertEquals("1.4 mi", text(R.id.signpostDistanceTextView));
		assertEquals(View.VISIBLE, mScreen.speedLimitView.getVisibility());
		assertEquals("50", text(R.id.euSpeedLimitTextView));
		assertFalse(text(R.id.infobarPrimaryTextView).isEmpty()); // the arrival time

		// After 60 seconds of the demonstration, the remaining distance and time and the signpost
		// distance all drop, and the current speed is shown.
		idle(60);
		assertEquals("3.8 mi · 8 min", text(R.id.infobarSecondaryTextView));
		assertEquals("0.9 mi", text(R.id.signpostDistanceTextView));
		assertEquals("31", text(R.id.currentSpeedValueTextView));
		idle(120);
		assertEquals("2.8 mi", text(R.id.signpostDistanceTextView)); // past the via point: the finish is next

		// 600 seconds is well past the remaining time, so the demonstration reaches the finish and
		// the screen ends itself.
		idle(600);
		assertEnded();
	}

	@Test
	public void aRouteOfAStartAndADestinationShowsTheLanesBeforeItsFinish() throws Exception {
		mRoute = NavigationViewModelsTest.route(false); // as the app plans its routes
		show(true, false);
		View lanes = mFragment.requireView().findViewById(R.id.signpostLanesView);
		// Advancing one second at a time until the lanes show or the screen ends keeps the loop
		// finite, and the following assertion then fails if the route finished without ever
		// showing lanes.
		while (mFragment.isAdded() && !lanes.isShown()) {
			idle(1);
		}
		assertTrue(mFragment.isAdded());
		assertEquals("0.2 mi", text(R.id.signpostDistanceTextView)); // within 300 m of the finish
		idle(60);
		assertEnded();
	}

	@Test
	public void thePreviewControlsDriveTheDemonstration() throws Exception {
		show(true, true);
		assertTrue(mScreen.signpostView.getBinding() instanceof LayoutSignpostSimplifiedViewStubBinding);
		// With the simplified signpost, the lanes binding already exists at the start.
		assertTrue(mScreen.lanesView.getBinding() instanceof LayoutLanesViewStubBinding);
		assertEquals(View.VISIBLE, mScreen.routePreviewControls.getVisibility());
		Checkable playPause = mFragment.requireView().findViewById(R.id.routePreviewControlsPlayPauseButton);
		// Checked means the demonstration is playing.
		assertTrue(playPause.isChecked());

		click(R.id.routePreviewControlsPlayPauseButton);
		// idle(0) lets the pause take effect; the unchanged text after a further 60 seconds then
		// shows that the demonstration is frozen.
		idle(0);
		assertFalse(playPause.isChecked());
		String left = text(R.id.infobarSecondaryTextView);
		idle(60);
		assertEquals(left, text(R.id.infobarSecondaryTextView));

		// A second click resumes the demonstration before it is sped up.
		click(R.id.routePreviewControlsPlayPauseButton);
		for (int i = 0; i < 3; i++) {
			click(R.id.routePreviewControlsSpeedButton); // 8 times as fast
		}
		idle(2);
		assertTrue(playPause.isChecked());
		// At this pace the screen reads 248 and draws the value in the stop colour.
		assertEquals("248", text(R.id.currentSpeedValueTextView));
		assertEquals(mFragment.requireContext().getColor(R.color.views_stop),
				((TextView) mFragment.requireView().findViewById(R.id.currentSpeedValueTextView)).getCurrentTextColor());

		// Stop ends the demonstration, and with it the screen.
		click(R.id.routePreviewControlsStopButton);
		idle(0);
		assertEnded();
	}

	@Test
	@Config(qualifiers = "land")
	public void navigatingInLandscapeTheInfobarButtonsMuteTheVoiceAndEndIt() throws Exception {
		show(false, false);
		// The land qualifier selects the landscape binding implementation.
		assertTrue(mScreen instanceof LayoutNavigationBindingLandImpl);
		assertEquals(View.GONE, mScreen.routePreviewControls.getVisibility());
		// Without preview mode the preview controls are gone and the route is handed to the
		// navigation manager itself.
		assertEquals(mRoute, NavigationManagerProvider.getInstance().get().getCurrentRoute());
		// The sound manager comes from the app component, the same instance whose mute state the
		// infobar button toggles.
		SoundManager sound = ApplicationModules.component(mFragment.requireActivity().getApplication()).getSoundManager();

		// Each click of the right button flips the mute state.
		click(R.id.infobarRightButton);
		assertTrue(sound.isMuted());
		click(R.id.infobarRightButton);
		assertFalse(sound.isMuted());

		// The left button ends navigation, so the screen removes itself and the current route is
		// cleared.
		click(R.id.infobarLeftButton);
		idle(0);
		assertEnded();
	}
}
