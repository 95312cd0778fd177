/*
 * Checks the launcher's photo picking. A cancelled pick starts nothing, while a picked 4x3 PNG is
 * passed on as the image_Uri extra, cached as a bitmap, and fitted by the erase screen into its
 * 320x350 paint area.
 */
package com.welbevex.woomanshirtphotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void pickedPhotoOpensEraseScreenAndCancelledPickNothing() throws Exception {
        Start_Activity start = Robolectric.setupActivity(Start_Activity.class);
        start.findViewById(R.id.choose).performClick();
        shadowOf(start).receiveResult(shadowOf(start).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        // The picker intent was already taken off the queue, so after the cancel the queue must be
        // empty.
        assertNull(shadowOf(start).getNextStartedActivity());

        int[] pixels = new int[12];
        // Index 11 is pixel (3,2) in row-major order, so the cached bitmap's orientation can be
        // checked.
        pixels[11] = 0xff123456;
        Uri uri = Screens.pick(start, 4, 3, pixels);
        // peek leaves the intent queued, so Screens.next can still consume it below.
        assertEquals(uri.toString(), shadowOf(start).peekNextStartedActivity().getStringExtra("image_Uri"));
        assertEquals(0xff123456, ThumbnailItem.cachedBitmap.getPixel(3, 2));
        // the erase screen fits the picture into its paint area, 320x350 here
        Bitmap fitted = Screens.next(start, Erase_Photo_Background_Activity.class).eraseView.bitmap;
        // Scaling 4x3 gives 320/4 = 80 on width and 350/3 ≈ 116.7 on height. The smaller factor 80
        // gives 320x240.
        assertEquals(320, fitted.getWidth());
        assertEquals(240, fitted.getHeight());
    }
}
