package com.brilabex.stubs;

import com.brilabex.sdk.route.Router;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for the native engine's router.
 */
@Implements(value = Router.class, isInAndroidSdk = false)
public class ShadowRouter {
	static final class State {
	}

	private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);
	static final Map<Long, State> ROUTERS = new ConcurrentHashMap<>();

	static {
		StubsShadowProvider.onReset(ROUTERS::clear);
	}

	@Implementation
	protected long Initialize() {
		long handle = NEXT_HANDLE.getAndIncrement();
		ROUTERS.put(handle, new State());
		return handle;
	}

	@Implementation
	protected void Destroy(long nativeRef) {
		ROUTERS.remove(nativeRef);
	}
}
