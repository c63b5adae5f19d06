package com.brilabex.stubs;

import com.brilabex.sdk.navigation.incidents.Incident;
import com.brilabex.sdk.navigation.incidents.IncidentLink;
import com.brilabex.sdk.navigation.incidents.IncidentsManager.ErrorCode;
import com.brilabex.sdk.places.PlaceDetail;
import com.brilabex.sdk.places.PlaceDetailAttributes;
import com.brilabex.sdk.utils.GenericListenerWrapperWithErrorHandling;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the native engine's incidents.
 * A link names its world incident by the id in its blob (see Links); the incident's details are its description
 * and country, its external id is the name-based UUID of the link's provider and id. A link that names no world
 * incident ends in INCIDENT_NOT_FOUNT.
 */
@Implements(className = "com.brilabex.sdk.navigation.incidents.IncidentsManager", isInAndroidSdk = false)
public class ShadowIncidentsManager {
	@Implementation
	protected void LoadIncident(IncidentLink link, GenericListenerWrapperWithErrorHandling<Incident, ErrorCode> listener) {
		JSONObject incident = Links.entry("incidents", link.getBlob());
		if (incident == null) {
			listener.onError(ErrorCode.INCIDENT_NOT_FOUNT);
		} else {
			listener.accept(new Incident(link, List.of(new PlaceDetail(PlaceDetailAttributes.ShortDesc,
					incident.optString("description")), new PlaceDetail(PlaceDetailAttributes.Iso, incident.optString("iso")))));
		}
	}

	@Implementation
	protected void LoadExternalIncidentId(IncidentLink link, GenericListenerWrapperWithErrorHandling<byte[], ErrorCode> listener) {
		if (Links.entry("incidents", link.getBlob()) == null) {
			listener.onError(ErrorCode.INCIDENT_NOT_FOUNT);
		} else {
			listener.accept(Links.externalId(link.getProvider(), link.getBlob()));
		}
	}

	@Implementation
	protected void LoadExternalIncidentIds(List<IncidentLink> links,
			GenericListenerWrapperWithErrorHandling<List<byte[]>, ErrorCode> listener) {
		List<byte[]> ids = new ArrayList<>();
		for (IncidentLink link : links) {
			if (Links.entry("incidents", link.getBlob()) == null) {
				listener.onError(ErrorCode.INCIDENT_NOT_FOUNT);
				return;
			}
			ids.add(Links.externalId(link.getProvider(), link.getBlob()));
		}
		listener.accept(ids);
	}
}
