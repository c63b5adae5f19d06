package com.brilabex.sdk.position;

import com.brilabex.sdk.InitializationCallback;
import com.brilabex.sdk.context.BrilabexContext;
import com.brilabex.sdk.utils.CompletableFutureCompat;

import java.lang.ref.WeakReference;
import java.util.concurrent.Future;

/**
 * The manager is held only weakly. Once no caller keeps it, it can be collected, and finalize
 * destroys it. The next getInstance call then builds a fresh one.
 */
public class PositionManagerProvider {
    
    private static WeakReference<PositionManager> sInstance;

    /**
     * Creates instance of {@link PositionManager} once the BrilabexContext is initialized,
     * could be retrieved immediately if already initialized.
     *
     * @return Future which completes with created instance of {@link PositionManager} once the BrilabexContext initialization is completed.
     * Will complete exceptionally with a {@link RuntimeException} containing the error code if there is a problem with the engine initialization.
     */
    public static Future<PositionManager> getInstance() {
        CompletableFutureCompat<PositionManager> completableFutureCompat = new CompletableFutureCompat<>();
        BrilabexContext.getInstance(new BrilabexContext.OnInitListener() {
            @Override
            public void onInitCompleted(BrilabexContext instance) {
                // Creates a manager if none was made yet or if the previous one was collected.
                // Otherwise every caller shares the same instance.
                PositionManager manager = sInstance == null ? null : sInstance.get();
                if (manager == null) {
                    manager = new PositionManager();
                    sInstance = new WeakReference<>(manager);
                }
                completableFutureCompat.complete(manager);
            }

            @Override
            public void onInitError(int errorCode) {
                // The engine's numeric error code is carried only in the exception message.
                completableFutureCompat.completeExceptionally(new RuntimeException("Engine error " + errorCode + " occurred"));
            }
        });
        return completableFutureCompat;
    }

    /**
     * Creates instance of {@link PositionManager} once the BrilabexContext is initialized.
     *
     * @param callback callback to be notified when instance is ready.
     */
    public static void getInstance(InitializationCallback<PositionManager> callback) {
        BrilabexContext.getInstance(new BrilabexContext.OnInitListener() {
            @Override
            public void onInitCompleted(BrilabexContext instance) {
                // Same reuse rule as the Future variant. Here the error code reaches the callback
                // unchanged.
                PositionManager manager = sInstance == null ? null : sInstance.get();
                if (manager == null) {
                    manager = new PositionManager();
                    sInstance = new WeakReference<>(manager);
                }
                callback.onInstance(manager);
            }

            @Override
            public void onInitError(int errorCode) {
                callback.onError(errorCode);
            }
        });
    }
}
