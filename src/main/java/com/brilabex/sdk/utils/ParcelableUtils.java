/*
 * Writes the maps and sets of the route value classes into an Android Parcel and reads them back,
 * and makes independent copies of them. Each reader has to consume exactly what its writer wrote,
 * in the same order: a count first, then each entry's key and value or values. The readers build
 * HashMap and HashSet instances, so an entry's order is not kept across a round trip, and only the
 * nested sets are copied by cloneMap.
 */
package com.brilabex.sdk.utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Parcel helpers for the maps and sets of the route value classes. A map is written as its size followed by its
 * entries; a null String key is kept.
 */
public final class ParcelableUtils {
	private ParcelableUtils() {
	}

	/**
	 * Each value set is flattened into an int array in the set's own iteration order, so a set {3,
	 * 7} is written as its key followed by the array [3, 7]; map must not be null, because its
	 * size is read first.
	 */
	public static void writeStringMapToParcel(Map<String, Set<Integer>> map, Parcel dest, int flags) {
		dest.writeInt(map.size());
		for (Map.Entry<String, Set<Integer>> entry : map.entrySet()) {
			dest.writeString(entry.getKey());
			int[] values = new int[entry.getValue().size()];
			int i = 0;
			for (Integer value : entry.getValue()) {
				values[i++] = value;
			}
			dest.writeIntArray(values);
		}
	}

	/**
	 * Reads back what writeStringMapToParcel wrote; duplicate ints in an array collapse into one
	 * set element, and a key read twice keeps only the set read last.
	 */
	public static Map<String, Set<Integer>> readToStringMap(Parcel in) {
		int size = in.readInt();
		Map<String, Set<Integer>> map = new HashMap<>();
		for (int i = 0; i < size; i++) {
			String key = in.readString();
			Set<Integer> values = new HashSet<>();
			for (int value : in.createIntArray()) {
				values.add(value);
			}
			map.put(key, values);
		}
		return map;
	}

	public static void writeIntegerMapToParcel(Map<Integer, Integer> map, Parcel dest, int flags) {
		dest.writeInt(map.size());
		for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
			// Keys and values are unboxed by writeInt, so the map may hold no null key or value.
			dest.writeInt(entry.getKey());
			dest.writeInt(entry.getValue());
		}
	}

	public static Map<Integer, Integer> readToIntegerMap(Parcel in) {
		int size = in.readInt();
		Map<Integer, Integer> map = new HashMap<>();
		for (int i = 0; i < size; i++) {
			// Java evaluates arguments left to right, so the first readInt is the key and the
			// second the value, matching the write order in writeIntegerMapToParcel.
			map.put(in.readInt(), in.readInt());
		}
		return map;
	}

	public static <T extends Parcelable> void writeParcelableSet(Set<T> set, T[] type, Parcel dest, int flags) {
		// toArray fills the given array when it is large enough and otherwise allocates a new one
		// of its runtime type, so an empty array of the element type is enough here.
		dest.writeTypedArray(set.toArray(type), flags);
	}

	public static <T> Set<T> readParcelableSet(Parcel in, Parcelable.Creator<T> creator) {
		// Elements that compare equal after unparcelling collapse into one set member.
		return new HashSet<>(Arrays.asList(in.createTypedArray(creator)));
	}

	public static Map<String, Set<Integer>> cloneMap(Map<String, Set<Integer>> map) {
		Map<String, Set<Integer>> clone = new HashMap<>();
		for (Map.Entry<String, Set<Integer>> entry : map.entrySet()) {
			// Each value set is copied, so adding to or removing from a clone's set leaves the
			// original's set unchanged; keys and Integer elements are immutable and are shared.
			clone.put(entry.getKey(), new HashSet<>(entry.getValue()));
		}
		return clone;
	}

	public static Map<Integer, Integer> cloneIntegerMap(Map<Integer, Integer> map) {
		// A shallow copy is enough here because Integer keys and values are immutable.
		return new HashMap<>(map);
	}
}
