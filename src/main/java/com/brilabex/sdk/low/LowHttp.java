/*
 * Bridges native code to OkHttp requests, DownloadManager downloads and a remote-control object. A
 * request is built, configured and passed to send, which attaches a native request pointer and
 * enqueues it on one shared client. Every completion path claims that pointer through
 * lockRequestPtr, which zeroes it, so whichever path runs first reports the result and the others
 * find zero. Downloads are tracked in a map keyed by download id and mirrored in
 * DownloadInfoStorage. A broadcast receiver hands completions to the matching download. The
 * remote-control calls forward only when a RemoteControl has been set.
 */
package com.brilabex.sdk.low;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.brilabex.sdk.context.BrilabexContext;
import com.brilabex.sdk.low.http.DownloadInfoStorage;
import com.brilabex.sdk.low.http.HttpDownload;
import com.brilabex.sdk.low.http.HttpRequest;
import com.brilabex.sdk.low.http.HttpResponse;
import com.brilabex.sdk.low.remote.RemoteControl;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;

public class LowHttp
{
	private static final int STATUS_TIMEOUT = 3;

	/**
	 * Lets onResponse choose the native result call inside the try block and invoke it once, in
	 * finally, after the pointer has been claimed.
	 */
	private interface ResultFunction 
	{
		void call(long requestPtr);
	}
	private static DownloadInfoStorage sDatabase;
	/**
	 * Keyed by download id. The map is read by the broadcast receiver and iterated by
	 * createDownload and saveDownloadInfo.
	 */
	private static Map<Long, HttpDownload> sDownloads = new ConcurrentHashMap<>();
	private static RemoteControl sRemoteControl;

	/**
	 * One client is shared by all requests. Its pool keeps up to 30 idle connections for 5
	 * minutes, and HTTP/2 is offered alongside HTTP/1.1.
	 */
	private static final OkHttpClient sHttpClient =
			new OkHttpClient.Builder()
			.connectionPool(new ConnectionPool(30, 5, TimeUnit.MINUTES))
			.protocols(Arrays.asList(Protocol.HTTP_2, Protocol.HTTP_1_1))
			.build();

