/*
 * Checks that IncidentsManager loads an incident's details and external ids from incident links,
 * and that a link naming no incident ends in INCIDENT_NOT_FOUNT. Links are first obtained through
 * ProxyObjectManager from proxy handles, and every callback, success or error, appends to one
 * shared list that the tests read by position.
 */
package com.brilabex.sdk.navigation.incidents;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.brilabex.sdk.map.object.ProxyIncident;
import com.brilabex.sdk.map.object.ProxyObjectManager;
import com.brilabex.sdk.places.PlaceDetail;
import com.brilabex.sdk.places.PlaceDetailAttributes;
import com.brilabex.sdk.position.GeoCoordinates;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IncidentsManagerTest {
	private final List<Object> mHeard = new ArrayList<>();
	private final Heard mListener = new Heard();

	/**
	 * One listener for incidents, single and multiple external ids, incident links and their
	 * errors; each result or error code goes into the shared list in arrival order.
	 */
	private class Heard implements IncidentsManager.IncidentListener, IncidentsManager.IncidentExternalIdListener,
			IncidentsManager.IncidentExternalIdsListener, ProxyObjectManager.IncidentLinkListener {
		@Override
		public void onIncidentLoaded(Incident incident) {
			mHeard.add(incident);
		}

		@Override
		public void onExternalIncidentIdLoaded(byte[] guid) {
			mHeard.add(guid);
		}

		@Override
		public void onExternalIncidentIdsLoaded(List<byte[]> guids) {
			mHeard.add(guids);
		}

		@Override
		public void onIncidentLinkLoaded(IncidentLink link) {
			mHeard.add(link);
		}

		@Override
		public void onError(IncidentsManager.ErrorCode code) {
			mHeard.add(code);
		}

		@Override
		public void onExternalIdError(IncidentsManager.ErrorCode code) {
			mHeard.add(code);
		}

		@Override
		public void onExternalIdsError(IncidentsManager.ErrorCode code) {
			mHeard.add(code);
		}

		@Override
		public void onIncidentLinkError(IncidentsManager.ErrorCode code) {
			mHeard.add(code);
		}
	}

	/**
	 * Clears the list, then loads the link for a proxy incident built from the given id; if the
	 * first entry heard is a link it is removed and returned, otherwise IncidentLink.Invalid is
	 * returned and the error stays in the list.
	 */
	private IncidentLink link(int id) {
		mHeard.clear();
		ProxyObjectManager.INSTANCE.loadIncidentLink(
				ProxyIncident.create(new GeoCoordinates(48.1, 17.1), new byte[] {0, 0, 0, (byte) id}).build(), mListener);
		return mHeard.get(0) instanceof IncidentLink ? (IncidentLink) mHeard.remove(0) : IncidentLink.Invalid;
	}

	@Test
	public void incidentsLoadFromTheWorldWithDetailsAndExternalIds() {
		IncidentLink roadworks = link(101);
		IncidentLink camera = link(102);
		assertEquals(IncidentType.RadarStaticSpeed, camera.getType());
		IncidentsManager.INSTANCE.loadIncident(roadworks, mListener);
		IncidentsManager.INSTANCE.loadExternalIncidentId(camera, mListener);
		IncidentsManager.INSTANCE.loadExternalIncidentIds(List.of(roadworks, camera), mListener);

		// Entries by position: 0 is the incident, 1 the camera's single external id and 2 the list
		// of both ids.
		Incident incident = (Incident) mHeard.get(0);
		assertEquals(new GeoCoordinates(48.1405, 17.1047), incident.getLink().getLocation());
		assertEquals(new PlaceDetail(PlaceDetailAttributes.ShortDesc, "Roadworks on Most SNP"), incident.getDetails().get(0));
		List<byte[]> ids = (List<byte[]>) mHeard.get(2);
		assertEquals(16, ids.get(0).length);
		// The id loaded alone for the camera matches the second entry of the batch load, so both
		// calls give the same bytes for the same link.
		assertArrayEquals((byte[]) mHeard.get(1), ids.get(1));
	}

	@Test
	public void unknownIncidentsEndInIncidentNotFound() {
		IncidentLink roadworks = link(101);
		// This load fails, so its error is left in the list by link() and is the first of the four
		// expected codes; the three loads below add one each.
		IncidentLink unknown = link(99);
		IncidentsManager.INSTANCE.loadIncident(unknown, mListener);
		IncidentsManager.INSTANCE.loadExternalIncidentId(unknown, mListener);
		// A batch holding one known and one unknown link reports a single error, not the id list.
		IncidentsManager.INSTANCE.loadExternalIncidentIds(List.of(roadworks, unknown), mListener);
		IncidentsManager.ErrorCode notFound = IncidentsManager.ErrorCode.INCIDENT_NOT_FOUNT;
		assertEquals(List.of(notFound, notFound, notFound, notFound), mHeard);
	}
}
