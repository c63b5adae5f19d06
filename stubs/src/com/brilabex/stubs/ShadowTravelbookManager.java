package com.brilabex.stubs;

import com.brilabex.sdk.position.GeoPosition;
import com.brilabex.sdk.travelbook.Group;
import com.brilabex.sdk.travelbook.Statistics;
import com.brilabex.sdk.travelbook.TravelbookManager;
import com.brilabex.sdk.travelbook.Trip;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the native engine's travelbook.
 * While recording, each fed position extends the current trip; its distance and duration come from the legs between
 * the positions. A trip that has not moved when it ends is discarded. While automatic splitting is on, a position that
 * stands still (speed 0) ends the current trip and the next moving one starts a new trip. Finished trips are grouped
 * by the city of the world's place nearest to where they began.
 */
@Implements(className = "com.brilabex.sdk.travelbook.TravelbookManager", isInAndroidSdk = false)
public class ShadowTravelbookManager {
	private static final class Recording {
		final List<GeoPosition> positions = new ArrayList<>();
		double metres;
		double seconds;
	}

	@RealObject
	private TravelbookManager mReal;
	private final FedPositions.Watcher mWatcher = this::onPosition;
	private final Map<String, List<Trip>> mGroups = new LinkedHashMap<>();
	private boolean mRecording;
	private boolean mSplitting;
	private Recording mTrip;
	private double mMetres;
	private double mSeconds;
	private int mTrips;

	@Implementation
	protected void Initialize() {
		FedPositions.watch(mWatcher);
	}

	@Implementation
	protected void Destroy() {
		FedPositions.unwatch(mWatcher);
	}

	@Implementation
	protected void StartTripRecording() {
		if (!mRecording) {
			mRecording = true;
			startTrip();
		}
	}

	@Implementation
	protected void StopTripRecording() {
		if (mRecording) {
			mRecording = false;
			endTrip();
		}
	}

	@Implementation
	protected boolean IsTripRecording() {
		return mRecording;
	}

	@Implementation
	protected void EnableAutomaticSplitting() {
		mSplitting = true;
	}

	@Implementation
	protected void DisableAutomaticSplitting() {
		mSplitting = false;
	}

	@Implementation
	protected Trip GetCurrentTrip() {
		return mTrip == null ? null : trip(mTrip.metres, mTrip.seconds);
	}

	@Implementation
	protected Statistics GetStatistics() {
		return ReflectionHelpers.callConstructor(Statistics.class, ClassParameter.from(int.class, mTrips),
				ClassParameter.from(double.class, mMetres), ClassParameter.from(long.class, Math.round(mSeconds)));
	}

	@Implementation
	protected List<Group> GetGroups() {
		List<Group> groups = new ArrayList<>();
		for (Map.Entry<String, List<Trip>> group : mGroups.entrySet()) {
			groups.add(ReflectionHelpers.callConstructor(Group.class, ClassParameter.from(String.class, group.getKey()),
					ClassParameter.from(List.class, new ArrayList<>(group.getValue()))));
		}
		return groups;
	}

	private void onPosition(GeoPosition position) {
		boolean standing = mSplitting && position.getSpeed() <= 0;
		if (!mRecording || (standing && mTrip == null)) {
			return;
		}
		if (mTrip == null) {
			startTrip();
		}
		List<GeoPosition> positions = mTrip.positions;
		if (!positions.isEmpty()) {
			GeoPosition last = positions.get(positions.size() - 1);
			mTrip.metres += Legs.metres(last, position);
			mTrip.seconds += Legs.seconds(last, position);
		}
		positions.add(position);
		if (standing) {
			endTrip();
		}
	}

	private void startTrip() {
		mTrip = new Recording();
		callback("onTripRecordingStarted", trip(0, 0));
	}

	private void endTrip() {
		Recording recording = mTrip;
		mTrip = null;
		Trip trip = trip(recording.metres, recording.seconds);
		if (recording.metres <= 0) {
			callback("onTripDiscarded", trip);
			return;
		}
		JSONObject place = World.place(recording.positions.get(0).getCoordinates());
		mGroups.computeIfAbsent(place.optString("city"), city -> new ArrayList<>()).add(trip);
		mTrips++;
		mMetres += recording.metres;
		mSeconds += recording.seconds;
		callback("onTripRecordingFinished", trip);
	}

	private static Trip trip(double metres, double seconds) {
		return ReflectionHelpers.callConstructor(Trip.class, ClassParameter.from(double.class, metres),
				ClassParameter.from(long.class, Math.round(seconds)));
	}

	private void callback(String method, Trip trip) {
		ReflectionHelpers.callInstanceMethod(mReal, method, ClassParameter.from(Trip.class, trip));
	}
}
