package com.brilabex.sdk.utils;

import java.util.concurrent.Executor;

/**
 * Native delivers results with their progress through {@link #accept(Object, Object)}, or one error through
 * {@link #onError(Object)}.
 */
public class GenericListenerWrapperWithErrorHandling2<T, P, E> extends GenericListenerWrapper2<T, P> {
	private final GenericListenerWrapper<E> mOnError;

	public GenericListenerWrapperWithErrorHandling2(GenericListenerWrapper2.Method<T, P> onResult,
			GenericListenerWrapper.Method<E> onError, Executor executor) {
		super(onResult, executor);
		mOnError = new GenericListenerWrapper<>(onError, executor);
	}

	public void onError(E error) {
		mOnError.accept(error);
	}
}
