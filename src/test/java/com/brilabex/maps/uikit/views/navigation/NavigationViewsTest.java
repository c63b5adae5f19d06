/*
 * Builds each navigation view directly in an activity, sets its data through its setters or
 * binding adapters, and checks the inner views by id. The tests cover the full signpost and its
 * switch to lanes, the landscape simplified signpost, the lanes view's drawing, and the infobar,
 * speed limit, current speed and route preview controls. No view model or engine is involved, so
 * each check depends only on the view's own layout and setters.
 */
package com.brilabex.maps.uikit.views.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AppCompatActivity;

import com.brilabex.maps.uikit.views.R;
import com.brilabex.maps.uikit.views.common.ToggleImageButton;
import com.brilabex.maps.uikit.views.common.utils.TextHolder;
import com.brilabex.maps.uikit.views.navigation.infobar.Infobar;
import com.brilabex.maps.uikit.views.navigation.infobar.buttons.InfobarBindingAdaptersKt;
import com.brilabex.maps.uikit.views.navigation.infobar.buttons.InfobarButton;
import com.brilabex.maps.uikit.views.navigation.infobar.items.InfobarTextData;
import com.brilabex.maps.uikit.views.navigation.lanes.SimpleLanesView;
import com.brilabex.maps.uikit.views.navigation.lanes.data.SimpleLanesData;
import com.brilabex.maps.uikit.views.navigation.preview.RoutePreviewControls;
import com.brilabex.maps.uikit.views.navigation.preview.state.PlayPauseButtonState;
import com.brilabex.maps.uikit.views.navigation.roadsign.data.RoadSignData;
import com.brilabex.maps.uikit.views.navigation.signpost.FullSignpostView;
import com.brilabex.maps.uikit.views.navigation.signpost.SimplifiedSignpostView;
import com.brilabex.maps.uikit.views.navigation.speed.CurrentSpeedView;
import com.brilabex.maps.uikit.views.navigation.speed.SpeedLimitView;
import com.brilabex.maps.uikit.views.navigation.speed.limit.SpeedLimitType;
import com.brilabex.sdk.navigation.routeeventnotifications.LaneInfo.Lane.Direction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCanvas;

import java.util.Arrays;
import java.util.Collections;

/** The navigation views, each inflating its internal layout through the views' data-binding mapper. */
@RunWith(RobolectricTestRunner.class)
public class NavigationViewsTest {
	/**
	 * A new activity for each test instance, used as the context for the views under test.
	 */
	private final Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

