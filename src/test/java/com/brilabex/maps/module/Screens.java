package com.brilabex.maps.module;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brilabex.maps.module.common.R;
import com.brilabex.maps.module.common.di.ApplicationModules;
import com.brilabex.maps.uikit.viewmodels.Managers;
import com.brilabex.sdk.map.MapFragment;
import com.brilabex.sdk.map.MapView;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * Test support: a module's screen hosted in an activity, as an app shows it. The app-wide component is a process
 * singleton that would outlive the test's Application, so each test starts without one.
 */
public final class Screens {
	private Screens() {
	}

	/** Shows the fragment in a new activity of the given class, after forgetting the managers' singletons and the SDK's. */
	public static <T extends Fragment> T show(Class<? extends FragmentActivity> host, T fragment) {
		FragmentActivity activity = Robolectric.buildActivity(host).setup().get();
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
		shadowOf(Looper.getMainLooper()).idle();
		return fragment;
	}

	/** Forgets the app-wide component and the managers' and SDK's singletons; the engine is then not initialised. */
	public static void reset() throws ClassNotFoundException {
		Managers.reset();
		ReflectionHelpers.setStaticField(ApplicationModules.class, "component", null);
	}

	/** The map of a screen over the map (a MapFragmentWrapper). */
	public static MapView map(Fragment screen) {
		return ((MapFragment) screen.getChildFragmentManager().findFragmentById(R.id.mapFragmentWrapperMap)).getMapView();
	}

	/** A single tap on the map at (x, y), reported once the double-tap time has passed. */
	public static void tap(MapView map, float x, float y) {
		tap(map.getView(), x, y);
	}

	/** A single tap on the view (a window's decor view, say) at (x, y), then a second of the main looper. */
	public static void tap(View view, float x, float y) {
		long down = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}
}
