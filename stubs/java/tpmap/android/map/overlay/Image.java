/*
 * Stand-in for the map SDK's overlay icon, which can't be had here. It only carries the bitmap
 * that an ImageLayer draws.
 */
package tpmap.android.map.overlay;

import android.graphics.Bitmap;

public class Image {
    private final Bitmap bitmap;

    public Image(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
