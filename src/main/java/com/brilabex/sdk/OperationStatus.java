package com.brilabex.sdk;

/**
 * Result of an engine operation, passed to the map download callbacks.
 */
public enum OperationStatus {
	Ok,
	Error
}
