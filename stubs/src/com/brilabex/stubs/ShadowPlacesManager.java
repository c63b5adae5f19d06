package com.brilabex.stubs;

import com.brilabex.sdk.places.City;
import com.brilabex.sdk.places.CityLink;
import com.brilabex.sdk.places.Place;
import com.brilabex.sdk.places.PlaceDetail;
import com.brilabex.sdk.places.PlaceDetailAttributes;
import com.brilabex.sdk.places.PlaceLink;
import com.brilabex.sdk.places.PlaceRequest;
import com.brilabex.sdk.places.PlacesManager.ErrorCode;
import com.brilabex.sdk.utils.GenericListenerWrapperWithErrorHandling;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the native engine's places.
 * A search gives the world's places of the requested categories (any, when none is given) within the radius of the
 * location, nearest first, from the first index on. A link names its world place or city by the id in its blob; one
 * that names none ends in CORRUPTED_DATA. A place's details are its name, street, city, ISO code, address (street, city)
 * and, where the world gives them, its web address, phone number and e-mail address. A place's external id is the
 * name-based UUID of its provider and blob.
 */
@Implements(className = "com.brilabex.sdk.places.PlacesManager", isInAndroidSdk = false)
public class ShadowPlacesManager {
	private static long sNextRef = 1;

	static {
		StubsShadowProvider.onReset(() -> sNextRef = 1);
	}

	@Implementation
	protected long Initialize() {
		return sNextRef++;
	}

	@Implementation
	protected void SearchPlaces(long nativeRef, PlaceRequest request,
			GenericListenerWrapperWithErrorHandling<List<Place>, ErrorCode> listener) {
		double lat = request.getLocation().getLatitude();
		double lon = request.getLocation().getLongitude();
		List<Place> places = new ArrayList<>();
		for (JSONObject place : World.nearest("places", lat, lon)) {
			if (World.distance(lat, lon, place.optDouble("lat"), place.optDouble("lon")) > request.getRadius()) {
				break;
			}
			if (request.getCategoryTags().isEmpty() || request.getCategoryTags().contains(place.optString("category"))) {
				places.add(place(place));
			}
		}
		int first = Math.min(request.getFirstIndex(), places.size());
		listener.accept(new ArrayList<>(places.subList(first, Math.min(places.size(), first + request.getMaxResultCount()))));
	}

	@Implementation
	protected void LoadPlace(long nativeRef, PlaceLink link, GenericListenerWrapperWithErrorHandling<Place, ErrorCode> listener) {
		JSONObject place = Links.entry("places", link.getBlob());
		if (place == null) {
			listener.onError(ErrorCode.CORRUPTED_DATA);
		} else {
			listener.accept(place(place));
		}
	}

	@Implementation
	protected void LoadExternalPlaceId(long nativeRef, PlaceLink link,
			GenericListenerWrapperWithErrorHandling<byte[], ErrorCode> listener) {
		if (Links.entry("places", link.getBlob()) == null) {
			listener.onError(ErrorCode.CORRUPTED_DATA);
			return;
		}
		listener.accept(Links.externalId(link.getProvider(), link.getBlob()));
	}

	@Implementation
	protected void LoadCity(long nativeRef, CityLink link, GenericListenerWrapperWithErrorHandling<City, ErrorCode> listener) {
		JSONObject city = Links.entry("cities", link.getBlob());
		if (city == null) {
			listener.onError(ErrorCode.CORRUPTED_DATA);
		} else {
			listener.accept(new City(link, city.optString("name"), city.optInt("category")));
		}
	}

	private static Place place(JSONObject place) {
		List<PlaceDetail> details = new ArrayList<>(List.of(new PlaceDetail(PlaceDetailAttributes.Name, place.optString("name")),
				new PlaceDetail(PlaceDetailAttributes.Street, place.optString("street")),
				new PlaceDetail(PlaceDetailAttributes.City, place.optString("city")),
				new PlaceDetail(PlaceDetailAttributes.Iso, place.optString("iso")),
				new PlaceDetail(PlaceDetailAttributes.Address, place.optString("street") + ", " + place.optString("city"))));
		String[][] contacts = {{"url", PlaceDetailAttributes.Url}, {"phone", PlaceDetailAttributes.Phone}, {"mail", PlaceDetailAttributes.Mail}};
		for (String[] contact : contacts) {
			if (place.has(contact[0])) {
				details.add(new PlaceDetail(contact[1], place.optString(contact[0])));
			}
		}
		return new Place(Links.placeLink(place), details);
	}
}
