package tndn.app.chn.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveImagetoStorage {

    /**
     * Writes the bitmap as name.png into the pictures folder and tells the user how it went. A
     * null bitmap (a failed download) is told as a failure.
     */
    public void saveImagetoStorage(Context context, Bitmap bitmap, String name) {
        if (bitmap == null) {
            Toast.makeText(context, "Save Failed", Toast.LENGTH_SHORT).show();
            return;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, name + ".png");
        try {
            dir.mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
            Toast.makeText(context, "Saved: " + file.getPath(), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(context, "Save Failed", Toast.LENGTH_SHORT).show();
        }
    }

    public void saveImagetoStorage(Context context, int resId, String name) {
        saveImagetoStorage(context, BitmapFactory.decodeResource(context.getResources(), resId), name);
    }
}
