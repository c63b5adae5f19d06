package com.brilabex.sdk.low.remote;

/**
 * Handles the engine's remote-control requests. Answers go back through
 * {@link com.brilabex.sdk.low.LowHttp#sendRemoteCommand(String)} and
 * {@link com.brilabex.sdk.low.LowHttp#getResponseForRequest(String)}.
 */
public interface RemoteControl {
	void writeToWebSocket(String message);

	void startHttpServer(int port);

	void startWebsocketServer(int port);

	void stopHttpServer();

	void stopWebsocketServer();
}
