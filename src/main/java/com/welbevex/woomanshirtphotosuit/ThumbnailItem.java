/*
 * Pairs a resource id with a color value; the static cachedBitmap is the bitmap the erase activity
 * reads when it is created.
 */
package com.welbevex.woomanshirtphotosuit;

import android.graphics.Bitmap;

class ThumbnailItem {
    public static Bitmap cachedBitmap;
    public int resId;
    private final int colorValue;

    public ThumbnailItem(int resId, int colorValue) {
        this.resId = resId;
        this.colorValue = colorValue;
    }
}
