/*
 * Checks trip recording from positions fed through a CustomPositionUpdater, which is set on the
 * position manager before the travelbook is fetched; a TripListener writes each trip event to
 * mEvents. Expected figures follow from legs of about 111.2 m, each timed as its length at the
 * mean of its two positions' speeds, and only legs between positions fed during recording count.
 */
package com.brilabex.sdk.travelbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brilabex.sdk.TestEngine;
import com.brilabex.sdk.position.CustomPositionUpdater;
import com.brilabex.sdk.position.GeoCoordinates;
import com.brilabex.sdk.position.GeoPosition;
import com.brilabex.sdk.position.PositionManagerProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TravelbookManagerTest {
	private final List<String> mEvents = new ArrayList<>();
	private final CustomPositionUpdater mPositions = new CustomPositionUpdater();
	private TravelbookManager mTravelbook;

	@Before
	public void initialise() throws Exception {
		TestEngine.initialised();
		PositionManagerProvider.getInstance().get().setCustomPositionUpdater(mPositions);
		mTravelbook = TravelbookManagerProvider.getInstance().get();
		mTravelbook.addOnRouteChangedListener(new TravelbookManager.TripListener() {
			@Override
			public void onTripRecordingStarted(Trip trip) {
				mEvents.add("started");
			}

			@Override
			public void onTripRecordingFinished(Trip trip) {
				mEvents.add("finished " + Math.round(trip.getDistance()) + " m " + trip.getDuration() + " s");
			}

			@Override
			public void onTripDiscarded(Trip trip) {
				mEvents.add("discarded");
			}

			@Override
			public void onTripMoved(String fromGroup, Trip trip) {
				mEvents.add("moved");
			}
		});
	}

	/** Feeds a position 0.001 degrees of latitude (111 m) north of the last one per step. */
	private void drive(int step, double speed) {
		mPositions.updatePosition(new GeoPosition(new GeoCoordinates(48.14 + step * 0.001, 17.10), speed, 0));
	}

	@Test
	public void recordedTripHasTheDistanceAndDurationOfTheFedPositions() {
		drive(0, 10);
		mTravelbook.startTripRecording();
		assertTrue(mTravelbook.isTripRecording());
		drive(1, 10);
		drive(2, 10);
		drive(3, 10);
		// Step 0 was fed before recording started, so only steps 1 to 3 count: two legs of about
		// 111.2 m, 222 m in all, which at 10 m/s take 22 s.
		assertEquals(222, Math.round(mTravelbook.getCurrentTrip().getDistance()));
		mTravelbook.stopTripRecording();
		drive(4, 10);

		assertFalse(mTravelbook.isTripRecording());
		assertNull(mTravelbook.getCurrentTrip());
		assertEquals(List.of("started", "finished 222 m 22 s"), mEvents);
		Group group = mTravelbook.getGroups().get(0);
		assertEquals("Bratislava", group.getName());
		assertEquals(1, group.getTrips().size());
		assertEquals(22, mTravelbook.getStatistics().getDuration());

		// Starting and stopping with no position fed in between discards the trip, so the
		// statistics still count one trip.
		mTravelbook.startTripRecording();
		mTravelbook.stopTripRecording();
		assertEquals("discarded", mEvents.get(3));
		assertEquals(1, mTravelbook.getStatistics().getTripCount());
	}

	@Test
	public void automaticSplittingEndsATripWhereTheCarStands() {
		mTravelbook.enableAutomaticSplitting();
		mTravelbook.startTripRecording();
		drive(0, 10);
		drive(1, 10);
		drive(2, 0);
		drive(3, 20);
		drive(4, 20);
		mTravelbook.stopTripRecording();
		// Standing at step 2 ends the first trip: 111.2 m at 10 m/s (11.1 s) plus 111.2 m at a
		// mean of 5 m/s (22.2 s) gives 33 s. The leg from the stop to step 3 belongs to neither
		// trip; the second trip is step 3 to 4 at 20 m/s, 5.6 s, rounded to 6.
		assertEquals(List.of("started", "finished 222 m 33 s", "started", "finished 111 m 6 s"), mEvents);
		assertEquals(333.6, mTravelbook.getStatistics().getDistance(), 0.1);

		// Without it, a stop is part of the trip.
		mTravelbook.disableAutomaticSplitting();
		mTravelbook.startTripRecording();
		drive(5, 10);
		drive(6, 0);
		drive(7, 10);
		mTravelbook.stopTripRecording();
		// Without splitting, both legs around the stop run at a mean of 5 m/s, 22.2 s each, so 44
		// s.
		assertEquals(List.of("started", "finished 222 m 44 s"), mEvents.subList(4, mEvents.size()));
	}
}
