package com.brilabex.sdk.route;

/**
 * The avoids that a computed route could not keep.
 */
public class RouteViolatedAvoidOptions {
}
