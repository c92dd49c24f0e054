package com.cytevio.browser;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class FileUtil {
	
	/**
	 * A file: URI carries its path; a content: URI is asked for the path column of the file it
	 * stands for. Anything else, or a provider that has no path, gives null.
	 */
	public static String convertUriToFilePath(final Context _context, final Uri _uri) {
		if ("file".equalsIgnoreCase(_uri.getScheme())) {
			return _uri.getPath();
		}
		if ("content".equalsIgnoreCase(_uri.getScheme())) {
			Cursor cursor = _context.getContentResolver().query(_uri, new String[] {MediaStore.MediaColumns.DATA}, null, null, null);
			if (cursor != null) {
				try {
					int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
					if (column != -1 && cursor.moveToFirst()) {
						return cursor.getString(column);
					}
				} finally {
					cursor.close();
				}
			}
		}
		return null;
	}
}
