/*
 * Turns BrilabexContext initialization into a PlacesManager, either as a Future or through an
 * InitializationCallback. It keeps no state between calls. An init failure becomes a
 * RuntimeException that completes the future exceptionally, or is passed on to the callback as the
 * error number.
 */
package com.brilabex.sdk.places;

import com.brilabex.sdk.InitializationCallback;
import com.brilabex.sdk.context.BrilabexContext;
import com.brilabex.sdk.utils.CompletableFutureCompat;

import java.util.concurrent.Future;

public class PlacesManagerProvider {
    /**
     * Nothing is cached: each successful call creates a new PlacesManager once BrilabexContext has
     * initialized.
     */
    public static Future<PlacesManager> getInstance() {
        final CompletableFutureCompat<PlacesManager> future = new CompletableFutureCompat<>();
        BrilabexContext.getInstance(new BrilabexContext.OnInitListener() {
            @Override
            public void onInitCompleted(BrilabexContext brilabexContext) {
                future.complete(new PlacesManager());
            }

            @Override
            public void onInitError(int errorNumber) {
                // Callers reading the future with get() see this exception wrapped, and the
                // engine's error number is part of its message.
                future.completeExceptionally(new RuntimeException("Engine error " + errorNumber + " occurred"));
            }
        });
        return future;
    }

    public static void getInstance(final InitializationCallback<PlacesManager> callback) {
        BrilabexContext.getInstance(new BrilabexContext.OnInitListener() {
            @Override
            public void onInitCompleted(BrilabexContext brilabexContext) {
                // Unlike the Future path, a failure here is passed on as the int error number with
                // no exception built.
                callback.onInstance(new PlacesManager());
            }

            @Override
            public void onInitError(int errorNumber) {
                callback.onError(errorNumber);
            }
        });
    }
}
