/*
 * One-shot pre-draw hook that replaces the erase view's bitmap with a copy scaled by scaleToFit to
 * the given width and height, then redraws it.
 */
package com.welbevex.woomanshirtphotosuit;

import android.graphics.Bitmap;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

/**
 * Fits the picture into width x height once, before the paint area is first drawn.
 */
class PaintLayoutPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final Erase_Photo_Background_Activity activity;
    final RelativeLayout layout;
    final int width;
    final int height;

    PaintLayoutPreDrawListener(Erase_Photo_Background_Activity activity, RelativeLayout layout, int width, int height) {
        this.activity = activity;
        this.layout = layout;
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean onPreDraw() {
        // Removed first, so later frames do not rescale the already fitted bitmap again.
        layout.getViewTreeObserver().removeOnPreDrawListener(this);
        // The copy is mutable ARGB_8888, which EraseView.setPixels needs in order to write erased
        // pixels back.
        activity.eraseView.bitmap = Erase_Photo_Background_Activity.scaleToFit(activity.eraseView.bitmap, width, height).copy(Bitmap.Config.ARGB_8888, true);
        activity.eraseView.invalidate();
        // Returning true lets this frame go on to draw.
        return true;
    }
}
