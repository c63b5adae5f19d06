/*
 * Collects URL, headers, method, body and timeout for one HTTP request and turns them into an
 * OkHttp Call on demand. The Call is kept so cancel can abort it, and the request pointer is
 * stored alongside for the caller.
 */
package com.brilabex.sdk.low.http;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * An HTTP request that the engine builds through LowHttp, and the native request it answers.
 */
public class HttpRequest
{
	private final Request.Builder mBuilder;
	private final String mMethod;
	private byte[] mContent;
	private int mTimeout;
	private long mRequestPtr;
	private Call mCall;

	public HttpRequest(String url, String method)
	{
		mBuilder = new Request.Builder().url(url);
		mMethod = method;
	}

	public void setRequestProperty(String key, String value)
	{
		// header replaces any earlier value with the same name.
		mBuilder.header(key, value);
	}

	public void setContent(byte[] content)
	{
		mContent = content;
	}

	/**
	 * @param timeout in milliseconds; 0 keeps the client's timeouts.
	 */
	public void setTimeout(int timeout)
	{
		mTimeout = timeout;
	}

	public long getRequestPtr()
	{
		return mRequestPtr;
	}

	public void setRequestPtr(long requestPtr)
	{
		mRequestPtr = requestPtr;
	}

	public synchronized Call newCall(OkHttpClient client)
	{
		RequestBody body = mContent != null ? RequestBody.create(MediaType.parse("application/octet-stream"), mContent) : null;
		// OkHttp rejects POST and PUT without a body, so an empty body is supplied.
		if (body == null && ("POST".equals(mMethod) || "PUT".equals(mMethod)))
			body = RequestBody.create(null, new byte[0]);
		if (mTimeout > 0)
			client = client.newBuilder().callTimeout(mTimeout, TimeUnit.MILLISECONDS).build();
		mCall = client.newCall(mBuilder.method(mMethod, body).build());
		return mCall;
	}

	public synchronized void cancel()
	{
		if (mCall != null)
			mCall.cancel();
	}
}
