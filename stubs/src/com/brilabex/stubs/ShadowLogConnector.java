package com.brilabex.stubs;

import org.robolectric.annotation.Implements;

/**
 * Stands in for the native engine's logging.
 */
@Implements(className = "com.brilabex.sdk.diagnostics.LogConnector", isInAndroidSdk = false)
public class ShadowLogConnector {
}
