/*
 * Checks that a LogConnector passed to init receives engine log lines, its own log calls and
 * telemetry, each tagged with a level. It also checks that the connector receives nothing once the
 * context is destroyed. The engine is first brought past its licence check, and init is then
 * called again with the connector.
 */
package com.brilabex.sdk.diagnostics;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;

import com.brilabex.sdk.TestEngine;
import com.brilabex.sdk.context.BrilabexContext;
import com.brilabex.sdk.online.OnlineManager;
import com.brilabex.sdk.online.OnlineManagerProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LogConnectorTest {
	private final List<String> mLines = new ArrayList<>();

	@Test
	public void connectedConnectorReceivesEngineLinesAtTheirLevel() throws Exception {
		LogConnector connector = new LogConnector() {
			@Override
			public void onLogReceived(String log, int logLevel) {
				mLines.add(logLevel + " " + log);
			}
		};
		BrilabexContext context = TestEngine.initialised();
		context.init("key", "secret", "", ApplicationProvider.getApplicationContext(), null, connector, null, null);

		OnlineManager online = OnlineManagerProvider.getInstance().get();
		online.setOnlineServicesTimeout(5000, 10);
		connector.log(LogConnector.LogLevel.Warn, "app line");
		connector.sendTelemetryLog("trip=1");
		// The timeout line is logged by the engine itself. The app line and the telemetry come
		// through the connector's own methods, with telemetry prefixed by "Telemetry: ".
		assertEquals(List.of("3 Online services timeout 5000 ms, low speed 10", "6 app line", "5 Telemetry: trip=1"), mLines);

		context.destroy();
		connector.log(LogConnector.LogLevel.Error, "after destroy");
		// The log call after destroy delivers nothing, so the size stays at three.
		assertEquals(3, mLines.size());
	}
}
