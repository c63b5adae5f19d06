/*
 * Tests whether two doubles lie within delta, inclusive; NaN always fails.
 */
package com.brilabex.sdk.utils;

public final class CompareUtils {
	private CompareUtils() {
	}

	public static boolean compareDouble(double first, double second, double delta) {
		return Math.abs(first - second) <= delta;
	}
}
