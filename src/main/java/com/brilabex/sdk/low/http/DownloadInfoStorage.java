/*
 * Persists download records (id, URL, destination path) in a one-table SQLite database so they
 * survive process restarts. insert overwrites a record, delete removes one by id, and
 * getDownloadInfo reads back every row.
 */
package com.brilabex.sdk.low.http;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the engine's pending downloads across runs.
 */
public class DownloadInfoStorage extends SQLiteOpenHelper
{
	public static class DownloadInfo
	{
		public long id;
		public String url;
		public String destination;
	}

	public DownloadInfoStorage(Context context)
	{
		// Sets the database file name and schema version 1; onCreate builds the table only when
		// the file is first created.
		super(context, "brilabex_downloads.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		db.execSQL("CREATE TABLE downloads (id INTEGER PRIMARY KEY, url TEXT, destination TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
	}

	public void insert(long id, String url, String destination)
	{
		ContentValues values = new ContentValues();
		values.put("id", id);
		values.put("url", url);
		values.put("destination", destination);
		// CONFLICT_REPLACE turns a repeated id into an update: the old row is removed and the new
		// values are stored.
		getWritableDatabase().insertWithOnConflict("downloads", null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	public void delete(long id)
	{
		getWritableDatabase().delete("downloads", "id = ?", new String[]{String.valueOf(id)});
	}

	public List<DownloadInfo> getDownloadInfo()
	{
		List<DownloadInfo> infos = new ArrayList<>();
		try (Cursor cursor = getReadableDatabase().query("downloads", new String[]{"id", "url", "destination"}, null, null, null, null, null))
		{
			while (cursor.moveToNext())
			{
				DownloadInfo info = new DownloadInfo();
				// Column indexes follow the projection order above: 0 is id, 1 is url, 2 is
				// destination.
				info.id = cursor.getLong(0);
				info.url = cursor.getString(1);
				info.destination = cursor.getString(2);
				infos.add(info);
			}
		}
		return infos;
	}
}
