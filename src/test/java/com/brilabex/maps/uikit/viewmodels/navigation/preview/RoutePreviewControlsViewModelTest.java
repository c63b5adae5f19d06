/*
 * Runs the route preview controls view model against the route demonstration singleton and checks
 * the positions the position manager client passes on. mFed keeps each position heard, and the
 * main looper is advanced in virtual seconds so the demonstration's timed steps run. Play/pause,
 * speed-up and stop are checked by counting the positions and measuring the step between the last
 * two. A second run, sped up three times, gets an hour of looper time and must end at the
 * destination with the demonstration stopped.
 */
package com.brilabex.maps.uikit.viewmodels.navigation.preview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brilabex.maps.uikit.viewmodels.common.navigation.preview.RouteDemonstrationManagerClient.DemonstrationState;
import com.brilabex.maps.uikit.viewmodels.common.navigation.preview.RouteDemonstrationManagerClientImpl;
import com.brilabex.maps.uikit.viewmodels.common.position.PositionManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.position.PositionManagerClientImpl;
import com.brilabex.maps.uikit.viewmodels.navigation.NavigationViewModelsTest;
import com.brilabex.maps.uikit.views.navigation.preview.state.PlayPauseButtonState;
import com.brilabex.sdk.position.GeoCoordinates;
import com.brilabex.sdk.position.GeoPosition;
import com.brilabex.sdk.route.Route;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RoutePreviewControlsViewModelTest {
	/**
	 * Every position the change listener reports, in arrival order; lastStep reads its last two
	 * entries.
	 */
	private final List<GeoPosition> mFed = new ArrayList<>();

	/**
	 * Distance between the two latest fed positions; with fewer than two entries the index size()
	 * - 2 is out of range and get throws.
	 */
	private double lastStep() {
		return mFed.get(mFed.size() - 2).getCoordinates().distanceTo(mFed.get(mFed.size() - 1).getCoordinates());
	}

	/**
	 * Runs the tasks the paused main looper has due within this much virtual time; nothing moves
	 * between calls.
	 */
	private void seconds(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	@Test
	public void controlsPlayPauseSpeedUpAndStopTheRouteDemonstrationFeedingTheEnginesPositions() throws Exception {
		Route route = NavigationViewModelsTest.route();
		RouteDemonstrationManagerClientImpl demonstration = RouteDemonstrationManagerClientImpl.INSTANCE;
		PositionManagerClient positions = PositionManagerClientImpl.getInstance(demonstration);
		positions.startPositionUpdating();
		positions.addPositionChangeListener(mFed::add);
		RoutePreviewControlsViewModel controls = RoutePreviewControlsViewModelFactory_Factory.newInstance(demonstration).create();
		List<PlayPauseButtonState> states = new ArrayList<>();
		controls.getPlayPauseButtonState().observeForever(states::add);

		demonstration.startDemonstration(route);
		seconds(2);
		assertEquals(route.getStart().getCoordinates(), mFed.get(0).getCoordinates());
		double step = lastStep();
		// With the demonstration paused, five seconds pass and only three positions have been fed
		// in all, so pausing stops the feeding.
		controls.onPlayPauseButtonClick();
		seconds(5);
		assertEquals(3, mFed.size());
		controls.onPlayPauseButtonClick();
		// Resume, then speed up once: the next step must be about twice the step measured at
		// normal speed, within 1.
		controls.onSpeedButtonClick();
		seconds(1);
		assertEquals(2 * step, lastStep(), 1);
		// After stop and five more seconds the count is five, so no positions follow the stop.
		controls.onStopButtonClick();
		seconds(5);
		assertEquals(5, mFed.size());
		// The observer gets the initial PLAY, then one state for each change: start, pause, resume
		// and stop, alternating PAUSE and PLAY.
		assertEquals(List.of(PlayPauseButtonState.PLAY, PlayPauseButtonState.PAUSE, PlayPauseButtonState.PLAY,
				PlayPauseButtonState.PAUSE, PlayPauseButtonState.PLAY), states);
		assertEquals(DemonstrationState.STOPPED, demonstration.getDemonstrationState().getValue());

		demonstration.startDemonstration(route);
		demonstration.speedUp();
		demonstration.speedUp();
		demonstration.speedUp();
		// Three speed-ups and an hour of looper time are enough to reach the destination, after
		// which the demonstration stops without a stop click.
		seconds(3600);
		GeoCoordinates last = mFed.get(mFed.size() - 1).getCoordinates();
		assertEquals(route.getDestination().getCoordinates(), last);
		assertEquals(DemonstrationState.STOPPED, demonstration.getDemonstrationState().getValue());
	}
}
