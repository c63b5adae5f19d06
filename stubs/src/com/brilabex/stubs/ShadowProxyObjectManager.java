package com.brilabex.stubs;

import com.brilabex.sdk.navigation.incidents.IncidentLink;
import com.brilabex.sdk.navigation.incidents.IncidentsManager;
import com.brilabex.sdk.places.CityLink;
import com.brilabex.sdk.places.PlaceLink;
import com.brilabex.sdk.places.PlacesManager;
import com.brilabex.sdk.position.GeoCoordinates;
import com.brilabex.sdk.utils.GenericListenerWrapperWithErrorHandling;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the native engine's links behind the map's proxy objects.
 * A proxy's handle holds the world id of its place, city or incident (see Links); a handle that names none ends in
 * CORRUPTED_DATA (INCIDENT_NOT_FOUNT for an incident). A city's link is made at the proxy's position.
 */
@Implements(className = "com.brilabex.sdk.map.object.ProxyObjectManager", isInAndroidSdk = false)
public class ShadowProxyObjectManager {
	@Implementation
	protected void LoadPlaceLink(byte[] handle,
			GenericListenerWrapperWithErrorHandling<PlaceLink, PlacesManager.ErrorCode> listener) {
		JSONObject place = Links.entry("places", handle);
		if (place == null) {
			listener.onError(PlacesManager.ErrorCode.CORRUPTED_DATA);
		} else {
			listener.accept(Links.placeLink(place));
		}
	}

	@Implementation
	protected void LoadCityLink(byte[] handle, GeoCoordinates position,
			GenericListenerWrapperWithErrorHandling<CityLink, PlacesManager.ErrorCode> listener) {
		if (Links.entry("cities", handle) == null) {
			listener.onError(PlacesManager.ErrorCode.CORRUPTED_DATA);
		} else {
			listener.accept(Links.cityLink(position, handle));
		}
	}

	@Implementation
	protected void LoadIncidentLink(byte[] handle,
			GenericListenerWrapperWithErrorHandling<IncidentLink, IncidentsManager.ErrorCode> listener) {
		JSONObject incident = Links.entry("incidents", handle);
		if (incident == null) {
			listener.onError(IncidentsManager.ErrorCode.INCIDENT_NOT_FOUNT);
		} else {
			listener.accept(Links.incidentLink(incident));
		}
	}
}