	private static BroadcastReceiver sReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			if(DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction()))
			{
				// A missing extra yields -1, and ids not in the map are ignored. sDatabase must
				// already exist here; it is created by getSavedDownloads or saveDownloadInfo.
				long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
				HttpDownload download = sDownloads.get(downloadId);
				if(download != null)
				{
					sDatabase.insert(downloadId, download.getUrl(), download.getDestination());
					download.completed(context, downloadId);
				}
			}
		}
	};

	public static void sendRemoteCommand( final String response )
	{
		SendRemoteCommand( response );
	}

	public static String getResponseForRequest( String request )
	{
		return GetResponseForRequest( request );
	}
	
	private static HttpRequest createRequest(String url, String method)
	{
		return new HttpRequest(url, method);
	}
	
	private static void setProperty(HttpRequest request, String key, String value)
	{
		request.setRequestProperty(key, value);
	}

	private native static void DataReceived(long requestPtr, HttpResponse response, byte[] content);
	private native static String GetResponseForRequest(String request);
	private native static void RequestError(long requestPtr, HttpResponse response);
	private native static void RequestTimeout(long requestPtr);
	private native static void SendRemoteCommand( String response );
	
	private static void send(final HttpRequest httpRequest, long requestPtr)
	{
		// A zero pointer means there is no native receiver, so the request is not sent at all.
		if( requestPtr == 0 )
		{
			return;
		}

		// The pointer is stored before enqueueing so the callbacks and cancelWithTimeout can claim
		// it.
		httpRequest.setRequestPtr(requestPtr);
				
		final Call call = httpRequest.newCall(sHttpClient);
		call.enqueue(new Callback()
		{
			@Override
			public void onFailure(Call call, IOException e)
			{
				e.printStackTrace();
				// A zero pointer means another path already reported the result. A socket timeout
				// is reported separately from other I/O errors, and RequestError receives a null
				// response, which getResponseCode turns into -1.
				long ptr = lockRequestPtr(httpRequest);
				if(ptr != 0)
				{
					if(e instanceof SocketTimeoutException)
					{
						RequestTimeout(ptr);
					}
					else
					{
						RequestError(ptr, null);
					}
				}
			}

			@Override
			public void onResponse(Call call, Response response)
			{
				HttpResponse httpResponse = HttpResponse.wrap(response);
				ResultFunction resultFunction = null;

				try
				{
					// Reading the body can still time out or fail after the headers have arrived.
					// Any other exception leaves resultFunction null: the pointer is still
					// cleared, but no native call is made.
					final byte[] contentData = httpResponse.getContentData();
					resultFunction = tmpRequestPtr -> DataReceived( tmpRequestPtr, httpResponse, contentData);
				}
				catch(SocketTimeoutException e)
				{
					resultFunction = LowHttp::RequestTimeout;
				}
				catch(IOException e)
				{
					resultFunction = tmpRequestPtr -> RequestError( tmpRequestPtr, httpResponse);
				}
				finally
				{
					long ptr = lockRequestPtr(httpRequest);
					if( ptr != 0 && resultFunction != null )
						resultFunction.call( ptr );
				}
			}
		});
	}
	
	private static long lockRequestPtr(HttpRequest request)
	{
		// The read and clear happen under the request's lock, so two racing callers cannot both
		// get a nonzero pointer.
		synchronized(request)
		{
			long ptr = request.getRequestPtr();
			request.setRequestPtr(0);
			return ptr;
		}
	}

	private static void cancel(HttpRequest request)
	{
		request.cancel();
	}
	private static void cancelWithTimeout(HttpRequest request)
	{
		// The pointer is claimed before cancel, so the failure callback that cancel triggers finds
		// zero. The native side therefore sees exactly one RequestTimeout.
		long ptr = lockRequestPtr(request);
		request.cancel();
		if (ptr != 0)
			RequestTimeout(ptr);
	}
	
	private static void setContent(HttpRequest request, byte[] content)
	{
		request.setContent(content);
	}
	
	private static void setTimeout(HttpRequest request, int timeout)
	{
		request.setTimeout(timeout);
	}
	
	private static int getResponseCode(HttpResponse response)
	{
		// A null response maps to -1 here and to an empty message below, matching the null passed
		// by RequestError.
		return response != null ? response.getResponseCode() : -1;
	}
	
	private static String getResponseMessage(HttpResponse response)
	{
		return response != null ? response.getResponseMessage() : "";
	}
	
	private static String getHeaderVariable(HttpResponse response, String key)
	{
		// The response must not be null here.
		return response.getHeaderVariable(key);
	}
	
	private static byte[] readData(HttpResponse response)
	{
		// Returns null when the response is null or reading the body fails.
		byte[] responseData = null;
		try
		{
			if (response != null)
				responseData = response.getContentData();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		
		return responseData;
	}
	
	private static void initDownloads()
	{
		// deinitDownload sets sReceiver to null, so after that nothing is registered again.
		if(sReceiver != null)
		{
			Context context = BrilabexContext.getInstance().getContext();
			context.registerReceiver(sReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
		}
	}
	
	private static HttpDownload createDownload(String url, String destination)
	{
		// An existing download with the same url and destination is reused. Otherwise a new object
		// is returned that is not yet in the map; download adds it once an id is known.
		for (Map.Entry<Long, HttpDownload> entry : sDownloads.entrySet())
		{
			HttpDownload download = entry.getValue();
			if(download.getUrl().equals(url) && download.getDestination().equals(destination))
				return download;
		}
		
		return new HttpDownload(url, destination);
	}
	
	private static boolean download(final HttpDownload download, long requestPtr, boolean wiFiOnlyDownload)
	{
		final long oldId = download.getId();
		// When a restart yields a new id, the old entry is dropped from both the map and the
		// database. For example, oldId 5 and new id 9 store 9 and delete 5. An oldId of 0 means
		// the download never had an id.
		return download.download(requestPtr, (id) ->
		{
			LowHttp.sDownloads.put(id, download);
			LowHttp.sDatabase.insert(id, download.getUrl(), download.getDestination());

			if (oldId != 0 && oldId != id)
			{
				LowHttp.sDownloads.remove(oldId);
				LowHttp.sDatabase.delete(oldId);
			}
		});
	}

	private static void close(HttpDownload download)
	{
		download.close((id -> {
			LowHttp.sDownloads.remove(id);
			LowHttp.sDatabase.delete(id);
		}));
	}

	private static DownloadInfoStorage.DownloadInfo[] getSavedDownloads()
	{
		// The database is created lazily here or in saveDownloadInfo. The receiver and the
		// download callbacks use it without checking.
		if(sDatabase == null)
			sDatabase = new DownloadInfoStorage(BrilabexContext.getInstance().getContext());
		
		List<DownloadInfoStorage.DownloadInfo> downloads = sDatabase.getDownloadInfo();
		DownloadInfoStorage.DownloadInfo[] infos = new DownloadInfoStorage.DownloadInfo[downloads.size()];
		
		downloads.toArray(infos);
		
		// The map is rebuilt from the stored rows, and each download gets back its saved id. An
		// existing entry with the same id is replaced.
		for(DownloadInfoStorage.DownloadInfo i : downloads)
		{
			HttpDownload download = new HttpDownload(i.url, i.destination);
			download.setId(i.id);
			sDownloads.put(i.id, download);
		}
		
		return infos;
	}
	
	private static void deinitDownload()
	{
		if(sReceiver != null)
		{
			Context context = BrilabexContext.getInstance().getContext();
			context.unregisterReceiver(sReceiver);
			sReceiver = null;
		}
		
		// Entries are saved before the map is cleared so they persist. The receiver is
		// unregistered only once.
		saveDownloadInfo();
		sDownloads.clear();
	}
	
	private static void saveDownloadInfo()
	{
		// With an empty map, nothing is written and no database is created.
		if(sDownloads.size() == 0)
			return;
		
		if(sDatabase == null)
			sDatabase = new DownloadInfoStorage(BrilabexContext.getInstance().getContext());
		
		for (Map.Entry<Long, HttpDownload> entry : sDownloads.entrySet())
		{
			HttpDownload d = entry.getValue();
			sDatabase.insert(d.getId(), d.getUrl(), d.getDestination());
		}
	}

	public static void setRemoteControl( RemoteControl remote )
	{
		LowHttp.sRemoteControl = remote;
	}

	private static void writeToWebSocket( String msg )
	{
		// Each remote-control call does nothing when setRemoteControl was never called or was
		// given null.
		if( sRemoteControl == null )
			return;

		sRemoteControl.writeToWebSocket( msg );
	}

	private static void startHttpServer(int port)
	{
		if( sRemoteControl == null )
			return;

		sRemoteControl.startHttpServer( port );
	}

	private static void startWebsocketServer( int port )
	{
		if( sRemoteControl == null )
			return;

		sRemoteControl.startWebsocketServer( port );
	}

	private static void stopHttpServer()
	{
		if( sRemoteControl == null )
			return;

		sRemoteControl.stopHttpServer();
	}

	private static void stopWebsocketServer()
	{
		if( sRemoteControl == null )
			return;
		sRemoteControl.stopWebsocketServer();
	}
}
