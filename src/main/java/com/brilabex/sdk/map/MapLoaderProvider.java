/*
 * Gives out a shared MapLoader once BrilabexContext has initialized, either through a Future or
 * through a callback. Both paths reuse the loader held by the weak reference, or create one when
 * none is alive. An initialization error completes the Future exceptionally or is passed to the
 * callback's onError.
 */
package com.brilabex.sdk.map;

import com.brilabex.sdk.InitializationCallback;
import com.brilabex.sdk.context.BrilabexContext;
import com.brilabex.sdk.utils.CompletableFutureCompat;

import java.lang.ref.WeakReference;
import java.util.concurrent.Future;

public class MapLoaderProvider {
    /**
     * Weak, so a loader is reused only while some caller holds it strongly. After it is collected,
     * a new loader with a new native handle is created.
     */
    private static WeakReference<MapLoader> sInstance;

    public static Future<MapLoader> getInstance() {
        final CompletableFutureCompat<MapLoader> completableFuture = new CompletableFutureCompat<>();
        BrilabexContext.getInstance(new BrilabexContext.OnInitListener() {
            @Override
            public void onInitCompleted(BrilabexContext context) {
                MapLoader loader = sInstance == null ? null : sInstance.get();
                if (loader == null) {
                    loader = new MapLoader();
                    sInstance = new WeakReference<>(loader);
                }
                completableFuture.complete(loader);
            }

            @Override
            public void onInitError(int error) {
                // The engine error code is carried only in the exception message.
                completableFuture.completeExceptionally(new RuntimeException("Engine error " + error + " occurred"));
            }
        });

        return completableFuture;
    }

    public static void getInstance(final InitializationCallback<MapLoader> callback) {
        BrilabexContext.getInstance(new BrilabexContext.OnInitListener() {
            @Override
            public void onInitCompleted(BrilabexContext context) {
                MapLoader loader = sInstance == null ? null : sInstance.get();
                if (loader == null) {
                    loader = new MapLoader();
                    sInstance = new WeakReference<>(loader);
                }
                callback.onInstance(loader);
            }

            @Override
            public void onInitError(int error) {
                callback.onError(error);
            }
        });
    }

}
