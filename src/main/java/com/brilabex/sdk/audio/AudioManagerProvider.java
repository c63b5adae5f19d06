/*
 * Hands out a shared AudioManager once the engine context has initialized, through a future or a
 * callback. Both overloads register a listener with BrilabexContext; on success they reuse the
 * manager in the shared weak reference or create and store a new one, and on failure they report
 * the engine error.
 */
package com.brilabex.sdk.audio;

import com.brilabex.sdk.InitializationCallback;
import com.brilabex.sdk.context.BrilabexContext;
import com.brilabex.sdk.utils.CompletableFutureCompat;

import java.lang.ref.WeakReference;
import java.util.concurrent.Future;

public class AudioManagerProvider {

	/**
	 * Weak, so once callers drop the manager it can be collected and the next request builds a
	 * fresh one.
	 */
	private static WeakReference<AudioManager> sInstance;

	/**
	 * @return Future object that returns AudioManager instance
	 */
	public static Future<AudioManager> getInstance() {
		final CompletableFutureCompat<AudioManager> future = new CompletableFutureCompat<>();
		BrilabexContext.getInstance(new BrilabexContext.OnInitListener() {
			@Override
			public void onInitCompleted(BrilabexContext context) {
				AudioManager manager = sInstance == null ? null : sInstance.get();
				if (manager == null) {
					manager = new AudioManager();
					sInstance = new WeakReference<>(manager);
				}
				future.complete(manager);
			}

			@Override
			public void onInitError(int error) {
				// The error code survives only in the exception message, so error 3 becomes
				// "Engine error 3 occurred".
				future.completeExceptionally(new RuntimeException("Engine error " + error + " occurred"));
			}
		});
		return future;
	}

	/**
	 * @param callback receives the AudioManager instance or the engine error
	 */
	public static void getInstance(final InitializationCallback<AudioManager> callback) {
		BrilabexContext.getInstance(new BrilabexContext.OnInitListener() {
			@Override
			public void onInitCompleted(BrilabexContext context) {
				AudioManager manager = sInstance == null ? null : sInstance.get();
				if (manager == null) {
					manager = new AudioManager();
					sInstance = new WeakReference<>(manager);
				}
				callback.onInstance(manager);
			}

			@Override
			public void onInitError(int error) {
				callback.onError(error);
			}
		});
	}
}
