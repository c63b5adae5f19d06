package com.brilabex.sdk.travelbook;

/**
 * Statistics over the travelbook's trips.
 */
public class Statistics {
}
