package com.brilabex.stubs;

import com.brilabex.sdk.low.gl.GlSurfaceListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for the native engine's lane renderer: one per LanesView surface, keyed by its handle, holding the
 * surface's size and whether it renders. It draws nothing. (A View's shadow extends its parent's.)
 */
@Implements(className = "com.brilabex.sdk.map.LanesView", isInAndroidSdk = false)
public class ShadowLanesView extends ShadowViewGroup {
	static final class Renderer {
		int width;
		int height;
		boolean rendering;
	}

	private static final Map<Long, Renderer> RENDERERS = new ConcurrentHashMap<>();
	private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);

	static {
		StubsShadowProvider.onReset(() -> {
			RENDERERS.clear();
			NEXT_HANDLE.set(1);
		});
	}

	@Implementation
	protected long Initialize(GlSurfaceListener surface) {
		long handle = NEXT_HANDLE.getAndIncrement();
		Renderer renderer = new Renderer();
		renderer.width = surface.getCurrentWidth();
		renderer.height = surface.getCurrentHeight();
		RENDERERS.put(handle, renderer);
		return handle;
	}

	@Implementation
	protected void Destroy(long nativeRef) {
		RENDERERS.remove(nativeRef);
	}

	@Implementation
	protected void EnableRendering(long nativeRef, boolean enable) {
		RENDERERS.get(nativeRef).rendering = enable;
	}

	@Implementation
	protected void ResizeScreen(long nativeRef, int width, int height) {
		Renderer renderer = RENDERERS.get(nativeRef);
		renderer.width = width;
		renderer.height = height;
	}
}
