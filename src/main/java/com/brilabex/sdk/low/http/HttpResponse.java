/*
 * Wraps an OkHttp Response for the engine, exposing status code, message and headers. It reads the
 * body at most once into a cached byte array.
 */
package com.brilabex.sdk.low.http;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * An HTTP response handed to the engine. The body is read once and kept.
 */
public class HttpResponse
{
	private final Response mResponse;
	private byte[] mContent;

	private HttpResponse(Response response)
	{
		mResponse = response;
	}

	public static HttpResponse wrap(Response response)
	{
		return new HttpResponse(response);
	}

	public synchronized byte[] getContentData() throws IOException
	{
		if (mContent == null)
		{
			// Try-with-resources closes the body after reading, and a missing body yields an empty
			// array. If reading throws, mContent stays null, so a later call tries again.
			try (ResponseBody body = mResponse.body())
			{
				mContent = body != null ? body.bytes() : new byte[0];
			}
		}
		return mContent;
	}

	public int getResponseCode()
	{
		return mResponse.code();
	}

	public String getResponseMessage()
	{
		return mResponse.message();
	}

	public String getHeaderVariable(String key)
	{
		return mResponse.header(key);
	}
}
