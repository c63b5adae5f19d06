package com.brilabex.sdk.utils;

import java.util.concurrent.Executor;

/**
 * Hands a native result to a callback, on the given executor or, when it is null, on the calling thread.
 */
public class GenericListenerWrapper<T> {
	public interface Method<T> {
		void call(T value);
	}

	private final Method<T> mMethod;
	private final Executor mExecutor;

	public GenericListenerWrapper(Method<T> method, Executor executor) {
		mMethod = method;
		mExecutor = executor;
	}

	public void accept(final T value) {
		if (mExecutor == null) {
			mMethod.call(value);
		} else {
			mExecutor.execute(() -> mMethod.call(value));
		}
	}
}
