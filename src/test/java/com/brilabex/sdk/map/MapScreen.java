package com.brilabex.sdk.map;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Test support: a MapFragment shown in an activity under Robolectric. Robolectric brings up no GL surface, so
 * {@link #createSurface()} tells the map's SurfaceView callbacks what Android would, with the view's laid-out size.
 * Call it after TestEngine.initialised().
 */
public final class MapScreen {
	public final ActivityController<FragmentActivity> activity;
	public final MapFragment fragment;

	private MapScreen(MapFragment fragment) {
		this.fragment = fragment;
		activity = Robolectric.buildActivity(FragmentActivity.class).setup();
		activity.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
	}

	/** The fragment is shown and its MapView made, but its surface is not yet created. */
	public static MapScreen start(MapFragment fragment) {
		return new MapScreen(fragment);
	}

	/** A default MapFragment shown with its surface created and the map ready. */
	public static MapView ready() {
		MapScreen screen = start(MapFragment.newInstance(0));
		screen.createSurface();
		return screen.fragment.getMapView();
	}

	/** Creates and sizes the map's surface, then runs the main looper, where the engine reports the map ready. */
	public void createSurface() {
		shadowOf(Looper.getMainLooper()).idle();
		createSurface(fragment.getMapView());
	}

	/** The same for the map of any screen, once it is laid out. */
	public static void createSurface(MapView map) {
		SurfaceView view = (SurfaceView) map.getView();
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
		Rect frame = new Rect(0, 0, view.getWidth(), view.getHeight());
		SurfaceHolder sized = new ShadowSurfaceView.FakeSurfaceHolder() {
			@Override
			public Rect getSurfaceFrame() {
				return frame;
			}
		};
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(sized);
			callback.surfaceChanged(sized, PixelFormat.RGBA_8888, frame.width(), frame.height());
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	public void destroySurface() {
		SurfaceView view = (SurfaceView) fragment.getMapView().getView();
		for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceDestroyed(shadowOf(view).getFakeSurfaceHolder());
		}
	}
}
