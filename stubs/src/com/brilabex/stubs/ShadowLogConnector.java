package com.brilabex.stubs;

import com.brilabex.sdk.diagnostics.LogConnector;
import com.brilabex.sdk.diagnostics.LogConnector.LogLevel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the native engine's logging.
 * The engine's log: every line written to it (by the stand-in's parts through {@link #write}, or by the app through
 * LogConnector.log) reaches each connected LogConnector at its level. Telemetry lines are written to the log at
 * level Metrics.
 */
@Implements(className = "com.brilabex.sdk.diagnostics.LogConnector", isInAndroidSdk = false)
public class ShadowLogConnector {
	private static final List<LogConnector> CONNECTED = new CopyOnWriteArrayList<>();

	static {
		StubsShadowProvider.onReset(CONNECTED::clear);
	}

	@RealObject
	private LogConnector mReal;

	/** Writes a line to the engine's log. */
	public static void write(int level, String line) {
		for (LogConnector connector : CONNECTED) {
			ReflectionHelpers.callInstanceMethod(LogConnector.class, connector, "onLog",
					ClassParameter.from(int.class, level), ClassParameter.from(String.class, line));
		}
	}

	@Implementation
	protected void Connect() {
		if (!CONNECTED.contains(mReal)) {
			CONNECTED.add(mReal);
		}
	}

	@Implementation
	protected void Disconnect() {
		CONNECTED.remove(mReal);
	}

	@Implementation
	protected void Log(int level, String log) {
		write(level, log);
	}

	@Implementation
	protected void SendTelemetryLog(String log) {
		write(LogLevel.Metrics, "Telemetry: " + log);
	}
}
