/*
 * Declares an empty public class with no fields or methods.
 */
package com.brilabex.samples;

public class DataBindingInfo {
}
