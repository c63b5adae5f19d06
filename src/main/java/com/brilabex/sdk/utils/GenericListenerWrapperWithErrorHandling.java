package com.brilabex.sdk.utils;

import java.util.concurrent.Executor;

/**
 * Native delivers either one result through {@link #accept(Object)} or one error through {@link #onError(Object)}.
 */
public class GenericListenerWrapperWithErrorHandling<T, E> extends GenericListenerWrapper<T> {
	private final GenericListenerWrapper<E> mOnError;

	public GenericListenerWrapperWithErrorHandling(Method<T> onResult, Method<E> onError, Executor executor) {
		super(onResult, executor);
		mOnError = new GenericListenerWrapper<>(onError, executor);
	}

	public void onError(E error) {
		mOnError.accept(error);
	}
}
