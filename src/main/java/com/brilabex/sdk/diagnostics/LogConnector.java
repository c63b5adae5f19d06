package com.brilabex.sdk.diagnostics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Native log connector implementation;
 * Class can be used to acquire all native logs from Brilabex Engine with corresponding priority.
 * To receive logs developer should pass an instance of {@link LogConnector} to {@link com.brilabex.sdk.context.BrilabexContext} initialization.
 */
public abstract class LogConnector {

	/**
	 * Connects log callback
	 */
	public void connect() {
		// BrilabexContext calls this from its init and destroy paths. Subclasses normally only
		// override onLogReceived.
		Connect();
	}

	/**
	 * Disconnects log callback
	 */
	public void disconnect() {
		Disconnect();
	}

	/**
	 * Sends Telemetry log.
	 * @param log message to be sent
	 */
	public void sendTelemetryLog(String log) {
		SendTelemetryLog(log);
	}

	/**
	 * Passes log with given level and message to the SDK engine.
	 *
	 * @param level Log level from {@link LogLevel}
	 * @param log   Message to log
	 */
	public void log(@LogLevel int level, String log) {
		Log(level, log);
	}

	/**
	 * Connects log instance to natively implemented logreceiver
	 */
	private native void Connect();

	/**
	 * Disconnects log from native receiver
	 */
	private native void Disconnect();

	/**
	 * Pass log to native engine
	 */
	private native void Log(int level, String log);

    /**
     * Sends Telemetry log through Connector
     * @param log message to be sent
     */
    private native void SendTelemetryLog(String log);

	/**
	 * Receives logs from native code
	 * @param log info log line
	 */
	private void onLog(int level, String log){
	    // Called from native code. The argument order is swapped to match onLogReceived(String,
	    // int).
	    onLogReceived(log, level);
    }

    /**
     * Called when new log occurs
     * @param log info log line
     * @deprecated use {@link #onLogReceived(String, int)} instead
     */
    @Deprecated
    public void onLogReceived(String log) {}

    /**
     * Called when new log occurs
     * @param log info log line
     */
    public void onLogReceived(String log, @LogConnector.LogLevel int logLevel) {
        // The default forwards to the deprecated overload, so subclasses that override either one
        // still receive logs.
        onLogReceived(log);
    }

	@Override
	protected void finalize() throws Throwable {
		try {
			// When the connector is collected, it is detached from the native receiver even if
			// nobody called disconnect().
			Disconnect();
		} finally {
			super.finalize();
		}
	}

	/**
	 * Values passed to log() and delivered to onLogReceived.
	 */
	@Retention(RetentionPolicy.CLASS)
	public @interface LogLevel {
		int Trace = 1;
		int Debug = 2;
		int Info = 3;
		int ProcedureCall = 4;
		int Metrics = 5;
		int Warn = 6;
		int Error = 7;
		int Max = 8;
	}
}
