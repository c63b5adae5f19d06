package com.brilabex.sdk.route;

import com.brilabex.sdk.InitializationCallback;
import com.brilabex.sdk.context.BrilabexContext;
import com.brilabex.sdk.utils.CompletableFutureCompat;

import java.util.concurrent.Future;

/**
 * Routers are only created after BrilabexContext has initialized, because the Router constructor
 * immediately calls native Initialize.
 */
public class RouterProvider {
    /**
     * <p>
     * Method for getting a new instance of Router.
     * Router is used for routing - calculating the route, recalculating its ETA etc.
     *
     * NOTE: Getting the result of the future blocks the current thread until it gets resolved. Don't call it from
     * the main thread to avoid freezing your UI.
     * </p>
     */
    public static Future<Router> getInstance() {
        // Each call creates a separate future and, on success, a new Router. Instances are not
        // shared.
        CompletableFutureCompat<Router> future = new CompletableFutureCompat<>();
        BrilabexContext.getInstance(new BrilabexContext.OnInitListener() {
            @Override
            public void onInitCompleted(BrilabexContext brilabexContext) {
                future.complete(new Router());
            }

            @Override
            public void onInitError(@BrilabexContext.OnInitListener.Result int error) {
                // The init error code survives only in the exception message text.
                future.completeExceptionally(new RuntimeException("Engine error " + error + " occurred"));
            }
        });
        return future;
    }

    /**
     * <p>
     * Method for getting a new instance of Router.
     * Router is used for routing - calculating the route, recalculating its ETA etc.
     * </p>
     */
    public static void getInstance(InitializationCallback<Router> callback) {
        BrilabexContext.getInstance(new BrilabexContext.OnInitListener() {
            @Override
            public void onInitCompleted(BrilabexContext brilabexContext) {
                // Non-blocking variant: the Router is handed over inside the init callback.
                callback.onInstance(new Router());
            }

            @Override
            public void onInitError(@BrilabexContext.OnInitListener.Result int error) {
                // The raw context init error code is passed through unchanged.
                callback.onError(error);
            }
        });
    }
}
