package com.zy.storage;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Keeps the application context, so that no caller has to hand one in. The system creates the
 * provider declared in the manifest before the application starts.
 */
public final class ContextProvider {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static class Initializer extends ContentProvider {
        @Override
        public boolean onCreate() {
            ContextProvider.context = getContext().getApplicationContext();
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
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
}
