/*
 * Checks the browse map's control views by themselves, without a view model or engine. It covers
 * when the compass hides, the zoom menu handing its clicks to a listener and labelling its tilt
 * button, and the lock button changing its text with its state.
 */
package com.brilabex.maps.uikit.views.compass;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.brilabex.maps.uikit.views.positionlockfab.LockState;
import com.brilabex.maps.uikit.views.positionlockfab.PositionLockFab;
import com.brilabex.maps.uikit.views.zoomcontrols.ZoomControlsMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The browse map's controls. */
@RunWith(RobolectricTestRunner.class)
public class MapControlsTest {
	/**
	 * JUnit makes a new test instance for each test, so each test gets its own activity.
	 */
	private final Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

	@Test
	public void compassHidesAtNorthUpOnlyWhenAllowed() {
		CompassView compass = new CompassView(activity);
		compass.setVisibility(View.VISIBLE);
		compass.setRotation(0f);
		assertEquals(View.VISIBLE, compass.getVisibility());
		// Once hiding is allowed, rotation 0 alone hides the compass, a rotation of 30 shows it
		// again, and an explicit GONE is still kept.
		compass.setHideCompassIfNorthUpAllowed(true);
		assertEquals(View.GONE, compass.getVisibility());
		compass.setRotation(30f);
		assertEquals(View.VISIBLE, compass.getVisibility());
		compass.setVisibility(View.GONE);
		assertEquals(View.GONE, compass.getVisibility());
	}

	@Test
	public void zoomControlsAndLockButtonShowTheirStateAndHandOnClicks() {
		List<String> heard = new ArrayList<>();
		ZoomControlsMenu zoom = new ZoomControlsMenu(activity);
		zoom.setInteractionListener(new ZoomControlsMenu.InteractionListener() {
			@Override
			public void onZoomInClick() {
				heard.add("in");
			}

			@Override
			public void onZoomOutClick() {
				heard.add("out");
			}

			@Override
			public void onTiltClick() {
				heard.add("tilt");
			}
		});
		// Clicks every child in order; the heard list shows which children forward in, out and
		// tilt, in that order.
		for (int i = 0; i < zoom.getChildCount(); i++) {
			zoom.getChildAt(i).performClick();
		}
		zoom.setTiltType(ZoomControlsMenu.TILT_3D);
		assertEquals(Arrays.asList("in", "out", "tilt"), heard);
		// Child 2 is the tilt button, labelled "3D" after setTiltType.
		assertEquals("3D", ((Button) zoom.getChildAt(2)).getText().toString());

		PositionLockFab lock = new PositionLockFab(activity);
		String unlocked = lock.getText().toString();
		lock.setState(LockState.LOCKED);
		// Only the text is compared: the label shown for LOCKED differs from the one shown while
		// unlocked.
		assertEquals(false, unlocked.equals(lock.getText().toString()));
	}
}
