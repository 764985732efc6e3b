package com.hk.garbelix;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import org.robolectric.Robolectric;
import org.robolectric.fakes.FakeMediaProvider;

import java.io.FileNotFoundException;

/**
 * The phone's media store: Robolectric's FakeMediaProvider, except that a delete which matches nothing answers 0 rows,
 * as the platform's media provider does (the fake throws a SecurityException), and that a new row given a file path
 * (_data, which the fake refuses) gets a file of the store's choosing, which a query of the row answers.
 */
public class PhoneMediaStore extends ContentProvider {
    private final FakeMediaProvider media = Robolectric.buildContentProvider(FakeMediaProvider.class).create("media").get();

    /** Puts this media store in place of Robolectric's for the "media" authority. */
    public static void install() {
        Robolectric.setupContentProvider(PhoneMediaStore.class, "media");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        try {
            return media.delete(uri, selection, selectionArgs);
        } catch (SecurityException nothingMatched) {
            return 0;
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return media.query(uri, projection, selection, selectionArgs, sortOrder);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal cancellationSignal) {
        return media.query(uri, projection, queryArgs, cancellationSignal);
    }

    @Override
    public String getType(Uri uri) {
        return media.getType(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        values.remove(android.provider.MediaStore.MediaColumns.DATA);
        return media.insert(uri, values);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return media.update(uri, values, selection, selectionArgs);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return media.openFile(uri, mode);
    }
}
