package com.org.nic.ts.rythubandhu.Helper;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

/**
 * The device's images as known to the media store.
 */
public class ImageUriDatabase {

    private final Context context;

    public ImageUriDatabase(Context context) {
        this.context = context;
    }

    /**
     * One row per image (_id and file path), newest first. Null when the media store does not
     * answer.
     */
    public Cursor getallUri() {
        return context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
    }
}
