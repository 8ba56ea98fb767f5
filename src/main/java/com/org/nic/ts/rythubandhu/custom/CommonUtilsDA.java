package com.org.nic.ts.rythubandhu.custom;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Photo files of the daily activities screen: where a new photo goes, and a smaller JPEG copy of
 * it for upload.
 */
public class CommonUtilsDA {

    private static final int MAX_SIDE = 1024;

    /**
     * A new, not yet existing .jpg path named by the current time, in RythuBandhu/Images on
     * external storage. The folder is made if missing.
     */
    public static String getFilename() {
        File folder = new File(Environment.getExternalStorageDirectory(), "RythuBandhu/Images");
        folder.mkdirs();
        return folder.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg";
    }

    /**
     * Decodes the image at filePath, halving it until neither side is over 1024 pixels, and writes
     * it as JPEG at quality 80 to a new getFilename() path, which is returned. A failed write is
     * only logged.
     */
    public static String compressImage(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);

        String compressedPath = getFilename();
        try (FileOutputStream out = new FileOutputStream(compressedPath)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return compressedPath;
    }
}
