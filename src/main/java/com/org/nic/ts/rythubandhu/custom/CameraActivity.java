/*
 * Takes a photo with the device camera, or an image picked from the gallery, and shrinks it to fit
 * within 320 by 240 pixels. It then fixes the EXIF rotation and saves the result as a JPEG.
 * onCreate launches the camera, onActivityResult passes the image location to
 * ImageCompressionAsyncTask, and the task's onPostExecute either shows a preview dialog (gallery)
 * or finishes with RESULT_OK (camera). The compressed bitmap is also stored in
 * Utility.applntBitmap; the camera path keeps only that bitmap, because it deletes the saved file
 * before finishing. A cancelled or failed capture finishes with RESULT_CANCELED and the extra
 * "result" set to "result_canceled".
 */
package com.org.nic.ts.rythubandhu.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.collection.LruCache;

import com.org.nic.ts.rythubandhu.Helper.ImageLoadingUtils;
import com.org.nic.ts.rythubandhu.Helper.ImageUriDatabase;
import com.org.nic.ts.rythubandhu.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraActivity extends Activity {

    /**
     * Request codes matched in onActivityResult; callCamera launches with
     * REQUEST_CODE_CLICK_IMAGE.
     */
    private final int REQUEST_CODE_FROM_GALLERY = 1;
    private final int REQUEST_CODE_CLICK_IMAGE = 2;
    private ImageUriDatabase database;
    private Cursor cursor;
    private ImageLoadingUtils utils;
    private LruCache<String, Bitmap> memoryCache;
    private ImageView imgView;
    private Button btnCancel, btnSend;
    String uriStr = null;
    /**
     * Static file where the camera writes its full-size capture; each onCreate sets it again to
     * the same external-storage location.
     */
    static File destination;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        database = new ImageUriDatabase(this);
        utils = new ImageLoadingUtils(this);

        // Cache size in bytes (60 MB)
        final int cacheSize = 60 * 1024 * 1024;
        memoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Newer platforms report the exact byte count; older ones approximate it as row
                // stride times height.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1)
                    return bitmap.getByteCount();
                else
                    return bitmap.getRowBytes() * bitmap.getHeight();
            }
        };
        cursor = database.getallUri();
        destination = new File(Environment
                .getExternalStorageDirectory(), "image.jpg");
        // Skipping the launch when state is restored stops the camera from opening a second time
        // after the activity is recreated, such as on rotation.
        if (savedInstanceState == null)
            callCamera();
    }

    private void callCamera() {
        Intent getImageFromCameraIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera write the full image to destination, which
        // onActivityResult later reads by path.
        getImageFromCameraIntent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, Uri.fromFile(destination));

        try {
            getImageFromCameraIntent.putExtra("return-data",true);
            startActivityForResult(getImageFromCameraIntent,
                    REQUEST_CODE_CLICK_IMAGE);

        }catch(ActivityNotFoundException e)
        {
            Intent intent = new Intent();
            intent.putExtra("result", "result_canceled");
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * Keeps the first bitmap stored under a key; later calls with the same key are ignored while
     * that entry is cached.
     */
    public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        if (getBitmapFromMemCache(key) == null) {
            memoryCache.put(key, bitmap);
        }
    }

    public Bitmap getBitmapFromMemCache(String key) {
        return memoryCache.get(key);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected Dialog onCreateDialog(int dialogID) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.camera_dialog_layout);
        imgView = (ImageView) dialog.findViewById(R.id.dlgImageView);
        btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
        btnSend = (Button) dialog.findViewById(R.id.btnSend);

        return dialog;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onPrepareDialog(int id, final Dialog dialog, Bundle args) {
        // Dialog 1 is the gallery preview that onPostExecute requests with a FILE_PATH argument;
        // without arguments the dialog stays as created. Both buttons only dismiss it.
        switch (id) {
            case 1:
                if (args != null) {
                    String filePath = args.getString("FILE_PATH");
                    imgView.setImageBitmap(utils
                            .decodeBitmapFromPath(filePath));
                    btnCancel.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    btnSend.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Releases the cached bitmaps and the URI cursor opened in onCreate.
        memoryCache.evictAll();
        if (cursor != null)
            cursor.close();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

        // Branches on the result code first: any result other than RESULT_OK cancels and finishes,
        // while RESULT_OK with an unknown request code does nothing.
        switch (resultCode) {
            case RESULT_OK: {
                switch (requestCode) {

                    case REQUEST_CODE_FROM_GALLERY: {
                        // Gallery results carry a content URI string, which compressImage resolves
                        // to a file path.
                        new ImageCompressionAsyncTask(true).execute(imageReturnedIntent.getDataString());
                    }
                    break;
                    case REQUEST_CODE_CLICK_IMAGE: {

                        // The camera result is read from destination, not from the returned
                        // intent.
                        uriStr = destination.getPath();

                        new ImageCompressionAsyncTask(false).execute(uriStr);
                    }
                    break;
                }
            }
            break;
            default: {
                Intent intent = new Intent();
                intent.putExtra("result", "result_canceled");
                setResult(RESULT_CANCELED, intent);
                finish();
            }

        }
    }

    class ImageCompressionAsyncTask extends AsyncTask<String, Void, String> {
        private boolean fromGallery;

        public ImageCompressionAsyncTask(boolean fromGallery) {
            this.fromGallery = fromGallery;
        }

        @Override
        protected String doInBackground(String... params) {
            return compressImage(params[0]);
        }

        /**
         * Returns the path of the saved JPEG; that path is returned even when writing the file
         * failed.
         */
        public String compressImage(String imageUri) {
            String filePath = getRealPathFromURI(imageUri);
            Bitmap scaledBitmap = null;
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions, so no pixel memory is allocated for the
            // full-size image.
            options.inJustDecodeBounds = true;
            Bitmap bmp = BitmapFactory.decodeFile(filePath, options);
            int actualHeight = options.outHeight;
            int actualWidth = options.outWidth;
            float imgRatio = (float) actualWidth / (float) actualHeight;
            float maxRatio = 320.0f / 240.0f;
            // An image larger than 320x240 in either dimension is fitted inside that box with its
            // aspect ratio kept. For example, 3000x4000 has ratio 0.75, below 1.333, so the scale
            // 240/4000 = 0.06 gives 180x240. 4000x2000 has ratio 2, so 320/4000 = 0.08 gives
            // 320x160, and 4000x3000 matches exactly and becomes 320x240. Smaller images keep
            // their size.
            if (actualHeight > 240.0f || actualWidth > 320.0f) {
                if (imgRatio < maxRatio) {
                    imgRatio = 240.0f / actualHeight;
                    actualWidth = (int) (imgRatio * actualWidth);
                    actualHeight = (int) 240.0f;
                } else if (imgRatio > maxRatio) {
                    imgRatio = 320.0f / actualWidth;
                    actualHeight = (int) (imgRatio * actualHeight);
                    actualWidth = (int) 320.0f;
                } else {
                    actualHeight = (int) 240.0f;
                    actualWidth = (int) 320.0f;

                }
            }
            // The second decode uses the sample size computed for the target size, so the bitmap
            // in memory is already reduced before the exact scaling below.
            options.inSampleSize = utils.calculateInSampleSize(options,
                    actualWidth, actualHeight);
            options.inJustDecodeBounds = false;
            options.inDither = false;
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inTempStorage = new byte[16 * 1024];

            try {
                bmp = BitmapFactory.decodeFile(filePath, options);
            } catch (OutOfMemoryError exception) {
                exception.printStackTrace();

            }
            try {
                scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight,
                        Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError exception) {
                exception.printStackTrace();
            }
            // After the real decode, outWidth and outHeight hold the decoded bitmap's size, so
            // these ratios map it exactly onto the target size.
            float ratioX = actualWidth / (float) options.outWidth;
            float ratioY = actualHeight / (float) options.outHeight;
            float middleX = actualWidth / 2.0f;
            float middleY = actualHeight / 2.0f;

            Matrix scaleMatrix = new Matrix();
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

            // Drawing the bitmap centred on the midpoint, with the scale matrix pivoted at that
            // point, fills the whole target canvas.
            Canvas canvas = new Canvas(scaledBitmap);
            canvas.setMatrix(scaleMatrix);
            canvas.drawBitmap(bmp, middleX - bmp.getWidth() / 2,
                    middleY - bmp.getHeight() / 2, new Paint(
                            Paint.FILTER_BITMAP_FLAG));

            ExifInterface exif;
            try {
                exif = new ExifInterface(filePath);

                // Reads the rotation from the source file's EXIF data; orientations other than 90,
                // 180 and 270 leave the identity matrix, so the bitmap is copied unrotated.
                int orientation = exif.getAttributeInt(
                        "Orientation", 0);
                Log.d("EXIF", "Exif: " + orientation);
                Matrix matrix = new Matrix();
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    matrix.postRotate(90);
                    Log.d("EXIF", "Exif: " + orientation);
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    matrix.postRotate(180);
                    Log.d("EXIF", "Exif: " + orientation);
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    matrix.postRotate(270);
                    Log.d("EXIF", "Exif: " + orientation);
                }
                // For 90 and 270 the width and height swap, so a 320x240 image becomes 240x320.
                scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0,
                        scaledBitmap.getWidth(), scaledBitmap.getHeight(),
                        matrix, true);
            } catch (IOException e) {
                e.printStackTrace();
            }
            String filename = getFilename();
            try {
                FileOutputStream out = new FileOutputStream(filename);
                // JPEG quality is 80; the bitmap is stored in Utility.applntBitmap only after the
                // file has been written and closed.
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                out.close();
                Utility.applntBitmap = scaledBitmap;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return filename;
        }

        /**
         * Deletes the given file if it exists; failures are only logged.
         */
        private void deleteFile(String file) {
            try {
                Log.e("deleteFile", file);
                File fdelete = new File(file);
                if (fdelete.exists()) {
                    if (fdelete.delete()) {
                        System.out.println("file Deleted :"
                                + fdelete.getPath());
                    } else {
                        System.out.println("file not Deleted :"
                                + fdelete.getPath());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Looks up the file path in the DATA column; if the resolver returns no cursor, the URI's
         * own path is used instead.
         */
        private String getRealPathFromURI(String contentURI) {
            Uri contentUri = Uri.parse(contentURI);
            Cursor cursor = getContentResolver().query(contentUri, null, null,
                    null, null);
            if (cursor == null) {
                return contentUri.getPath();
            } else {
                cursor.moveToFirst();
                int index = cursor
                        .getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                String path = cursor.getString(index);
                cursor.close();
                return path;
            }
        }

        /**
         * Creates the target directory on first use and names each file by the current time in
         * milliseconds, so two saves in the same millisecond get the same name.
         */
        public String getFilename() {
            File file = new File(Environment.getExternalStorageDirectory()
                    .getPath(), "Efficient/Images");
            if (!file.exists()) {
                file.mkdirs();
            }
            return file.getAbsolutePath() + "/"
                    + System.currentTimeMillis() + ".jpg";

        }

        @Override
        protected void onPostExecute(String filename) {
            super.onPostExecute(filename);
            // Gallery images get a preview dialog and the activity stays open; camera images are
            // deleted after compression, and the activity returns RESULT_OK with "result" set to
            // "result_ok".
            if (fromGallery) {
                Bundle bundle = new Bundle();
                bundle.putString("FILE_PATH", filename);
                showDialog(1, bundle);

            } else {
                deleteFile(filename);
                Intent intent = new Intent();
                intent.putExtra("result", "result_ok");
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

}
