package com.brilabex.sdk.utils;

import java.util.concurrent.Executor;

/**
 * Hands a native result of two values to a callback, on the given executor or, when it is null, on the calling thread.
 */
public class GenericListenerWrapper2<A, B> {
	public interface Method<A, B> {
		void call(A first, B second);
	}

	private final Method<A, B> mMethod;
	private final Executor mExecutor;

	public GenericListenerWrapper2(Method<A, B> method, Executor executor) {
		mMethod = method;
		mExecutor = executor;
	}

	public void accept(final A first, final B second) {
		if (mExecutor == null) {
			mMethod.call(first, second);
		} else {
			mExecutor.execute(() -> mMethod.call(first, second));
		}
	}
}
