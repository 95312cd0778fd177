/*
 * Drives the erase screen under Robolectric on a 320x350 picture opened through Screens. It checks
 * brush strokes with undo, redo and save, the threshold-based auto erase, the pan and pinch tool,
 * and the static scaleToFit helper. Assertions read pixels straight from the view's bitmap, or
 * from the bitmap the activity hands on. Touch coordinates therefore equal picture pixels, because
 * the picture fits the paint area unscaled.
 */
package com.welbevex.woomanshirtphotosuit;

import static com.welbevex.woomanshirtphotosuit.Screens.RED;
import static com.welbevex.woomanshirtphotosuit.Screens.drag;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EraseActivityTest {

    @Test
    public void strokeClearsPixelsAboveFingerAndUndoRedoAndSaveHandItOn() throws Exception {
        Erase_Photo_Background_Activity erase = Screens.openErase(Screens.filled(RED));
        EraseView view = erase.eraseView;
        erase.findViewById(R.id.zoom).performClick();
        ((SeekBar) erase.findViewById(R.id.seek)).setProgress(60);
        ((SeekBar) erase.findViewById(R.id.seek_distance)).setProgress(50);
        // The finger runs from x 100 to 150 along y 250. With an offset of 50, the brush centre
        // runs along y 200.
        drag(view, 100, 250, 150, 250);
        // brush 60 wide, 50 pixels above the finger
        assertEquals(0, view.bitmap.getPixel(125, 200));
        // With a width of 60, the brush reaches 30 pixels either side of y 200. Row 229 is cleared
        // and row 231 is not, and the finger's own row 250 stays red.
        assertEquals(0, view.bitmap.getPixel(100, 229));
        assertEquals(RED, view.bitmap.getPixel(100, 231));
        assertEquals(RED, view.bitmap.getPixel(125, 250));
        // Undo restores the stroke's pixels and redo clears them again, both checked at the
        // stroke's centre point.
        erase.findViewById(R.id.undo).performClick();
        assertEquals(RED, view.bitmap.getPixel(125, 200));
        erase.findViewById(R.id.redo).performClick();
        assertEquals(0, view.bitmap.getPixel(125, 200));

        // The shared static bitmap read after saving must carry the same erased and untouched
        // pixels as the view.
        Screens.save(erase);
        assertEquals(0, Erase_Photo_Background_Activity.sharedBitmap.getPixel(125, 200));
        assertEquals(RED, Erase_Photo_Background_Activity.sharedBitmap.getPixel(125, 250));
    }

    @Test
    public void autoEraseClearsConnectedAreaWithinThreshold() throws Exception {
        int[] pixels = Screens.filled(RED);
        for (int i = 0; i < pixels.length; i++) {
            // Pixels are row-major, so i % 320 is the column, and each band spans all 350 rows.
            // The near band is 25, 10 and 5 off RED, and the far band is 40 off in red.
            int x = i % 320;
            // within 30 of RED in each channel, then 40 off in red, then RED again beyond it
            if (x >= 100 && x < 110) pixels[i] = 0xffe10a05;
            else if (x >= 110 && x < 200) pixels[i] = 0xfff00000;
        }
        Erase_Photo_Background_Activity erase = Screens.openErase(pixels);
        erase.findViewById(R.id.auto_erase).performClick();
        ((SeekBar) erase.findViewById(R.id.seek_thresold)).setProgress(30);
        // Pressing auto erase must change the l_auto_erase panel's background to this exact
        // colour.
        assertEquals(0xff673ab7, ((ColorDrawable) erase.findViewById(R.id.l_auto_erase).getBackground()).getColor());
        // A zero-length drag at (50,50) acts as a tap inside the plain RED region left of the
        // bands.
        drag(erase.eraseView, 50, 50, 50, 50);
        Bitmap bitmap = erase.eraseView.bitmap;
        // The far corner (0,349) and the near band's last column 109 are cleared. Column 110 is 40
        // off, beyond the threshold of 30, so the fill stops there and the RED at column 250
        // survives although it matches.
        assertEquals(0, bitmap.getPixel(0, 349));
        assertEquals(0, bitmap.getPixel(109, 0));
        assertEquals(0xfff00000, bitmap.getPixel(110, 0));
        assertEquals(RED, bitmap.getPixel(250, 50));
    }

    @Test
    public void zoomToolDragsAndPinchesWithoutErasing() throws Exception {
        Erase_Photo_Background_Activity erase = Screens.openErase(Screens.filled(RED));
        EraseView view = erase.eraseView;
        // After draw is pressed, touches move and scale the view instead of erasing, and the pixel
        // array must stay identical.
        erase.findViewById(R.id.draw).performClick();
        int[] before = view.getPixels();
        drag(view, 100, 250, 150, 230);
        assertArrayEquals(before, view.getPixels());
        float[] values = new float[9];
        view.matrix.getValues(values);
        // Matrix values 2 and 5 are the x and y translation, so the drag by (+50, -20) shifts the
        // picture by exactly that.
        assertEquals(50, values[2], 0.01);
        assertEquals(-20, values[5], 0.01);
        // Pointer index 1 shifted into the pointer-index bits adds the second finger at span 100.
        // Moving to span 200 doubles the distance, so the expected scale is 2.
        view.dispatchTouchEvent(pinch(MotionEvent.ACTION_POINTER_DOWN | 1 << 8, 100));
        view.dispatchTouchEvent(pinch(MotionEvent.ACTION_MOVE, 200));
        assertEquals(2, view.scale, 0.01);
        assertArrayEquals(before, view.getPixels());
    }

    // two fingers span apart around x = 160
    static MotionEvent pinch(int action, float span) {
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        // Only the second pointer needs an id set; the first keeps the default 0, and both fingers
        // lie on y 0.
        properties[1].id = 1;
        coords[0].x = 160 - span / 2;
        coords[1].x = 160 + span / 2;
        return MotionEvent.obtain(0, 0, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void scaleToFitKeepsBothSidesWithinBounds() {
        // Fitting 400x420 into 320x350 gives a width ratio of 0.8 and a height ratio of about
        // 0.833. The smaller ratio 0.8 wins and yields 320x336, and the landscape case mirrors
        // this to 336x320.
        Bitmap portrait = Erase_Photo_Background_Activity.scaleToFit(Bitmap.createBitmap(400, 420, Bitmap.Config.ARGB_8888), 320, 350);
        assertEquals(320, portrait.getWidth());
        assertEquals(336, portrait.getHeight());
        Bitmap landscape = Erase_Photo_Background_Activity.scaleToFit(Bitmap.createBitmap(420, 400, Bitmap.Config.ARGB_8888), 350, 320);
        assertEquals(336, landscape.getWidth());
        assertEquals(320, landscape.getHeight());
    }
}
