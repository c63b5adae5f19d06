/*
 * Holds the configuration for a map route object: a Route and an int route type, added to the base
 * position and payload that ViewObjectData keeps. New instances come only through Builder, which
 * wraps a fresh RouteData for ViewObjectDataBuilder to fill and hand to the object creator.
 * Instances can also be rebuilt from a Parcel through CREATOR. writeToParcel and the Parcel
 * constructor must keep the same field order, with the base fields first.
 */
package com.brilabex.sdk.map.object.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.brilabex.sdk.map.object.MapRoute;
import com.brilabex.sdk.position.GeoCoordinates;
import com.brilabex.sdk.route.Route;

import java.util.Objects;

/**
 * Internal configuration for {@link com.brilabex.sdk.map.object.MapRoute}.
 */
public class RouteData extends ViewObjectData {

	private final Route mRoute;
	private int mType;


	/**
	 * The base position is always GeoCoordinates.Invalid here, and the type starts as Primary
	 * until Builder.setType changes it.
	 */
	private RouteData(Route route) {
		super(GeoCoordinates.Invalid);
		mRoute = route;
		mType = MapRoute.RouteType.Primary;
	}

	/**
	 * Creator for the {@link RouteData} class.
	 */
	public static final Parcelable.Creator<RouteData> CREATOR = new Parcelable.Creator<RouteData>() {
		@Override
		public RouteData createFromParcel(Parcel source) {
			return new RouteData(source);
		}

		@Override
		public RouteData[] newArray(int size) {
			return new RouteData[size];
		}
	};

	/**
	 * @return route type.
	 */
	public int getRouteType() {
		return mType;
	}

	/**
	 * @return route.
	 */
	public Route getRoute() {
		return mRoute;
	}

	/**
	 * Builder which extends the {@link ViewObjectDataBuilder}, but adds additional functionality to set the {@link RouteData#mType}.
	 */
	public static final class Builder extends ViewObjectDataBuilder<Builder, MapRoute, RouteData> {

		public Builder(Route route, ObjectCreator<MapRoute, RouteData> objectCreator) {
			super(new RouteData(route), objectCreator);
		}

		/**
		 * Changes {@link RouteData#mType} to the specified.
		 * @param type new route type.
		 * @return itself.
		 */
		public Builder setType(int type) {
			// Writes straight into the data object the builder wraps, so the last call made before
			// build wins.
			mData.mType = type;
			return this;
		}
	}

	protected RouteData(Parcel source) {
		super(source);
		// Read after the base fields and before the type, matching writeToParcel; a null route in
		// the parcel throws NullPointerException here.
		mRoute = Objects.requireNonNull(source.readParcelable(Route.class.getClassLoader()));
		mType = source.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(mRoute, flags);
		dest.writeInt(mType);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;

		RouteData routeData = (RouteData) o;

		if (mType != routeData.mType) return false;
		return mRoute.equals(routeData.mRoute);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + mType;
		result = 31 * result + mRoute.hashCode();
		return result;
	}
}
