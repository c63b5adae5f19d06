/*
 * Feeds hand-made positions through a CustomPositionUpdater into the engine's position manager and
 * checks how DriverBehavior turns them into trips, events and scores. Setup brings the engine past
 * its licence check and attaches the updater. It also records each trip start, and each trip end
 * with the trip's location count, in mEvents. Positions come from at, and each step is 0.001
 * degrees of latitude, about 111.2 m, so distances follow from step counts.
 */
package com.brilabex.sdk.driving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brilabex.sdk.TestEngine;
import com.brilabex.sdk.driving.Trip.Event.Type;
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
public class DriverBehaviorTest {
	private final List<String> mEvents = new ArrayList<>();
	private final CustomPositionUpdater mPositions = new CustomPositionUpdater();
	private DriverBehavior mDriver;
	private Log mLog;

	@Before
	public void initialise() throws Exception {
		TestEngine.initialised();
		PositionManagerProvider.getInstance().get().setCustomPositionUpdater(mPositions);
		mDriver = DriverBehavior.getInstance();
		mLog = mDriver.getLog();
		mLog.addTripListener(new Log.TripListener() {
			@Override
			public void onTripStart(Trip trip) {
				mEvents.add("start");
			}

			@Override
			public void onTripEnd(Trip trip) {
				mEvents.add("end " + trip.getLocations().size());
			}
		});
	}

	/** A position 0.001 degrees of latitude (111 m) north per step. */
	private static GeoPosition at(int step, double speed, double heading) {
		return new GeoPosition(new GeoCoordinates(48.14 + step * 0.001, 17.10), speed, heading);
	}

	@Test
	public void eventsMeasuredAgainstTheSeveritiesScoreTheTripWithThePenalties() {
		mDriver.setSeverityMedium(Type.Acceleration, 2);
		mDriver.setPenalty(Type.Acceleration, 5);
		mDriver.setSeverityMedium(Type.Deceleration, 3);
		mDriver.setSeverityHigh(Type.Deceleration, 3.5);
		mDriver.setPenalty(Type.Deceleration, 10);
		mDriver.setSeverityMedium(Type.Curving, 1);
		mDriver.setPenalty(Type.Curving, 20);
		// The getters return the values just set.
		assertEquals(List.of(2.0, 10.0, 3.5), List.of(mDriver.getSeverityMedium(Type.Acceleration), mDriver.getPenalty(Type.Deceleration),
				mDriver.getSeverityHigh(Type.Deceleration)));
		mDriver.addEventListener(event -> mEvents.add("event " + event.getType()));
		mDriver.addEventListener(new DriverBehavior.EventListener() {
			@Override
			public void onEvent(Trip.Event event) {
				mEvents.add("once " + event.getType());
				// Removed after its first event, so it sees only the acceleration.
				mDriver.removeEventListener(this);
			}
		});

		mPositions.updatePosition(at(0, 10, 0));
		mLog.startTrip(at(0, 10, 0));
		// Speed from 10 to 30 gives an acceleration, 30 back to 10 gives a deceleration, and the
		// heading turning to 90 gives a curve.
		mPositions.updatePosition(at(1, 30, 0));
		mPositions.updatePosition(at(2, 10, 0));
		mPositions.updatePosition(at(3, 10, 90));
		mLog.endTrip(at(4, 0, 90));

		// Its place among the other entries is not checked, so it is taken out before the order is
		// compared.
		assertTrue(mEvents.remove("once " + Type.Acceleration));
		// end 5 counts the positions of steps 0 to 4.
		assertEquals(List.of("start", "event 2", "event 3", "event 1", "end 5"), mEvents);
		Trip trip = mLog.getTrip(0);
		assertEquals(1, mLog.getTripCount());
		assertNull(mLog.getCurrentTrip());
		assertEquals(Type.Curving, trip.getEvents().get(2).getType());
		// The scores fit a start of 100. The trip scores 100 − 5 − 20 − 20 = 55, where the
		// deceleration costs 20 although its penalty is 10. Dropping the curving penalty below
		// gives 100 − 5 − 20 = 75.
		assertEquals(55, trip.getScore().getScore());
		// Four steps of about 111.2 m each give 445 m.
		assertEquals(445, trip.getScore().getAttribute(Score.Attribute.Type.Driving).getDistance());
		Trip.EventFastCornering cornering = (Trip.EventFastCornering) trip.getEvents().get(2);
		assertEquals(25.5, cornering.getSpeedRecommended(), 0.1);

		mDriver.setPenalty(Type.Curving, 0);
		// The ended trip's score follows a penalty changed after it ended.
		assertEquals(75, trip.getScore().getScore());
		// With one trip, the driver's overall score equals that trip's score.
		assertEquals(75, mDriver.getScore().getScore());

		// An event the app reports counts like a measured one.
		mDriver.setPenalty(Type.Speeding, 5);
		mDriver.addSpeedingEvent(new Trip.EventSpeeding(at(5, 20, 90), 50, 72, false));
		// The reported speeding event, with penalty 5, lowers the overall score from 75 to 70 even
		// though no trip is open.
		assertEquals(70, mDriver.getScore().getScore());

		// A trip started or ended with a duration (ms) is one that lasted that long.
		mLog.startTrip(at(5, 10, 0), 60_000);
		long began = mLog.getCurrentTrip().getScore().getStartTimestamp();
		// Starting with a duration backdates the start by 60 s; the assertion allows 1 s of slack.
		assertEquals(60_000, System.currentTimeMillis() - began, 1_000);
		mLog.endTrip(at(6, 0, 0), 90_000);
		// The end is stored as the start plus the given 90 s.
		assertEquals(began + 90_000, mLog.getTrip(1).getScore().getEndTimestamp());
	}

	@Test
	public void tripsStartAndEndThemselvesWhenEnabled() {
		mDriver.setTripAutoStartEnabled(true);
		mDriver.setTripAutoEndEnabled(true);
		assertTrue(mDriver.isTripAutoStartEnabled() && mDriver.isTripAutoEndEnabled());
		mPositions.updatePosition(at(0, 0, 0));
		mPositions.updatePosition(at(1, 10, 0));
		mPositions.updatePosition(at(2, 10, 0));
		mPositions.updatePosition(at(3, 0, 0));
		// The trip starts when speed rises from 0 at step 1 and ends when it falls back to 0 at
		// step 3, so it holds three positions.
		assertEquals(List.of("start", "end 3"), mEvents);
		// Two steps of about 111.2 m each give 222 m.
		assertEquals(222, mLog.getTrip(0).getScore().getAttribute(Score.Attribute.Type.Driving).getDistance());
	}
}
