package com.brilabex.sdk.travelbook;

/**
 * A trip recorded by the travelbook.
 */
public class Trip {
}
