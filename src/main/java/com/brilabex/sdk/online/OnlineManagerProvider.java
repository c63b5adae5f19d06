/*
 * Gives out one shared OnlineManager once BrilabexContext has finished initializing, either as a
 * Future or through an InitializationCallback. Both paths share sInstance, so they reuse the same
 * manager while it is still reachable. An init error reaches the caller as a RuntimeException
 * inside the future, or as the raw error number through the callback.
 */
package com.brilabex.sdk.online;

import com.brilabex.sdk.InitializationCallback;
import com.brilabex.sdk.context.BrilabexContext;
import com.brilabex.sdk.utils.CompletableFutureCompat;

import java.lang.ref.WeakReference;
import java.util.concurrent.Future;

public class OnlineManagerProvider {
    /**
     * The weak reference does not keep the manager alive. It is null until the first successful
     * init, and get() returns null once the manager has been garbage-collected.
     */
    private static WeakReference<OnlineManager> sInstance = null;
    public static Future<OnlineManager> getInstance() {
        // The future is completed from the BrilabexContext init callback, not in this method, so it
        // may still be pending when returned.
        final CompletableFutureCompat<OnlineManager> future = new CompletableFutureCompat<>();
        BrilabexContext.getInstance(new BrilabexContext.OnInitListener() {
            @Override
            public void onInitCompleted(BrilabexContext brilabexContext) {
                // A null or cleared reference both lead to a new OnlineManager. A reference that
                // still holds its manager hands back that same object.
                OnlineManager manager = sInstance == null ? null : sInstance.get();
                if(manager == null)
                    sInstance = new WeakReference<>(manager = new OnlineManager());
                future.complete(manager);
            }

            @Override
            public void onInitError(int errorNumber) {
                future.completeExceptionally(new RuntimeException("Engine error " + errorNumber + " occurred"));
            }
        });
        return future;
    }

    public static void getInstance(final InitializationCallback<OnlineManager> callback) {
        BrilabexContext.getInstance(new BrilabexContext.OnInitListener() {
            @Override
            public void onInitCompleted(BrilabexContext brilabexContext) {
                OnlineManager manager = sInstance == null ? null : sInstance.get();
                if(manager == null)
                    sInstance = new WeakReference<>(manager = new OnlineManager());

                callback.onInstance(manager);
            }

            @Override
            public void onInitError(int errorNumber) {
                callback.onError(errorNumber);
            }
        });
    }
}
