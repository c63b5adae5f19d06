package com.brilabex.sdk.navigation;

import androidx.annotation.NonNull;

import com.brilabex.sdk.InitializationCallback;
import com.brilabex.sdk.context.BrilabexContext;
import com.brilabex.sdk.utils.CompletableFutureCompat;

import java.lang.ref.WeakReference;
import java.util.concurrent.Future;

/**
 * Provides instance of {@link NavigationManager} class
 */
public class NavigationManagerProvider  {

    /**
     * Held weakly, so the provider never keeps the manager alive by itself. Once no caller holds a
     * strong reference, a later request builds a fresh NavigationManager.
     */
    private static WeakReference<NavigationManager> sInstance;

    /**
     * Provides instance of the {@link NavigationManager} asynchronously
     * @param onInstanceCallback called when instance is available
     */
    public static void getInstance(@NonNull final InitializationCallback<NavigationManager> onInstanceCallback) {
        // The manager is created only after BrilabexContext reports successful init. On an init
        // error, nothing is created and only the error code is passed on.
        BrilabexContext.getInstance(new BrilabexContext.OnInitListener() {
            @Override
            public void onInitCompleted(@NonNull BrilabexContext context) {
                // Rebuild when no instance was ever made or when the previous one has been
                // collected.
                NavigationManager instance = sInstance == null ? null : sInstance.get();
                if (instance == null) {
                    instance = new NavigationManager();
                    sInstance = new WeakReference<>(instance);
                }

                onInstanceCallback.onInstance(instance);
            }

            @Override
            public void onInitError(int errorCode) {
                onInstanceCallback.onError(errorCode);
            }
        });
    }

    /**
     * Provides instance of the {@link NavigationManager} asynchronously
     * @return completable future containing instance of the {@link NavigationManager} on success or error
     *         if failed an exception occurred
     */
    @SuppressWarnings({"unchecked", "CodeBlock2Expr"})
    @NonNull
    public static Future<NavigationManager> getInstance() {
        CompletableFutureCompat future = new CompletableFutureCompat();

        BrilabexContext.getInstance(new BrilabexContext.OnInitListener() {
            @Override
            public void onInitCompleted(@NonNull BrilabexContext context) {
                NavigationManager instance = sInstance == null ? null : sInstance.get();
                if (instance == null) {
                    instance = new NavigationManager();
                    sInstance = new WeakReference<>(instance);
                }

                future.complete(instance);
            }

            @Override
            public void onInitError(int errorCode) {
                // Only the numeric error code survives here, inside the exception message.
                future.completeExceptionally(new RuntimeException("Engine error " + errorCode + " occurred"));
            }
        });

        return future;
    }
}
