package com.brilabex.sdk.low.http;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.brilabex.sdk.context.BrilabexContext;

import java.io.File;

/**
 * A file download that the engine runs through the system DownloadManager.
 */
public class HttpDownload
{
	/**
	 * Receives the DownloadManager id of the download.
	 */
	public interface IdCallback
	{
		void call(long id);
	}

	private final String mUrl;
	private final String mDestination;
	private long mId;

	public HttpDownload(String url, String destination)
	{
		mUrl = url;
		mDestination = destination;
	}

	public String getUrl()
	{
		return mUrl;
	}

	public String getDestination()
	{
		return mDestination;
	}

	public long getId()
	{
		return mId;
	}

	public void setId(long id)
	{
		mId = id;
	}

	/**
	 * Called when the DownloadManager reports the download as done; a failed download leaves no partial file.
	 */
	public void completed(Context context, long id)
	{
		DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		try (Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(id)))
		{
			if (cursor == null || !cursor.moveToFirst()
					|| cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) != DownloadManager.STATUS_SUCCESSFUL)
				new File(mDestination).delete();
		}
	}

	/**
	 * Starts the download and reports its new id to the callback.
	 */
	public boolean download(long requestPtr, IdCallback callback)
	{
		if (requestPtr == 0)
			return false;
		Context context = BrilabexContext.getInstance().getContext();
		DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(mUrl))
				.setDestinationUri(Uri.fromFile(new File(mDestination)));
		mId = manager.enqueue(request);
		callback.call(mId);
		return true;
	}

	/**
	 * Stops the download, if one runs, and reports its id to the callback.
	 */
	public void close(IdCallback callback)
	{
		if (mId == 0)
			return;
		Context context = BrilabexContext.getInstance().getContext();
		((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).remove(mId);
		callback.call(mId);
		mId = 0;
	}
}
