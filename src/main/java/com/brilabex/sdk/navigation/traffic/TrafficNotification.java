package com.brilabex.sdk.navigation.traffic;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * Class containing information about all traffic events for navigation session.
 */
public class TrafficNotification {

	/**
	 * Traffic levels.
	 */
	@Retention(RetentionPolicy.CLASS)
	public @interface TrafficLevel {

		/**
		 * Traffic level None means no traffic incidents on current route.
		 */
		public static final int None = 0x0;

		/**
		 * Traffic level Low.
		 */
		public static final int Low = 0x1;

		/**
		 * Traffic level Medium means traffic incidents are slowing down traffic.
		 */
		public static final int Medium = 0x2;

		/**
		 * Traffic level High means traffic incidents are producing serious problems for driving.
		 */
		public static final int High = 0x3;
	}

	/**
	 * List of traffic incidents.
	 * @see TrafficInfo
	 */
	private final List<TrafficInfo> mTrafficInfoList;

	/**
	 * The total delay for the route, held as int while each TrafficInfo keeps its own delay as
	 * long.
	 */
	private final int mDelayOnRoute;

	/**
	 * Road heavy traffic level.
	 */
	private final int mTrafficLevel;

	/**
	 * Creates instance of {@link TrafficNotification}
	 *
	 * @param trafficInfoList list of traffic incidents
	 * @param delayOnRoute delay on route
	 * @param trafficLevel road heavy traffic level
	 */
	private TrafficNotification(List<TrafficInfo> trafficInfoList, int delayOnRoute, @TrafficLevel int trafficLevel) {
		// The list is stored as given and not copied, so later changes by the creator show through
		// the getter.
		mTrafficInfoList = trafficInfoList;
		mDelayOnRoute = delayOnRoute;
		mTrafficLevel = trafficLevel;
	}

	/**
	 * Returns the stored list itself. Changing it alters this notification's equals and hashCode.
	 */
	public List<TrafficInfo> getTrafficInfoList() {
		return mTrafficInfoList;
	}

	/**
	 * Returns current delay on route produced by traffic.
	 * @return current delay on route produced by traffic
	 */
	public int getDelayOnRoute() {
		return mDelayOnRoute;
	}

	/**
	 * Returns current road heavy traffic level.
	 * @return current road heavy traffic level
	 */
	@TrafficLevel
	public int getTrafficLevel() {
		return mTrafficLevel;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Compares exact classes, so a subclass instance never equals a TrafficNotification.
		// TrafficInfo and SpeedLimitInfo use instanceof instead.
		if (o == null || getClass() != o.getClass()) return false;

		TrafficNotification that = (TrafficNotification) o;

		if (mDelayOnRoute != that.mDelayOnRoute) return false;
		if (mTrafficLevel != that.mTrafficLevel) return false;
		// Two notifications are equal only if their incident lists are equal element by element,
		// in order; two null lists also count as equal.
		return mTrafficInfoList != null ? mTrafficInfoList.equals(that.mTrafficInfoList) : that.mTrafficInfoList == null;
	}

	@Override
	public int hashCode() {
		int result = mTrafficInfoList != null ? mTrafficInfoList.hashCode() : 0;
		result = 31 * result + mDelayOnRoute;
		result = 31 * result + mTrafficLevel;
		return result;
	}
}
