/*
 * Saves a bitmap as a PNG in the shared pictures folder and reports the outcome with a toast. The
 * resource overload decodes a drawable resource and passes the bitmap to the main overload. The
 * main overload writes through MediaStore or to a direct file, depending on the Android version.
 */
package tndn.app.chn.helper;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class SaveImagetoStorage {

    /**
     * Writes the bitmap as name.png into the pictures folder (through MediaStore from Android 10
     * on) and tells the user how it went. A null bitmap (a failed download) is told as a failure.
     */
    public void saveImagetoStorage(Context context, Bitmap bitmap, String name) {
        if (bitmap == null) {
            Toast.makeText(context, "Save Failed", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            OutputStream out;
            // From Android 10 on, the image is written as a new MediaStore entry under Pictures,
            // so no file path is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, name + ".png");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                out = context.getContentResolver().openOutputStream(uri);
            } else {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                // Its result is not checked, since it is also false when the folder already
                // exists. A file with the same name is overwritten.
                dir.mkdirs();
                out = new FileOutputStream(new File(dir, name + ".png"));
            }
            try {
                // Quality 100 is ignored for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                // The stream is closed even when compress throws.
                out.close();
            }
            Toast.makeText(context, "Saved: " + name + ".png", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Any failure in opening, writing or closing ends in the same failure toast.
            Toast.makeText(context, "Save Failed", Toast.LENGTH_SHORT).show();
        }
    }

    public void saveImagetoStorage(Context context, int resId, String name) {
        // decodeResource returns null for a resource it cannot decode, and the main overload
        // reports that as a failure.
        saveImagetoStorage(context, BitmapFactory.decodeResource(context.getResources(), resId), name);
    }
}
