/*
 * One-shot Future: complete or completeExceptionally stores the outcome and releases a latch of
 * count one, and both get methods wait on that latch before reading the stored result. Only the
 * first completion counts, and cancel always returns false.
 */
package com.brilabex.sdk.utils;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A Future that is completed once, with a value or a failure, by whoever created it.
 */
public class CompletableFutureCompat<T> implements Future<T> {
	private final CountDownLatch mDone = new CountDownLatch(1);
	private T mValue;
	private Throwable mFailure;

	public synchronized void complete(T value) {
		// The synchronized count check lets the first call win; complete(a) followed by
		// completeExceptionally(e) still leaves get() returning a.
		if (mDone.getCount() > 0) {
			mValue = value;
			mDone.countDown();
		}
	}

	public synchronized void completeExceptionally(Throwable failure) {
		if (mDone.getCount() > 0) {
			mFailure = failure;
			mDone.countDown();
		}
	}

	@Override
	public boolean cancel(boolean mayInterruptIfRunning) {
		return false;
	}

	@Override
	public boolean isCancelled() {
		return false;
	}

	@Override
	public boolean isDone() {
		return mDone.getCount() == 0;
	}

	@Override
	public T get() throws InterruptedException, ExecutionException {
		mDone.await();
		return result();
	}

	@Override
	public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
		// On timeout the latch is still closed, so a later get can still succeed.
		if (!mDone.await(timeout, unit)) {
			throw new TimeoutException();
		}
		return result();
	}

	private synchronized T result() throws ExecutionException {
		// A stored failure is rethrown wrapped, even if a value had also been set to null.
		if (mFailure != null) {
			throw new ExecutionException(mFailure);
		}
		return mValue;
	}
}
