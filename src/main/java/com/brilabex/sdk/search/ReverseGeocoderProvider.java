package com.brilabex.sdk.search;

import com.brilabex.sdk.InitializationCallback;
import com.brilabex.sdk.context.BrilabexContext;
import com.brilabex.sdk.utils.CompletableFutureCompat;

import java.lang.ref.WeakReference;
import java.util.concurrent.Future;

/**
 * Provider class for getting {@link ReverseGeocoder} class
 *
 * @see ReverseGeocoder
 */
public class ReverseGeocoderProvider {

    /**
     * Only a weak reference is kept, so the provider does not hold the geocoder alive. Once
     * callers drop it and it is collected, the next request builds a new one.
     */
    private static WeakReference<ReverseGeocoder> sInstance;

    /**
     * Static method to get {@link ReverseGeocoder}
     *
     * @return CompletableFuture for {@link ReverseGeocoder}
     */
    public static Future<ReverseGeocoder> getInstance() {
        CompletableFutureCompat<ReverseGeocoder> futureCompat = new CompletableFutureCompat<>();
        BrilabexContext.getInstance(new BrilabexContext.OnInitListener() {
            @Override
            public void onInitCompleted(BrilabexContext context) {
                // A new geocoder is built when none was ever made or the previous one was
                // collected.
                ReverseGeocoder geocoder = sInstance == null ? null : sInstance.get();
                if (geocoder == null) {
                    geocoder = new ReverseGeocoder();
                    sInstance = new WeakReference<>(geocoder);
                }
                futureCompat.complete(geocoder);
            }

            @Override
            public void onInitError(int error) {
                // The future completes exceptionally, with the engine error code in the message.
                futureCompat.completeExceptionally(new RuntimeException("Engine error " + error + " occurred"));
            }
        });
        // This may return before initialization finishes. The future completes when BrilabexContext
        // calls back.
        return futureCompat;
    }

    /**
     * Static method to get {@link ReverseGeocoder}
     *
     * @param initializationCallback callback for getting {@link ReverseGeocoder}
     */
    public static void getInstance(final InitializationCallback<ReverseGeocoder> initializationCallback) {
        // This shares the same weakly held geocoder with the Future variant. Errors arrive as the
        // raw engine code.
        BrilabexContext.getInstance(new BrilabexContext.OnInitListener() {
            @Override
            public void onInitCompleted(BrilabexContext context) {
                ReverseGeocoder geocoder = sInstance == null ? null : sInstance.get();
                if (geocoder == null) {
                    geocoder = new ReverseGeocoder();
                    sInstance = new WeakReference<>(geocoder);
                }
                initializationCallback.onInstance(geocoder);
            }

            @Override
            public void onInitError(int error) {
                initializationCallback.onError(error);
            }
        });
    }
}
