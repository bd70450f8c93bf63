/*
 * An in-memory content provider for the media store. insert keeps a copy of each row, and query
 * returns every row, newest first, with ids counted from 1 in insertion order. The uri, selection,
 * selection arguments and sort order are ignored. delete and update change nothing and report 0
 * rows.
 */
package com.lanvato.decorate.friends;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's media store for the tests: pictures inserted with their file path and folder name
 * are listed back by query.
 */
public class MediaStoreProvider extends ContentProvider {

    /**
     * A row's list index plus 1 is its _ID; rows last as long as this provider instance.
     */
    private final List<ContentValues> images = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // With no projection, the id, file path and folder name columns are returned.
        String[] columns = projection != null ? projection
                : new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        MatrixCursor cursor = new MatrixCursor(columns);
        // Walks the list backwards so the latest insert comes first: after inserting a, b and c
        // the rows are c(3), b(2), a(1).
        for (int i = images.size() - 1; i >= 0; i--) {
            Object[] row = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) {
                // The _ID is computed from the position; other columns come from the stored
                // values, or null if they were not given.
                row[c] = MediaStore.Images.Media._ID.equals(columns[c]) ? i + 1 : images.get(i).get(columns[c]);
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Copies the values, so later changes to the caller's object don't alter the stored row.
        images.add(new ContentValues(values));
        // The returned id is the new size, the same _ID that query reports for this row.
        return ContentUris.withAppendedId(uri, images.size());
    }

    @Override
    public String getType(Uri uri) {
        return "image/*";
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
