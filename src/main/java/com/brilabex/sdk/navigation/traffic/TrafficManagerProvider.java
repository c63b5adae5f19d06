package com.brilabex.sdk.navigation.traffic;

import com.brilabex.sdk.InitializationCallback;
import com.brilabex.sdk.context.BrilabexContext;
import com.brilabex.sdk.utils.CompletableFutureCompat;

import java.lang.ref.WeakReference;
import java.util.concurrent.Future;

/**
 * Provider of {@link TrafficManager} instance.
 */
public class TrafficManagerProvider {

	/**
	 * Held weakly, so the manager can be collected once no caller keeps it. The next request then
	 * builds a new one.
	 */
	private static WeakReference<TrafficManager> sInstance;

	/**
	 * This method will initialize {@link TrafficManager} and return singleton instance of it.
	 *
	 * @return future instance of {@link TrafficManager}
	 *
	 * @see TrafficManager
	 * @see CompletableFutureCompat
	 */
	public static Future<TrafficManager> getInstance() {
		// Returned at once. It completes only when BrilabexContext reports that initialization
		// finished or failed.
		CompletableFutureCompat<TrafficManager> future =  new CompletableFutureCompat<>();
		BrilabexContext.getInstance(new BrilabexContext.OnInitListener() {
			@Override
			public void onInitCompleted(BrilabexContext context) {
				// Builds a manager on first use or after the previous one was collected. Otherwise
				// the existing one is shared.
				TrafficManager manager = sInstance == null ? null : sInstance.get();
				if (manager == null) {
					manager = new TrafficManager();
					sInstance = new WeakReference<>(manager);
				}
				future.complete(manager);
			}

			@Override
			public void onInitError(int error) {
				// The engine error code is kept only in the message. Callers see it as the cause
				// of the ExecutionException thrown by get().
				future.completeExceptionally(new RuntimeException("Engine error " + error + " occurred"));
			}
		});

		return future;
	}

	/**
	 * This method will initialize {@link TrafficManager} and pass singleton instance of it to the callback.
	 *
	 * @param callback callback receiving the instance of {@link TrafficManager} or an error
	 *
	 * @see TrafficManager
	 * @see InitializationCallback
	 */
	public static void getInstance(final InitializationCallback<TrafficManager> callback) {
		BrilabexContext.getInstance(new BrilabexContext.OnInitListener() {
			@Override
			public void onInitCompleted(BrilabexContext context) {
				TrafficManager manager = sInstance == null ? null : sInstance.get();
				if (manager == null) {
					manager = new TrafficManager();
					sInstance = new WeakReference<>(manager);
				}
				callback.onInstance(manager);
			}

			@Override
			public void onInitError(int error) {
				// Unlike the Future variant, this passes the raw engine error code straight to the
				// callback.
				callback.onError(error);
			}
		});
	}
}
