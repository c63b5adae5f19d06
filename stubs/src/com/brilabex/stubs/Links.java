package com.brilabex.stubs;

import com.brilabex.sdk.navigation.incidents.IncidentLink;
import com.brilabex.sdk.places.CityLink;
import com.brilabex.sdk.places.PlaceLink;
import com.brilabex.sdk.position.GeoCoordinates;

import org.json.JSONObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.nio.ByteBuffer;
import java.util.UUID;

/**
 * Part of the native engine's stand-in: how it names world entries to the SDK. A link's blob and a map object's
 * proxy handle both hold the entry's world id as a 4-byte big-endian int.
 */
public final class Links {
	/** The provider named in every link the stand-in hands out. */
	public static final String PROVIDER = "world";

	private Links() {
	}

	public static byte[] handle(JSONObject entry) {
		return ByteBuffer.allocate(4).putInt(entry.optInt("id")).array();
	}

	/** The section's entry whose id the handle holds, or null. */
	public static JSONObject entry(String section, byte[] handle) {
		if (handle == null || handle.length != 4) {
			return null;
		}
		int id = ByteBuffer.wrap(handle).getInt();
		for (JSONObject entry : World.entries(section)) {
			if (entry.optInt("id", ~id) == id) {
				return entry;
			}
		}
		return null;
	}

	public static GeoCoordinates location(JSONObject entry) {
		return new GeoCoordinates(entry.optDouble("lat"), entry.optDouble("lon"));
	}

	public static PlaceLink placeLink(JSONObject place) {
		return new PlaceLink(PROVIDER, place.optString("name"), location(place), place.optString("category"), handle(place));
	}

	public static CityLink cityLink(GeoCoordinates location, byte[] handle) {
		return ReflectionHelpers.callConstructor(CityLink.class, ClassParameter.from(GeoCoordinates.class, location),
				ClassParameter.from(byte[].class, handle));
	}

	public static IncidentLink incidentLink(JSONObject incident) {
		return new IncidentLink(PROVIDER, location(incident), incident.optString("tag"), handle(incident));
	}

	/** The external id of a linked entry: the 16-byte name-based UUID of its provider and world id. */
	public static byte[] externalId(String provider, byte[] blob) {
		UUID uuid = UUID.nameUUIDFromBytes((provider + ":" + ByteBuffer.wrap(blob).getInt()).getBytes());
		return ByteBuffer.allocate(16).putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits()).array();
	}
}
