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

import com.brilabex.maps.module.common.di.ApplicationModules;
import com.brilabex.maps.module.navigation.databinding.LayoutLanesViewStubBinding;
import com.brilabex.maps.module.navigation.databinding.LayoutNavigationBinding;
import com.brilabex.maps.module.navigation.databinding.LayoutNavigationBindingLandImpl;
import com.brilabex.maps.module.navigation.databinding.LayoutSignpostFullViewStubBinding;
import com.brilabex.maps.module.navigation.databinding.LayoutSignpostSimplifiedViewStubBinding;
import com.brilabex.maps.module.navigation.viewmodel.NavigationFragmentViewModel;
import com.brilabex.maps.uikit.viewmodels.Managers;
import com.brilabex.maps.uikit.viewmodels.common.sound.SoundManager;
import com.brilabex.sdk.TestEngine;
import com.brilabex.sdk.navigation.NavigationManagerProvider;
import com.brilabex.sdk.position.GeoCoordinates;
import com.brilabex.sdk.route.Route;
import com.brilabex.sdk.route.RoutePlan;
import com.brilabex.sdk.route.Router;
import com.brilabex.sdk.route.RouterProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** The navigation screen demonstrating a route from the castle over Petrzalka to Kittsee (about 9 minutes). */
@RunWith(RobolectricTestRunner.class)
public class NavigationFragmentTest {
	private Route mRoute;
	private NavigationFragment mFragment;
	private LayoutNavigationBinding mScreen;

	@Before
	public void initialise() throws Exception {
		Managers.reset();
		ReflectionHelpers.setStaticField(ApplicationModules.class, "component", null);
		TestEngine.initialised();
		RoutePlan plan = new RoutePlan();
		plan.setStart(new GeoCoordinates(48.14235, 17.10009));
		plan.addViaPoint(new GeoCoordinates(48.1225, 17.11));
		plan.setDestination(new GeoCoordinates(48.1025, 17.0562));
		RouterProvider.getInstance().get().computeRoute(plan, new Router.RouteComputeAdapter() {
			@Override
			public void onPrimaryComputeFinished(Router router, Route route) {
				mRoute = route;
			}
		});
		idle(0);
	}

	/** Shows the screen demonstrating the route, with the full or the simplified signpost. */
	private void show(boolean simplified) {
		Bundle arguments = new Bundle();
		arguments.putParcelable(NavigationFragmentViewModel.ARG_ROUTE, mRoute);
		arguments.putBoolean(NavigationFragmentViewModel.ARG_PREVIEW_MODE, true);
		arguments.putBoolean(NavigationFragmentViewModel.ARG_SIMPLIFIED_SIGNPOST, simplified);
		mFragment = new NavigationFragment();
		mFragment.setArguments(arguments);
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mFragment).commitNow();
		idle(0);
		mScreen = DataBindingUtil.getBinding(((ViewGroup) mFragment.requireView()).getChildAt(1));
	}

	private static void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	private String text(int id) {
		return ((TextView) mFragment.requireView().findViewById(id)).getText().toString();
	}

	private void assertEnded() throws Exception {
		assertFalse(mFragment.isAdded());
		assertNull(NavigationManagerProvider.getInstance().get().getCurrentRoute());
	}

	@Test
	public void aDemonstratedRouteIsFollowedToItsFinish() throws Exception {
		show(false);
		assertTrue(mScreen.signpostView.getBinding() instanceof LayoutSignpostFullViewStubBinding);
		assertFalse(mScreen.lanesView.isInflated());
		assertEquals("4.3 mi · 9 min", text(R.id.infobarSecondaryTextView));
		assertEquals("1.4 mi", text(R.id.signpostDistanceTextView));
		assertEquals(View.VISIBLE, mScreen.speedLimitView.getVisibility());
		assertEquals("50", text(R.id.euSpeedLimitTextView));
		assertFalse(text(R.id.infobarPrimaryTextView).isEmpty()); // the arrival time

		idle(60);
		assertEquals("3.8 mi · 8 min", text(R.id.infobarSecondaryTextView));
		assertEquals("0.9 mi", text(R.id.signpostDistanceTextView));
		assertEquals("31", text(R.id.currentSpeedValueTextView));
		idle(120);
		assertEquals("2.8 mi", text(R.id.signpostDistanceTextView)); // past the via point: the finish is next

		idle(600);
		assertEnded();
	}

	@Test
	public void thePreviewControlsDriveTheDemonstration() throws Exception {
		show(true);
		assertTrue(mScreen.signpostView.getBinding() instanceof LayoutSignpostSimplifiedViewStubBinding);
		assertTrue(mScreen.lanesView.getBinding() instanceof LayoutLanesViewStubBinding);
		assertEquals(View.VISIBLE, mScreen.routePreviewControls.getVisibility());
		Checkable playPause = mFragment.requireView().findViewById(R.id.routePreviewControlsPlayPauseButton);
		assertTrue(playPause.isChecked());

		mFragment.requireView().findViewById(R.id.routePreviewControlsPlayPauseButton).performClick();
		idle(0);
		assertFalse(playPause.isChecked());
		String left = text(R.id.infobarSecondaryTextView);
		idle(60);
		assertEquals(left, text(R.id.infobarSecondaryTextView));

		mFragment.requireView().findViewById(R.id.routePreviewControlsPlayPauseButton).performClick();
		for (int i = 0; i < 3; i++) {
			mFragment.requireView().findViewById(R.id.routePreviewControlsSpeedButton).performClick();
		}
		idle(2);
		assertTrue(playPause.isChecked());
		assertEquals("248", text(R.id.currentSpeedValueTextView));
		assertEquals(mFragment.requireContext().getColor(R.color.views_stop),
				((TextView) mFragment.requireView().findViewById(R.id.currentSpeedValueTextView)).getCurrentTextColor());

		mFragment.requireView().findViewById(R.id.routePreviewControlsStopButton).performClick();
		idle(0);
		assertEnded();
	}

	@Test
	@Config(qualifiers = "land")
	public void inLandscapeTheInfobarButtonsMuteTheVoiceAndEndTheNavigation() throws Exception {
		show(false);
		assertTrue(mScreen instanceof LayoutNavigationBindingLandImpl);
		SoundManager sound = ApplicationModules.component(mFragment.requireActivity().getApplication()).getSoundManager();

		mFragment.requireView().findViewById(R.id.infobarRightButton).performClick();
		assertTrue(sound.isMuted());
		mFragment.requireView().findViewById(R.id.infobarRightButton).performClick();
		assertFalse(sound.isMuted());

		mFragment.requireView().findViewById(R.id.infobarLeftButton).performClick();
		idle(0);
		assertEnded();
	}
}