	/**
	 * Text of the view with that id inside the parent; a missing id or a view that is not a
	 * TextView makes this throw.
	 */
	private static CharSequence text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText();
	}

	@Test
	public void fullSignpostShowsManeuverRoadSignsAndLanesInPlaceOfTheFollowingManeuver() {
		FullSignpostView signpost = new FullSignpostView(activity);
		signpost.setDistance("300 m");
		signpost.setInstructionText(TextHolder.from("Turn left"));
		// One road sign, blue on white, whose text must appear as the first child of the road
		// signs container.
		signpost.setRoadSigns(Collections.singletonList(new RoadSignData("A1", Color.BLUE, Color.WHITE)));
		signpost.setSecondaryDirectionContainerVisible(true);
		assertEquals("300 m", text(signpost, R.id.signpostDistanceTextView).toString());
		assertEquals("Turn left", text(signpost, R.id.signpostInstructionTextView).toString());
		assertEquals("A1", ((TextView) ((ViewGroup) signpost.findViewById(R.id.signpostRoadSignsView)).getChildAt(0)).getText().toString());
		ViewSwitcher secondary = signpost.findViewById(R.id.signpostSecondaryDirectionContainer);
		assertEquals(View.VISIBLE, secondary.getVisibility());
		// The secondary container shows child 0 until lanes are enabled, and then child 1, the
		// lanes taking the place of the following maneuver.
		assertEquals(0, secondary.getDisplayedChild());
		signpost.setLanesViewEnabled(true);
		assertEquals(1, secondary.getDisplayedChild());
	}

	@Test
	@Config(qualifiers = "land")
	public void landscapeSimplifiedSignpostHasNoTextsToSet() {
		SimplifiedSignpostView signpost = new SimplifiedSignpostView(activity);
		signpost.setDistance("1.2 km");
		signpost.setInstructionText(TextHolder.from("Keep right"));
		signpost.setSecondaryDirectionText(R.string.search_result_list_retry);
		assertEquals("1.2 km", text(signpost, R.id.signpostDistanceTextView).toString());
		assertNull(signpost.findViewById(R.id.signpostInstructionTextView));
	}

	@Test
	public void lanesToTakeAreDrawnApartFromTheOthers() {
		SimpleLanesView lanes = new SimpleLanesView(activity);
		// Two lanes: one turning left that is not to be taken, and one going straight or right
		// that is.
		lanes.setLanesData(new SimpleLanesData[]{new SimpleLanesData(Collections.singletonList(Direction.Left), false),
				new SimpleLanesData(Arrays.asList(Direction.Straight, Direction.Right), true)});
		// The view picks its own size and is laid out so the canvas bitmap gets that size; a zero
		// width or height would make createBitmap throw.
		lanes.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		lanes.layout(0, 0, lanes.getMeasuredWidth(), lanes.getMeasuredHeight());
		Canvas canvas = new Canvas(Bitmap.createBitmap(lanes.getWidth(), lanes.getHeight(), Bitmap.Config.ARGB_8888));
		lanes.draw(canvas);
		// Robolectric's ShadowCanvas records each draw call with its paint, so the drawing can be
		// checked without pixels.
		ShadowCanvas drawn = shadowOf(canvas);
		// One rect per lane in two different colours sets the lane to take apart, with three line
		// draws, as many as the directions across both lanes.
		assertEquals(2, drawn.getRectPaintHistoryCount());
		assertNotEquals(drawn.getDrawnRect(0).paint.getColor(), drawn.getDrawnRect(1).paint.getColor());
		assertEquals(3, drawn.getLinePaintHistoryCount());
	}

	@Test
	public void infobarSpeedAndPreviewControlsShowTheirDataAndHandOnClicks() {
		// One counter shared by the infobar and the preview controls: one click each, so 1 after
		// the first and 2 at the end.
		int[] clicks = new int[1];
		Infobar infobar = new Infobar(activity);
		infobar.setPrimaryTextData(new InfobarTextData(TextHolder.from("12:30")));
		InfobarBindingAdaptersKt.setLeftButton(infobar, new InfobarButton(android.R.drawable.ic_menu_close_clear_cancel));
		// A null right button hides it as INVISIBLE, not GONE, so it still takes its space in the
		// layout.
		InfobarBindingAdaptersKt.setRightButton(infobar, null);
		infobar.setOnLeftButtonClickListener(v -> clicks[0]++);
		infobar.findViewById(R.id.infobarLeftButton).performClick();
		assertEquals("12:30", text(infobar, R.id.infobarPrimaryTextView).toString());
		assertEquals(View.INVISIBLE, infobar.findViewById(R.id.infobarRightButton).getVisibility());
		assertEquals(1, clicks[0]);

		SpeedLimitView limit = new SpeedLimitView(activity);
		// The US type shows the value in the US text view and hides the EU one as GONE.
		limit.setLimitType(SpeedLimitType.US);
		limit.setLimitValue(65);
		assertEquals("65", text(limit, R.id.usSpeedLimitTextView).toString());
		assertEquals(View.GONE, limit.findViewById(R.id.euSpeedLimitTextView).getVisibility());

		CurrentSpeedView speed = new CurrentSpeedView(activity);
		speed.setSpeedValue(72);
		speed.setSpeedUnit("km/h");
		TextView value = speed.findViewById(R.id.currentSpeedValueTextView);
		// The normal colour is read before speeding is set, so the change of colour can be
		// checked.
		int normal = value.getCurrentTextColor();
		speed.setIsSpeeding(true);
		assertEquals("72", value.getText().toString());
		assertEquals("km/h", text(speed, R.id.currentSpeedUnitTextView).toString());
		assertNotEquals(normal, value.getCurrentTextColor());

		RoutePreviewControls controls = new RoutePreviewControls(activity);
		// In the PAUSE state the play/pause toggle is checked.
		controls.setPlayPauseButtonState(PlayPauseButtonState.PAUSE);
		controls.setOnStopButtonClickListener(v -> clicks[0]++);
		controls.findViewById(R.id.routePreviewControlsStopButton).performClick();
		assertTrue(((ToggleImageButton) controls.findViewById(R.id.routePreviewControlsPlayPauseButton)).isChecked());
		assertEquals(2, clicks[0]);
	}
}
