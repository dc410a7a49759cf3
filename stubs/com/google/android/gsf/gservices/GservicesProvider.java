// Stand-in for the settings provider of another app (content://com.google.android.gsf.gservices).
package com.google.android.gsf.gservices;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Answers a query with a (key, value) row for each name in selectionArgs found in rows.
 */
public class GservicesProvider extends ContentProvider {
	public final Map<String, String> rows = new ConcurrentHashMap<>();
	
	@Override
	public boolean onCreate() {
		return true;
	}
	
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		MatrixCursor c = new MatrixCursor(new String[] {"key", "value"});
		for (String name : selectionArgs) {
			if (rows.containsKey(name)) c.addRow(new Object[] {name, rows.get(name)});
		}
		return c;
	}
	
	@Override
	public String getType(Uri uri) {
		return null;
	}
	
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}
	
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}
	
	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
