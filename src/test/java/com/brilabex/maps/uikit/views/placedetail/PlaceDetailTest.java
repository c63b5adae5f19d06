/*
 * Tests a PlaceDetail view in a Robolectric activity. Before a place is set, one container child
 * shows; a bound place fills the title, coordinates and contact entries. A title tap expands the
 * extra content, the phone entry opens a dial intent, and the navigation button hands the place to
 * the listener. The main looper is idled after each change so that updates posted by the view have
 * run before the checks.
 */
package com.brilabex.maps.uikit.views.placedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.app.AppCompatActivity;

import com.brilabex.maps.uikit.views.R;
import com.brilabex.sdk.places.Place;
import com.brilabex.sdk.places.PlaceDetailAttributes;
import com.brilabex.sdk.places.PlaceLink;
import com.brilabex.sdk.position.GeoCoordinates;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The place detail, bound to its internal view model through the views' data-binding mapper. */
@RunWith(RobolectricTestRunner.class)
public class PlaceDetailTest {
	/**
	 * JUnit makes a new instance for each test, so each test gets its own set-up activity.
	 */
	private final Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

	@Test
	public void showsPlaceEntriesOpensThemAndHandsOnNavigation() {
		PlaceDetail detail = new PlaceDetail(activity);
		activity.setContentView(detail);
		// A one-element array lets the listener lambda record the place it was handed.
		Place[] navigateTo = new Place[1];
		detail.setListener(place -> navigateTo[0] = place);
		ViewAnimator container = detail.findViewById(R.id.placeDetailContainer);
		shadowOf(Looper.getMainLooper()).idle();
		// With no place yet, the container shows its second child; once a place is bound, it shows
		// the first.
		assertEquals(1, container.getDisplayedChild());

		Place place = new Place(new PlaceLink("", "Cafe Roma", new GeoCoordinates(48.1, 17.1), "cafe", new byte[0]),
				Collections.singletonList(new com.brilabex.sdk.places.PlaceDetail(PlaceDetailAttributes.Phone, "+421 2 123")));
		detail.setPlace(place);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, container.getDisplayedChild());
		assertEquals("Cafe Roma", ((TextView) detail.findViewById(R.id.placeDetailTitleTextView)).getText().toString());
		// Each coordinate is written with six decimals, so 48.1 and 17.1 read "48.100000,
		// 17.100000".
		assertEquals("48.100000, 17.100000", ((TextView) detail.findViewById(R.id.placeDetailItemLocationSubtitle)).getText().toString());
		// The phone entry is enabled because the place carries a Phone detail; no web detail was
		// given, so the web entry stays disabled.
		assertTrue(detail.findViewById(R.id.placeDetailItemPhone).isEnabled());
		assertFalse(detail.findViewById(R.id.placeDetailItemWeb).isEnabled());

		View entries = detail.findViewById(R.id.placeDetailAdditionalContentGroup);
		assertEquals(View.GONE, entries.getVisibility());
		detail.findViewById(R.id.placeDetailTitleSubtitleContainer).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, entries.getVisibility());

		detail.findViewById(R.id.placeDetailItemPhone).performClick();
		Intent opened = shadowOf(activity).getNextStartedActivity();
		// The dial intent's data is "tel:" followed by the phone detail's value as given, spaces
		// kept.
		assertEquals("tel:+421 2 123", opened.getDataString());
		detail.findViewById(R.id.placeDetailNavigationButton).performClick();
		assertSame(place, navigateTo[0]);

		// With no app installed to open a link, the tap is ignored instead of crashing the app.
		shadowOf(activity.getApplication()).checkActivities(true);
		detail.findViewById(R.id.placeDetailItemLocationContainer).performClick();
		// The tap returned without throwing, and no activity was recorded as started.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
