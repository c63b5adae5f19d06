package com.brilabex.sdk.search;

import com.brilabex.sdk.InitializationCallback;
import com.brilabex.sdk.context.BrilabexContext;
import com.brilabex.sdk.utils.CompletableFutureCompat;

import java.lang.ref.WeakReference;
import java.util.concurrent.Future;

/**
 * Provider class for getting {@link SearchManager} class
 *
 * @see SearchManager
 */
public class SearchManagerProvider {

    /**
     * Only a weak reference is kept. After callers release the manager and it is collected, the
     * next request creates a fresh one.
     */
    private static WeakReference<SearchManager> sInstance;

    /**
     * Static method to get {@link SearchManager}
     *
     * @return CompletableFuture for {@link SearchManager}
     */
    public static Future<SearchManager> getInstance() {
        CompletableFutureCompat<SearchManager> futureCompat = new CompletableFutureCompat<>();
        BrilabexContext.getInstance(new BrilabexContext.OnInitListener() {
            @Override
            public void onInitCompleted(BrilabexContext context) {
                // A new manager is built when none exists yet or the old one was collected.
                SearchManager manager = sInstance == null ? null : sInstance.get();
                if (manager == null) {
                    manager = new SearchManager();
                    sInstance = new WeakReference<>(manager);
                }
                futureCompat.complete(manager);
            }

            @Override
            public void onInitError(int error) {
                // On engine init failure the future completes exceptionally, with the error code
                // in the message.
                futureCompat.completeExceptionally(new RuntimeException("Engine error " + error + " occurred"));
            }
        });
        // This is returned at once, and completion happens later from the BrilabexContext callback.
        return futureCompat;
    }

    /**
     * Static method to get {@link SearchManager}
     *
     * @param initializationCallback callback for getting {@link SearchManager}
     */
    public static void getInstance(final InitializationCallback<SearchManager> initializationCallback) {
        // This uses the same shared weak instance as the Future variant. The raw engine error code
        // is handed to onError.
        BrilabexContext.getInstance(new BrilabexContext.OnInitListener() {
            @Override
            public void onInitCompleted(BrilabexContext context) {
                SearchManager manager = sInstance == null ? null : sInstance.get();
                if (manager == null) {
                    manager = new SearchManager();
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
