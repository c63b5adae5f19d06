package com.brilabex.sdk;

/**
 * Receives a manager once the engine is initialized, or the engine's init result on failure.
 */
public interface InitializationCallback<T> {
	void onInstance(T instance);

	void onError(int errorCode);
}
