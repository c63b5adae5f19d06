package com.brilabex.sdk.travelbook;

/**
 * A group of travelbook trips.
 */
public class Group {
}
