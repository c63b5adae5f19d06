package com.brilabex.sdk.route;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.IntDef;

import com.brilabex.sdk.BaseNativeParcelable;
import com.brilabex.sdk.navigation.traffic.TrafficInfo;
import com.brilabex.sdk.utils.ParcelableUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class holds all data needed to specify requested route.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class RoutingOptions extends BaseNativeParcelable {

	/**
	 * Supported calculation types
	 */
	@Retention(RetentionPolicy.CLASS)
	@IntDef({RoutingType.Shortest, RoutingType.Economic, RoutingType.Fastest})
	public @interface RoutingType {
		/** Calculate shortest route. */
		int Shortest = 0;
		/** Calculate economic route. */
		int Economic = 2;
		/** Calculate fastest route. */
		int Fastest = 1;
	}

	/**
	 * Alternative types
	 * @see RoutingOptions#setRoutingAlternatives(List)
	 */
	@Retention(RetentionPolicy.CLASS)
	@IntDef({RoutingAlternatives.Shortest, RoutingAlternatives.Fastest, RoutingAlternatives.Economic, RoutingAlternatives.Avoid})
	public @interface RoutingAlternatives {
		/** Shortest route */
		int Shortest = 0;
		/** Fastest route */
		int Fastest = 1;
		/** Economic route */
		int Economic = 2;
		/** Avoided route */
		int Avoid = 3;
	}

	/**
	 * Supported transport modes
	 */
	@Retention(RetentionPolicy.CLASS)
	@IntDef({TransportMode.Unknown, TransportMode.Pedestrian, TransportMode.Car, TransportMode.Bus, TransportMode.TransportTruck, TransportMode.DeliveryTruck, TransportMode.Camper, TransportMode.GarbageTruck})
	public @interface TransportMode {
		/** Unknown transport mode */
		int Unknown = 0;
		/** Pedestrian */
		int Pedestrian = 1;
		/** Car */
		int Car = 2;
		/** Bus */
		int Bus = 3;
		/** Transport truck */
		int TransportTruck = 4;
		/** Delivery truck */
		int DeliveryTruck = 5;
		/** Camper */
		int Camper = 6;
		/** For getting route for transporting waste */
		int GarbageTruck = 7;
	}

	/**
	 * Which service calculate route.
	 */
	@Retention(RetentionPolicy.CLASS)
	@IntDef({RoutingService.Offline, RoutingService.Online, RoutingService.Automatic})
	public @interface RoutingService {
		/** Calculate route using offline services. */
		int Offline = 0;
		/** Calculate route using online services. */
		int Online = 1;
		/** Enables automatic service switch. */
		int Automatic = 2;
	}

	/** Defines which restricted by emission standard of EU. */
	@Retention(RetentionPolicy.CLASS)
	@IntDef({EuropeanEmissionStandard.Euro1,
			EuropeanEmissionStandard.Euro2,
			EuropeanEmissionStandard.Euro3,
			EuropeanEmissionStandard.Euro4,
			EuropeanEmissionStandard.Euro5,
			EuropeanEmissionStandard.Euro6})
	public @interface EuropeanEmissionStandard {
		// These int values, not the declaration order, are what mEmissionStandard stores and the
		// parcel carries.
		int Euro1 = 0;
		int Euro2 = 1;
		int Euro3 = 2;
		int Euro4 = 3;
		int Euro5 = 4;
		int Euro6 = 5;
	}

	/**
	 * Fuel types
	 */
	@Retention(RetentionPolicy.CLASS)
	@IntDef({VehicleFuelType.Diesel, VehicleFuelType.Petrol, VehicleFuelType.LPG, VehicleFuelType.LNG})
	public @interface VehicleFuelType {
		// The fuel type is stored and written to the parcel as this int.
		int Diesel = 0;
		int Petrol = 1;
		int LPG = 2;
		int LNG = 3;
	}

	/** Special road side category */
	@Retention(RetentionPolicy.CLASS)
	@IntDef({HazardousMaterialClass.None,
	HazardousMaterialClass.Agriculture,
	HazardousMaterialClass.Coal,
	HazardousMaterialClass.BuildingMaterials,
	HazardousMaterialClass.SanitaryWaste,
	HazardousMaterialClass.SandAndGravel,
	HazardousMaterialClass.Commodity,
	HazardousMaterialClass.NaturalResources,
	HazardousMaterialClass.Class1,
	HazardousMaterialClass.Class2,
	HazardousMaterialClass.Class3,
	HazardousMaterialClass.Class4,
	HazardousMaterialClass.Class5,
	HazardousMaterialClass.Class6,
	HazardousMaterialClass.Class7,
	HazardousMaterialClass.Class8,
	HazardousMaterialClass.Class9,
	HazardousMaterialClass.ClassI,
	HazardousMaterialClass.GeneralHazardousMaterials,
	HazardousMaterialClass.ExplosiveMaterials,
	HazardousMaterialClass.GoodsHarmfulToWater,
	HazardousMaterialClass.VehicleType,
	HazardousMaterialClass.AllClasses,
	HazardousMaterialClass.TunnelCategoryB,
	HazardousMaterialClass.TunnelCategoryC,
	HazardousMaterialClass.TunnelCategoryD,
	HazardousMaterialClass.TunnelCategoryE})
	public @interface HazardousMaterialClass {
		// The int values run from 0 to 26 without gaps; mHazMatClass stores the int itself.
		int None = 0;
		int Agriculture = 1;
		int Coal = 2;
		int BuildingMaterials = 3;
		int SanitaryWaste = 4;
		int SandAndGravel = 5;
		int Commodity = 6;
		int NaturalResources = 7;
		int Class1 = 8;
		int Class2 = 9;
		int Class3 = 10;
		int Class4 = 11;
		int Class5 = 12;
		int Class6 = 13;
		int Class7 = 14;
		int Class8 = 15;
		int Class9 = 16;
		int ClassI = 17;
		int GeneralHazardousMaterials = 18;
		int ExplosiveMaterials = 19;
		int GoodsHarmfulToWater = 20;
		int VehicleType = 21;
		int AllClasses = 22;
		int TunnelCategoryB = 23;
		int TunnelCategoryC = 24;
		int TunnelCategoryD = 25;
		int TunnelCategoryE = 26;
	}

	/** Defines tunnel type where hazmat materials can go. */
	@Retention(RetentionPolicy.CLASS)
	@IntDef({ADRTunnelType.A, ADRTunnelType.B, ADRTunnelType.C, ADRTunnelType.D, ADRTunnelType.E, ADRTunnelType.Unknown})
	public @interface ADRTunnelType {
		// Unknown is the default tunnel restriction in the no-argument constructor.
		int A = 0;
		int B = 1;
		int C = 2;
		int D = 3;
		int E = 4;
		int Unknown = 5;
	}

	/**
	 * Route avoids
	 */
	@Retention(RetentionPolicy.CLASS)
	@IntDef({RouteAvoid.BoatFerry, RouteAvoid.UnpavedRoad, RouteAvoid.Highway, RouteAvoid.TollRoad, RouteAvoid.SpecialArea, RouteAvoid.Country})
	public @interface RouteAvoid {

		/** Avoid boat ferry. */
		int BoatFerry = 0;

		/** Avoid unpaved road. */
		int UnpavedRoad = 1;

		/** Avoid highways. */
		int Highway = 2;

		/** Avoid toll road. */
		int TollRoad = 3;

		/** Avoid special areas. */
		int SpecialArea = 4;

		/** Avoid whole country */
		int Country = 5;
	}

	// These values are the keys of mVehicleRestrictions and appear at the even indexes of
	// getDimensionalRestrictions.
	@Retention(RetentionPolicy.CLASS)
	@IntDef({VehicleRestrictions.TotalWeight,
	VehicleRestrictions.AxleWeight,
	VehicleRestrictions.TandemWeight,
	VehicleRestrictions.TridemWeight,
	VehicleRestrictions.OtherWeight,
	VehicleRestrictions.UnladenWeight,
	VehicleRestrictions.TotalLength,
	VehicleRestrictions.AxleLength,
	VehicleRestrictions.TrailerLength,
	VehicleRestrictions.TractorLength,
	VehicleRestrictions.KingpinLastAxle,
	VehicleRestrictions.KingpinLastTandem,
	VehicleRestrictions.KingpinEndTrailer,
	VehicleRestrictions.OtherLength,
	VehicleRestrictions.Width,
	VehicleRestrictions.Height})
	public @interface VehicleRestrictions {
		int TotalWeight = 0;
		int AxleWeight = 1;
		int TandemWeight = 2;
		int TridemWeight = 3;
		int OtherWeight = 4;
		int UnladenWeight = 5;
		int TotalLength = 6;
		int AxleLength = 7;
		int TrailerLength = 8;
		int TractorLength = 9;
		int KingpinLastAxle = 10;
		int KingpinLastTandem = 11;
		int KingpinEndTrailer = 12;
		int OtherLength = 13;
		int Width = 14;
		int Height = 15;
	}

	private int mRoutingType;
	private int mTransportMode;
	private int mRoutingService;

	// Keys are country ISO codes, with null for all countries; values are sets of RouteAvoid ints.
	private final Map<String, Set<Integer>> mAvoids;
	// Same layout as mAvoids, but lists which avoids a country allows rather than which are
	// requested.
	private final Map<String, Set<Integer>> mAvoidables;

	// Not final because the Parcel constructor replaces the set with the one it reads.
	private Set<RoadElement> mRoadElementAvoids = new HashSet<>();

	private Set<TrafficInfo> mTrafficAvoids = new HashSet<>();

	private int mTunnelRestriction;
	private int mHazMatClass;
	private int mVehicleFuelType;
	private int mEmissionStandard;
	private int mVehicleYear;
	// Keys are VehicleRestrictions values; each value is the restriction's number.
	private final Map<Integer, Integer> mVehicleRestrictions;

	private List<Integer> mRoutingAlternatives;

	private boolean mGenerateExtendedInfo;
	private boolean mUseSpeedProfiles;
	private boolean mSuppressDetours;
	// Null means no departure time; getDepartureTimeInMS then yields 0.
	private Date mDepartureTime;

	// The alternatives array is copied into a fresh ArrayList, so this object never keeps the
	// caller's array.
	private RoutingOptions(@RoutingType int routingType,
						   @TransportMode int transportMode,
						   @RoutingService int routingService,
						   @RoutingAlternatives int[] routingAlternatives,
						   Map<String, Set<Integer>> avoids,
						   Map<String, Set<Integer>> avoidables,
						   @ADRTunnelType int adrTunnelType,
						   @HazardousMaterialClass int hazardousMaterialClass,
						   @VehicleFuelType int vehicleFuelType,
						   @EuropeanEmissionStandard int emissionStandard,
						   int vehicleYear,
						   Map<Integer, Integer> vehicleRestrictions,
						   boolean extendedInfo,
						   boolean useSpeedProfiles,
						   boolean suppressDetours) {
		mRoutingType = routingType;
		mTransportMode = transportMode;
		mRoutingService = routingService;
		mAvoids = avoids;
		mAvoidables = avoidables;
		mTunnelRestriction = adrTunnelType;
		mHazMatClass = hazardousMaterialClass;
		mVehicleFuelType = vehicleFuelType;
		mEmissionStandard = emissionStandard;
		mVehicleYear = vehicleYear;
		mVehicleRestrictions = vehicleRestrictions;
		mRoutingAlternatives = new ArrayList<>();
		for (int routingAlternative : routingAlternatives) {
			mRoutingAlternatives.add(routingAlternative);
		}
		mGenerateExtendedInfo = extendedInfo;
		mUseSpeedProfiles = useSpeedProfiles;
		mSuppressDetours = suppressDetours;
	}

	// The read order here must match writeToParcel field for field, because a Parcel holds no
	// field names. Adding, removing or moving one field on either side shifts every later read.
	protected RoutingOptions(Parcel in) {
		mRoutingType = in.readInt();
		mTransportMode = in.readInt();
		mRoutingService = in.readInt();
		mTunnelRestriction = in.readInt();
		mHazMatClass = in.readInt();
		mVehicleFuelType = in.readInt();
		mEmissionStandard = in.readInt();
		mVehicleYear = in.readInt();
		// Reads back the ArrayList of Integer written by writeList.
		mRoutingAlternatives = in.readArrayList(Integer.class.getClassLoader());

		mAvoids = ParcelableUtils.readToStringMap(in);
		mAvoidables = ParcelableUtils.readToStringMap(in);
		mVehicleRestrictions = ParcelableUtils.readToIntegerMap(in);

		mRoadElementAvoids = ParcelableUtils.readParcelableSet(in, RoadElement.CREATOR);
		mTrafficAvoids = ParcelableUtils.readParcelableSet(in, TrafficInfo.CREATOR);
		// Booleans travel as ints, 1 for true and 0 for false; any non-zero int reads back as
		// true.
		mGenerateExtendedInfo = in.readInt() != 0;
		mUseSpeedProfiles = in.readInt() != 0;
		// writeSerializable accepts null, and a null date reads back as null here.
		mDepartureTime = (Date) in.readSerializable();
		mSuppressDetours = in.readInt() != 0;
	}

	// The defaults are Fastest, Car, Automatic service, one Avoid alternative, Unknown tunnel, no
	// hazardous material, Petrol, Euro5, year 2017, no extended info, speed profiles on and
	// detours suppressed. The departure time stays null.
	public RoutingOptions() {
		this(RoutingType.Fastest, TransportMode.Car, RoutingService.Automatic,
				new int[]{RoutingAlternatives.Avoid}, new HashMap<String, Set<Integer>>(),
				new HashMap<String, Set<Integer>>(), ADRTunnelType.Unknown,
				HazardousMaterialClass.None, VehicleFuelType.Petrol, EuropeanEmissionStandard.Euro5,
				2017, new HashMap<Integer, Integer>(), false, true, true);
	}

	/**
	 * Set routing type
	 * @param routingType {@link RoutingType}
	 */
	public void setRoutingType(@RoutingType int routingType) {
		// No range check is made; any int is stored and written to the parcel as is.
		mRoutingType = routingType;
	}

	/**
	 * Get routing type
	 * @return routing type value
	 * @see #setRoutingType(int)
	 */
	public @RoutingType int getRoutingType() {
		return mRoutingType;
	}

	/**
	 * Get currently set transport mode.
	 * @return transport mode
	 */
	public @TransportMode int getTransportMode() {
		return mTransportMode;
	}

	/**
	 * Set transport mode for requested route.
	 * @param mode {@link TransportMode}
	 */
	public void setTransportMode(@TransportMode int mode) {
		mTransportMode = mode;
	}

	/**
	 * Check if route role detours should be suppressed.
	 * @return true if detours are suppressed
	 */
	public boolean areDetoursSuppressed() {
		return mSuppressDetours;
	}

	/**
	 * Suppress rejoining back from detour.
	 * Default is true.
	 * @param suppress true of false
	 */
	public void suppressDetours(boolean suppress) {
		mSuppressDetours = suppress;
	}

	/**
	 * Specify which service will be used to calculate route. Default value is {@link RoutingService#Automatic}.
	 * @param routingService {@link RoutingService}
	 */
	public void setRoutingService(@RoutingService int routingService) {
		mRoutingService = routingService;
	}

	/**
	 * Get routing service used for route.
	 * @return {@link RoutingService}
	 * @see #setRoutingService(int)
	 */
	public @RoutingService int getRoutingService() {
		return mRoutingService;
	}

	/**
	 * Set alternative route types.
	 * @param routingAlternatives a list of {@link RoutingAlternatives}
	 */
	public void setRoutingAlternatives(@RoutingAlternatives List<Integer> routingAlternatives) {
		// Stores the caller's list itself, so later changes to that list show up here and in
		// equals and hashCode.
		mRoutingAlternatives = routingAlternatives;
	}

	/**
	 * Get requested alternative route types.
	 * @return a list of {@link RoutingAlternatives}
	 * @see #setRoutingAlternatives(List)
	 */
	public @RoutingAlternatives List<Integer> getRoutingAlternatives() {
		return mRoutingAlternatives;
	}

	/**
	 * Set avoiding of boat ferry for given country.
	 * @param countryIso country ISO-code
	 * @param avoid true to avoid, false otherwise
	 */
	public void setBoatFerryAvoided(String countryIso, boolean avoid) {
		setAvoidForIso(countryIso, RouteAvoid.BoatFerry, avoid);
	}

	/**
	 * Set avoiding of boat ferry for all countries.
	 * @param avoid true to avoid, false otherwise
	 */
	public void setBoatFerryAvoided(boolean avoid) {
		setAvoidForIso(null, RouteAvoid.BoatFerry, avoid);
	}

	/**
	 * Check whether boat ferry is avoided in given country.
	 * @param countryIso country ISO-code
	 * @return true if avoided, false otherwise
	 */
	public boolean isBoatFerryAvoided(String countryIso) {
		return getAvoidForIso(countryIso, RouteAvoid.BoatFerry);
	}

	/**
	 * Check whether boat ferry can be avoided in given country.
	 * @param countryIso country ISO-code
	 * @return true if can be avoided, false otherwise
	 */
	public boolean isBoatFerryAvoidable(String countryIso) {
		return getAvoidableForIso(countryIso, RouteAvoid.BoatFerry);
	}

	/**
	 * Check whether boat ferry is avoided for all countries.
	 * @return true if avoided, false otherwise
	 */
	public boolean isBoatFerryAvoided() {
		return getAvoidForIso(null, RouteAvoid.BoatFerry);
	}

	/**
	 * Set avoiding of unpaved road for given country.
	 * @param countryIso country ISO-code
	 * @param avoid true to avoid, false otherwise
	 */
	public void setUnpavedRoadAvoided(String countryIso, boolean avoid) {
		setAvoidForIso(countryIso, RouteAvoid.UnpavedRoad, avoid);
	}

	/**
	 * Set avoiding of unpaved road for all countries.
	 * @param avoid true to avoid, false otherwise
	 */
	public void setUnpavedRoadAvoided(boolean avoid) {
		setAvoidForIso(null, RouteAvoid.UnpavedRoad, avoid);
	}

	/**
	 * Check whether unpaved road can be avoided in given country.
	 * @param countryIso country ISO-code
	 * @return true if can be avoided, false otherwise
	 */
	public boolean isUnpavedRoadAvoidable(String countryIso) {
		return getAvoidableForIso(countryIso, RouteAvoid.UnpavedRoad);
	}

	/**
	 * Check whether unpaved road is avoided in given country.
	 * @param countryIso country ISO-code
	 * @return true if avoided, false otherwise
	 */
	public boolean isUnpavedRoadAvoided(String countryIso) {
		return getAvoidForIso(countryIso, RouteAvoid.UnpavedRoad);
	}

	/**
	 * Check whether unpaved road is avoided for all countries.
	 * @return true if avoided, false otherwise
	 */
	public boolean isUnpavedRoadAvoided() {
		return getAvoidForIso(null, RouteAvoid.UnpavedRoad);
	}

	/**
	 * Set avoiding of highway for given country.
	 * @param countryIso country ISO-code
	 * @param avoid true to avoid, false otherwise
	 */
	public void setHighwayAvoided(String countryIso, boolean avoid) {
		setAvoidForIso(countryIso, RouteAvoid.Highway, avoid);
	}

	/**
	 * Set avoiding of highway for all countries.
	 * @param avoid true to avoid, false otherwise
	 */
	public void setHighwayAvoided(boolean avoid) {
		setAvoidForIso(null, RouteAvoid.Highway, avoid);
	}

	/**
	 * Check whether highway can be avoided in given country.
	 * @param countryIso country ISO-code
	 * @return true if can be avoided, false otherwise
	 */
	public boolean isHighwayAvoidable(String countryIso) {
		return getAvoidableForIso(countryIso, RouteAvoid.Highway);
	}

	/**
	 * Check whether highway is avoided in given country.
	 * @param countryIso country ISO-code
	 * @return true if avoided, false otherwise
	 * @see #isHighwayAvoided()
	 */
	public boolean isHighwayAvoided(String countryIso) {
		return getAvoidForIso(countryIso, RouteAvoid.Highway);
	}

	/**
	 * Check whether highway is avoided for all countries.
	 * @return true if avoided, false otherwise
	 * @see #isHighwayAvoided(String)
	 */
	public boolean isHighwayAvoided() {
		return getAvoidForIso(null, RouteAvoid.Highway);
	}

	/**
	 * Set avoiding of toll road for given country.
	 * @param countryIso country ISO-code
	 * @param avoid true to avoid, false otherwise
	 */
	public void setTollRoadAvoided(String countryIso, boolean avoid) {
		setAvoidForIso(countryIso, RouteAvoid.TollRoad, avoid);
	}

	/**
	 * Set avoiding of toll road for all countries.
	 * @param avoid true to avoid, false otherwise
	 */
	public void setTollRoadAvoided(boolean avoid) {
		setAvoidForIso(null, RouteAvoid.TollRoad, avoid);
	}

	/**
	 * Check whether toll road can be avoided in given country.
	 * @param countryIso country ISO-code
	 * @return true if can be avoided, false otherwise
	 */
	public boolean isTollRoadAvoidable(String countryIso) {
		return getAvoidableForIso(countryIso, RouteAvoid.TollRoad);
	}

	/**
	 * Check whether toll road is avoided in given country.
	 * @param countryIso country ISO-code
	 * @return true if avoided, false otherwise
	 */
	public boolean isTollRoadAvoided(String countryIso) {
		return getAvoidForIso(countryIso, RouteAvoid.TollRoad);
	}

	/**
	 * Check whether toll road is avoided for all countries.
	 * @return true if avoided, false otherwise
	 */
	public boolean isTollRoadAvoided() {
		return getAvoidForIso(null, RouteAvoid.TollRoad);
	}

	/**
	 * Set avoiding of special areas for given country.
	 * @param countryIso country ISO-code
	 * @param avoid true to avoid, false otherwise
	 */
	public void setSpecialAreaAvoided(String countryIso, boolean avoid) {
		setAvoidForIso(countryIso, RouteAvoid.SpecialArea, avoid);
	}

	/**
	 * Set avoiding of the special areas for all countries.
	 * @param avoid true to avoid, false otherwise
	 */
	public void setSpecialAreaAvoided(boolean avoid) {
		setAvoidForIso(null, RouteAvoid.SpecialArea, avoid);
	}

	/**
	 * Check whether special areas can be avoided in given country.
	 * @param countryIso country ISO-code
	 * @return true if can be avoided, false otherwise
	 */
	public boolean isSpecialAreaAvoidable(String countryIso) {
		return getAvoidableForIso(countryIso, RouteAvoid.SpecialArea);
	}

	/**
	 * Check whether special areas are avoided in given country.
	 * @param countryIso country ISO-code
	 * @return true if avoided, false otherwise
	 */
	public boolean isSpecialAreaAvoided(String countryIso) {
		return getAvoidForIso(countryIso, RouteAvoid.SpecialArea);
	}

	/**
	 * Check whether special areas are avoided for all countries.
	 * @return true if avoided, false otherwise
	 */
	public boolean isSpecialAreaAvoided() {
		return getAvoidForIso(null, RouteAvoid.SpecialArea);
	}

	/**
	 * Sets avoiding of country for a country given by ISO code
	 * @param countryISO ISO 3166 code of country to be avoided
	 * @param avoid True to avoid, false otherwise
	 */
	public void setCountryAvoided(String countryISO, boolean avoid) {
		setAvoidForIso(countryISO, RouteAvoid.Country, avoid);
	}

	/**
	 * Tells if a country given by ISO code is avoidable
	 * @param countryISO ISO 3166 code of country for which current avoid value shall be returned
	 * @return True if avoidable, false otherwise
	 */
	public boolean isCountryAvoidable(String countryISO) {
		return getAvoidableForIso(countryISO, RouteAvoid.Country);
	}

	/**
	 * Tells if a country given by ISO code is avoided
	 * @param countryISO Country ISO 3166 code for which current avoid value shall be returned
	 * @return True if avoided, false otherwise
	 */
	public boolean isCountryAvoided(String countryISO) {
		return getAvoidForIso(countryISO, RouteAvoid.Country);
	}

	/**
	 * Gets list of countries that are avoided
	 * @return List of avoided countries. Strings represents ISO 3166 codes of countries
	 */
	public List<String> getAvoidedCountries() {
		// Collects every key whose set contains Country; the sets are never null because
		// setAvoidForIso only stores new HashSets.
		List<String> avoidedList = new ArrayList<>();
		for (String key : mAvoids.keySet()) {
			if(mAvoids.get(key).contains(RouteAvoid.Country))
				avoidedList.add(key);
		}
		return avoidedList;
	}

	/**
	 * Get currently set avoids.
	 * @return a map of sets where keys are ISO-codes of countryIso and values a set of {@link RouteAvoid} values.
	 */
	public Map<String, Set<Integer>> getRouteAvoids() {
		// This returns the live map, unlike the other getters, so changes made through it change
		// these options.
		return mAvoids;
	}

	/**
	 * Get countries where avoiding avoids are available.
	 * @return a set of ISO-codes of countryIso.
	 */
	public Set<String> getAvoidableCountries() {
		// A read-only view of the key set: it cannot be changed through here, but it follows later
		// changes to mAvoidables.
		return Collections.unmodifiableSet(mAvoidables.keySet());
	}

	/**
	 * Avoid whole {@link RoadElement}.
	 * @param roadElement element to avoid
	 */
	public void addRoadElementAvoid(RoadElement roadElement) {
		// A null element is ignored, so the set never holds null and getRoadElementsArray can call
		// getUniqueId on every entry.
		if(roadElement != null)
			mRoadElementAvoids.add(roadElement);
	}

	/**
	 * Remove previously set avoid of {@link RoadElement}.
	 * @param roadElement element to remove
	 */
	public void removeRoadElementAvoid(RoadElement roadElement) {
		if(roadElement != null)
			mRoadElementAvoids.remove(roadElement);
	}

	/**
	 * Get currently set {@link RoadElement}s to avoid.
	 * @return set of element to avoid
	 * @see #addRoadElementAvoid(RoadElement)
	 * @see #removeRoadElementAvoid(RoadElement)
	 */
	public Set<RoadElement> getRoadElementsAvoids() {
		// A read-only view; callers must use addRoadElementAvoid and removeRoadElementAvoid to
		// change it.
		return Collections.unmodifiableSet(mRoadElementAvoids);
	}

	/**
	 * Avoid parts of road where given traffic situation is present.
	 * @param trafficInfo traffic situation to avoid
	 */
	public void addTrafficAvoid(TrafficInfo trafficInfo) {
		// A null traffic info is ignored for the same reason as in addRoadElementAvoid.
		if(trafficInfo != null)
			mTrafficAvoids.add(trafficInfo);
	}

	/**
	 * Removes avoid for given traffic situation what was set previously by {@link #addTrafficAvoid}.
	 * @param trafficInfo traffic situation to remove
	 */
	public void removeTrafficAvoid(TrafficInfo trafficInfo) {
		if(trafficInfo != null)
			mTrafficAvoids.remove(trafficInfo);
	}

	/**
	 * Gets set of avoids traffic data that are used for calculation.
	 * @return set of {@link TrafficInfo}
	 * @see #addTrafficAvoid(TrafficInfo)
	 * @see #removeTrafficAvoid(TrafficInfo)
	 */
	public Set<TrafficInfo> getTrafficAvoids() {
		return Collections.unmodifiableSet(mTrafficAvoids);
	}

	// A null countryIso is the key for the "all countries" avoids that the one-argument setters
	// use; HashMap accepts a null key. Clearing an avoid removes it from the set but leaves the
	// set, possibly empty, under its key.
	private void setAvoidForIso(String countryIso, @RouteAvoid int avoid, boolean value) {
		Set<Integer> avoidSet = mAvoids.get(countryIso);
		if (avoidSet == null) {
			avoidSet = new HashSet<>();
			mAvoids.put(countryIso, avoidSet);
		}
		if (value) {
			avoidSet.add(avoid);
		} else {
			avoidSet.remove(avoid);
		}
	}

	// Returns false when the country has no set at all, so an unknown ISO code reads as "not
	// avoided".
	private boolean getAvoidForIso(String countryIso, @RouteAvoid int avoid) {
		Set<Integer> avoidSet = mAvoids.get(countryIso);
		if (avoidSet != null) {
			return avoidSet.contains(avoid);
		}
		return false;
	}

	// mAvoidables starts empty in the default constructor, so every is...Avoidable check answers
	// false until the map is filled from a parcel or a copy.
	private boolean getAvoidableForIso(String countryIso, @RouteAvoid int avoid) {
		Set<Integer> avoidSet = mAvoidables.get(countryIso);
		return avoidSet != null && avoidSet.contains(avoid);
	}

	/**
	 * Check if road speed limits and turn limits should be generated for route.
	 * Default value is false.
	 * @return true if extendedInfo is generated, false otherwise
	 */
	public boolean generateExtendedInfo() {
		return mGenerateExtendedInfo;
	}

	/**
	 * Generate extendedInfo for route.
	 * @param extendedInfo true to generate extendedInfo, false otherwise
	 */
	public void setGenerateExtendedInfo(boolean extendedInfo) {
		mGenerateExtendedInfo = extendedInfo;
	}

	/**
	 * If set to true, historical traffic speeds will be used for routing (sor()). Otherwise
	 * default speeds will be used and traffic information will be applied after calculation (art()).
	 * Default is true
	 * @return flag if more precise sor will be used or faster art calculation
	 * @see #setUseSpeedProfiles(boolean)
	 */
	public boolean useSpeedProfiles() {
		return mUseSpeedProfiles;
	}

	/**
	 * Set if historical traffic speeds will be used for routing.
	 * @param useSpeedProfiles sor or art
	 * @see #useSpeedProfiles()
	 */
	public void setUseSpeedProfiles(boolean useSpeedProfiles) {
		mUseSpeedProfiles = useSpeedProfiles;
	}

	/**
	 * Returns departure time.
	 * @return departure time
	 */
	public Date getDepartureTime() {
		return mDepartureTime;
	}

	/**
	 * Set departure time for route calculation.
	 * If set to null traffic info will be retrieved from current system time.
	 * @param mDepartureTime Set departure time for the route. If departure time is in past current time will be used.
	 */
	public void setDepartureTime(Date mDepartureTime) {
		// The given Date is kept by reference, not copied.
		this.mDepartureTime = mDepartureTime;
	}

	/**
	 * Sets desired ADR tunnel type to be considered during route calculation.
	 * @param adrTunnelType type of tunnel
	 */
	public void setTunnelRestriction(@ADRTunnelType int adrTunnelType) {
		mTunnelRestriction = adrTunnelType;
	}

	/**
	 * Gets requested ADR tunnel type.
	 * @return type of tunnel
	 */
	public @ADRTunnelType int getTunnelRestriction() {
		return mTunnelRestriction;
	}

	/**
	 * Sets desired hazardous material class.
	 * @param hazMatClass desired hazmat category
	 */
	public void setHazardousMaterialClass(@HazardousMaterialClass int hazMatClass) {
		mHazMatClass = hazMatClass;
	}

	/**
	 * Gets requested hazardous material class.
	 * @return requested requested hazmat class
	 */
	public @HazardousMaterialClass int getHazardousMaterialClass() {
		return mHazMatClass;
	}

	/**
	 * Sets desired vehicle fuel type
	 * @param vehicleFuelType
	 */
	public void setVehicleFuelType(@VehicleFuelType int vehicleFuelType) {
		mVehicleFuelType = vehicleFuelType;
	}

	/**
	 * Gets fuel type through which route is calculated.
	 * @return vehicle fuel type
	 * @see VehicleFuelType
	 */
	public @VehicleFuelType int getVehicleFuelType() {
		return mVehicleFuelType;
	}

	/**
	 * Sets emission standard
	 * @param emissionStandard
	 */
	public void setEmissionStandard(@EuropeanEmissionStandard int emissionStandard) {
		mEmissionStandard = emissionStandard;
	}

	/**
	 * Gets requested emission standard.
	 * @return emission standard
	 * @see EuropeanEmissionStandard
	 */
	public @EuropeanEmissionStandard int getEmissionStandard() {
		return mEmissionStandard;
	}

	/**
	 * Sets vehicle production year
	 * @param vehicleYear year
	 */
	public void setVehicleManufacturingYear(int vehicleYear) {
		mVehicleYear = vehicleYear;
	}

	/**
	 * Gets production year
	 * @return current requested production year
	 */
	public int getVehicleManufacturingYear() {
		return mVehicleYear;
	}

	/**
	 * Adds truck dimensional restriction
	 * @param restriction restriction key
	 * @param value restriction value
	 * @see VehicleRestrictions
	 */
	public void addDimensionalRestriction(@VehicleRestrictions int restriction, int value) {
		// Adding the same restriction again replaces its earlier value.
		mVehicleRestrictions.put(restriction, value);
	}

	/**
	 * Gets value for specified desired dimensional restriction.
	 * @param restriction desired restriction
	 * @return value for specified restriction
	 */
	public int getDimensionalRestriction(@VehicleRestrictions int restriction) {
		// Only ask for a restriction that was added first. The map has no default, and unboxing
		// the missing value cannot yield an int.
		return mVehicleRestrictions.get(restriction);
	}

	// The result can hold a null entry when an "all countries" avoid was ever set.
	private String[] getIsoCodes() {
		Set<String> avoidKeys = mAvoids.keySet();
		return avoidKeys.toArray(new String[avoidKeys.size()]);
	}

	// The iso must be a key of mAvoids, as it is when it comes from getIsoCodes, or there is no
	// set to size.
	private int[] getAvoidsForIso(String iso) {
		Set<Integer> avoidSet = mAvoids.get(iso);
		int[] avoids = new int[avoidSet.size()];
		int i = 0;
		for (Integer val : avoidSet) {
			avoids[i] = val;
			++i;
		}
		return avoids;
	}

	// Each element is unboxed, so the list must not contain null; the order is kept.
	private int[] getAlternatives() {
		int[] alternatives = new int[mRoutingAlternatives.size()];
		for (int i = 0; i < mRoutingAlternatives.size(); i++) {
			alternatives[i] = mRoutingAlternatives.get(i);
		}
		return alternatives;
	}

	// Returns how many milliseconds lie between now and the departure time, and 0 when no time is
	// set or the time is already past. For example, a departure 90 seconds ahead gives 90000, and
	// one 5 seconds ago gives 0.
	private long getDepartureTimeInMS() {
		if (mDepartureTime == null)
			return 0;

		// Calendar.getInstance().getTime().getTime() is the current time in epoch milliseconds, so
		// this is the signed gap to the departure.
		long departureTime = mDepartureTime.getTime() - Calendar.getInstance().getTime().getTime();
		return departureTime > 0 ? departureTime : 0;
	}

	// Flattens the restrictions into key, value pairs at even and odd indexes. For example,
	// TotalWeight set to 40000 and Height set to 400 give [0, 40000, 15, 400], with the pairs in
	// the clone's iteration order. The array length is always twice the map size.
	private int[] getDimensionalRestrictions() {
		Map<Integer, Integer> cloneMap = ParcelableUtils.cloneIntegerMap(mVehicleRestrictions);
		int[] restrictions = new int[cloneMap.size() * 2];
		int i = 0;
		for (Map.Entry<Integer, Integer> entry : cloneMap.entrySet()) {
			restrictions[i * 2] = entry.getKey();
			restrictions[i * 2 + 1] = entry.getValue();
			++i;
		}
		return restrictions;
	}

	// equals and hashCode cover the same fields; a field added to one must be added to the other.
	// Alternatives are compared as a list, so the same types in a different order are not equal.
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		RoutingOptions that = (RoutingOptions) o;

		if (mRoutingType != that.mRoutingType) return false;
		if (mTransportMode != that.mTransportMode) return false;
		if (mRoutingService != that.mRoutingService) return false;
		if (mGenerateExtendedInfo != that.mGenerateExtendedInfo) return false;
		if (mUseSpeedProfiles != that.mUseSpeedProfiles) return false;
		if (mTunnelRestriction != that.mTunnelRestriction) return false;
		if (mHazMatClass != that.mHazMatClass) return false;
		if (mVehicleFuelType != that.mVehicleFuelType) return false;
		if (mEmissionStandard != that.mEmissionStandard) return false;
		if (mVehicleYear != that.mVehicleYear) return false;
		if (mSuppressDetours != that.mSuppressDetours) return false;
		if (!mRoutingAlternatives.equals(that.mRoutingAlternatives)) return false;
		if (!mAvoids.equals(that.mAvoids)) return false;
		if (!mRoadElementAvoids.equals(that.mRoadElementAvoids)) return false;
		if (!mTrafficAvoids.equals(that.mTrafficAvoids)) return false;
		if (mAvoidables != null ? !mAvoidables.equals(that.mAvoidables) : that.mAvoidables != null)
			return false;
		if (mDepartureTime != null ? !mDepartureTime.equals(that.mDepartureTime) : that.mDepartureTime != null)
			return false;
		return mVehicleRestrictions.equals(that.mVehicleRestrictions);

	}

	// Each step multiplies by 31 before adding the next field, so the field order here changes the
	// hash but not equality.
	@Override
	public int hashCode() {
		int result = mRoutingType;
		result = 31 * result + mTransportMode;
		result = 31 * result + mRoutingService;
		result = 31 * result + mRoutingAlternatives.hashCode();
		result = 31 * result + mAvoids.hashCode();
		result = 31 * result + mRoadElementAvoids.hashCode();
		result = 31 * result + mTrafficAvoids.hashCode();
		result = 31 * result + (mAvoidables != null ? mAvoidables.hashCode() : 0);
		result = 31 * result + (mGenerateExtendedInfo ? 1 : 0);
		result = 31 * result + (mUseSpeedProfiles ? 1 : 0);
		result = 31 * result + (mDepartureTime != null ? mDepartureTime.hashCode() : 0);
		result = 31 * result + mTunnelRestriction;
		result = 31 * result + mHazMatClass;
		result = 31 * result + mVehicleFuelType;
		result = 31 * result + mEmissionStandard;
		result = 31 * result + mVehicleYear;
		result = 31 * result + mVehicleRestrictions.hashCode();
		result = 31 * result + (mSuppressDetours ? 1 : 0);
		return result;
	}

	// Keep this write order in step with the Parcel constructor: eight ints, the alternatives
	// list, three maps, two sets, two flag ints, the departure date and the last flag.
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(mRoutingType);
		dest.writeInt(mTransportMode);
		dest.writeInt(mRoutingService);
		dest.writeInt(mTunnelRestriction);
		dest.writeInt(mHazMatClass);
		dest.writeInt(mVehicleFuelType);
		dest.writeInt(mEmissionStandard);
		dest.writeInt(mVehicleYear);
		dest.writeList(mRoutingAlternatives);
		
		ParcelableUtils.writeStringMapToParcel(mAvoids, dest, flags);
		ParcelableUtils.writeStringMapToParcel(mAvoidables, dest, flags);
		ParcelableUtils.writeIntegerMapToParcel(mVehicleRestrictions, dest, flags);

		ParcelableUtils.writeParcelableSet(mRoadElementAvoids, new RoadElement[0], dest, flags);
		ParcelableUtils.writeParcelableSet(mTrafficAvoids, new TrafficInfo[0], dest, flags);
		dest.writeInt(mGenerateExtendedInfo ? 1 : 0);
		dest.writeInt(mUseSpeedProfiles ? 1 : 0);
		dest.writeSerializable(mDepartureTime);
		dest.writeInt(mSuppressDetours ? 1 : 0);
	}

	// The Creator rebuilds the object through the Parcel constructor, so it depends on the same
	// field order as writeToParcel.
	public static final Parcelable.Creator<RoutingOptions> CREATOR = new Parcelable.Creator<RoutingOptions>() {
		@Override
		public RoutingOptions createFromParcel(Parcel source) {
			return new RoutingOptions(source);
		}

		@Override
		public RoutingOptions[] newArray(int size) {
			return new RoutingOptions[size];
		}
	};

	/**
	 * Create copy of routing options.
	 * @param other object to copy
	 */
	public RoutingOptions(RoutingOptions other) {
		this(other.mRoutingType, other.mTransportMode, other.mRoutingService, toPrimitives(other.mRoutingAlternatives),
				ParcelableUtils.cloneMap(other.mAvoids), ParcelableUtils.cloneMap(other.mAvoidables), other.mTunnelRestriction,
				other.mHazMatClass, other.mVehicleFuelType, other.mEmissionStandard, other.mVehicleYear,
				ParcelableUtils.cloneIntegerMap(other.mVehicleRestrictions),
				other.mGenerateExtendedInfo, other.mUseSpeedProfiles, other.mSuppressDetours);
		// The avoid sets are new HashSets holding the same RoadElement and TrafficInfo objects as
		// other.
		mTrafficAvoids.addAll(other.mTrafficAvoids);
		mRoadElementAvoids.addAll(other.mRoadElementAvoids);
		// A new Date is made so changing other's date later does not move this copy's departure
		// time.
		if (other.mDepartureTime != null)
			mDepartureTime = new Date(other.mDepartureTime.getTime());
	}

	// Same unboxing rule as getAlternatives: every element must be non-null.
	private static int[] toPrimitives(List<Integer> list) {
		int[] result = new int[list.size()];
		for (int i = 0; i < list.size(); i++) {
			result[i] = list.get(i);
		}
		return result;
	}

	// The ids follow the set's iteration order, which is not the order the elements were added.
	private String[] getRoadElementsArray() {
		String[] idArray = new String[mRoadElementAvoids.size()];
		int i = 0;
		for (RoadElement roadElement : mRoadElementAvoids) {
			idArray[i] = roadElement.getUniqueId();
			++i;
		}
		return idArray;
	}

	// Same as getRoadElementsArray: one unique id per TrafficInfo, in set iteration order.
	private String[] getTrafficsArray() {
		String[] idArray = new String[mTrafficAvoids.size()];
		int i = 0;
		for (TrafficInfo trafficInfo: mTrafficAvoids) {
			idArray[i] = trafficInfo.getUniqueId();
			++i;
		}
		return idArray;
	}

	@Override
	public int describeContents() {
		return 0;
	}

}
