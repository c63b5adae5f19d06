package com.brilabex.stubs;

import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.brilabex.sdk.position.GeoCoordinates;
import com.brilabex.sdk.position.GeoPosition;
import com.brilabex.sdk.position.PositionManager;
import com.brilabex.sdk.position.StreetInfo;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Collections;
import java.util.List;

/**
 * Stands in for the native engine's positioning. Positions come from the app's custom updater (UpdatePosition) and,
 * while updating runs, as the device's GPS fixes (see FedPositions); each goes to this manager's listeners while updating runs, to its street listeners while the street notifier runs
 * and the street differs from the last one it told (a restarted notifier tells the street anew), and to the rest of
 * the stand-in through FedPositions.
 */
@Implements(className = "com.brilabex.sdk.position.PositionManager", isInAndroidSdk = false)
public class ShadowPositionManager {
	@RealObject
	private PositionManager mReal;
	private boolean mUpdating;
	private boolean mStreetNotifier;
	private StreetInfo mLastStreet;
	private final LocationListener mDevice = fix -> UpdatePosition(FedPositions.position(fix));

	@Implementation
	protected void StartPositionUpdating() {
		mUpdating = true;
		FedPositions.device().requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, mDevice, Looper.getMainLooper());
	}

	@Implementation
	protected void StopPositionUpdating() {
		mUpdating = false;
		FedPositions.device().removeUpdates(mDevice);
	}

	@Implementation
	protected GeoPosition GetLastKnownPosition() {
		return FedPositions.last();
	}

	@Implementation
	protected void StartStreetNotifier() {
		mStreetNotifier = true;
	}

	@Implementation
	protected void StopStreetNotifier() {
		mStreetNotifier = false;
		mLastStreet = null;
	}

	@Implementation
	protected void UpdatePosition(GeoPosition position) {
		if (mUpdating) {
			ReflectionHelpers.callInstanceMethod(mReal, "onPositionChanged", ClassParameter.from(GeoPosition.class, position));
		}
		if (mStreetNotifier && position.isValid()) {
			StreetInfo street = streetAt(position.getCoordinates());
			if (mLastStreet == null || !mLastStreet.getStreetName().equals(street.getStreetName())) {
				mLastStreet = street;
				ReflectionHelpers.callInstanceMethod(mReal, "onStreetChanged", ClassParameter.from(StreetInfo.class, street));
			}
		}
		FedPositions.feed(position);
	}

	/** The street of the world's place nearest to the coordinates. */
	static StreetInfo streetAt(GeoCoordinates at) {
		JSONObject place = World.place(at);
		List<String> roadNumbers = Collections.emptyList();
		return ReflectionHelpers.callConstructor(StreetInfo.class,
				ClassParameter.from(GeoCoordinates.class, at),
				ClassParameter.from(String.class, place.optString("iso")),
				ClassParameter.from(String.class, place.optString("city")),
				ClassParameter.from(String.class, place.optString("street")),
				ClassParameter.from(String.class, ""),
				ClassParameter.from(List.class, roadNumbers),
				ClassParameter.from(String.class, ""),
				ClassParameter.from(String.class, ""),
				ClassParameter.from(int.class, StreetInfo.RoadClass.Unknown));
	}
}
