package com.brilabex.sdk.travelbook;

import com.brilabex.sdk.InitializationCallback;
import com.brilabex.sdk.context.BrilabexContext;
import com.brilabex.sdk.utils.CompletableFutureCompat;

import java.lang.ref.WeakReference;
import java.util.concurrent.Future;

/**
 * Provider class for getting {@link TravelbookManager} class
 *
 * @see TravelbookManager
 */
public class TravelbookManagerProvider {

    /**
     * The manager is held weakly. Collection runs its finalize, which destroys the native state,
     * so the next request builds and initializes a new manager.
     */
    private static WeakReference<TravelbookManager> sInstance;

    /**
     * Static method to get {@link TravelbookManager}
     *
     * @return CompletableFuture for {@link TravelbookManager}
     */
    public static Future<TravelbookManager> getInstance() {
        CompletableFutureCompat<TravelbookManager> futureCompat = new CompletableFutureCompat<>();
        BrilabexContext.getInstance(new BrilabexContext.OnInitListener() {
            @Override
            public void onInitCompleted(BrilabexContext context) {
                // A new manager is created when none exists or the previous one was collected.
                TravelbookManager manager = sInstance == null ? null : sInstance.get();
                if (manager == null) {
                    manager = new TravelbookManager();
                    sInstance = new WeakReference<>(manager);
                }
                futureCompat.complete(manager);
            }

            @Override
            public void onInitError(int error) {
                // Init failure completes the future exceptionally, with the engine error code in
                // the message.
                futureCompat.completeExceptionally(new RuntimeException("Engine error " + error + " occurred"));
            }
        });
        // This returns before initialization may be complete, and the BrilabexContext callback
        // completes it.
        return futureCompat;
    }

    /**
     * Static method to get {@link TravelbookManager}
     *
     * @param initializationCallback callback for getting {@link TravelbookManager}
     */
    public static void getInstance(final InitializationCallback<TravelbookManager> initializationCallback) {
        // This shares the same weak instance as the Future variant and passes the raw engine error
        // code to onError.
        BrilabexContext.getInstance(new BrilabexContext.OnInitListener() {
            @Override
            public void onInitCompleted(BrilabexContext context) {
                TravelbookManager manager = sInstance == null ? null : sInstance.get();
                if (manager == null) {
                    manager = new TravelbookManager();
                    sInstance = new WeakReference<>(manager);
                }
                initializationCallback.onInstance(manager);
            }

            @Override
            public void onInitError(int error) {
                initializationCallback.onError(error);
            }
        });
    }
}
