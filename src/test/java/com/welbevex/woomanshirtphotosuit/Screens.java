/*
 * Helpers that take the app from the launcher to the erase and edit screens through the same
 * intents a user's taps would send. A PNG is written to the cache, the launcher's picker result is
 * replayed with its URI, and each following activity is built from the intent the previous one
 * started. Started activities are read from Robolectric's shadow queue rather than launched, and
 * each next call consumes one queued intent. Pixel arrays are row-major ARGB, width times height.
 */
package com.welbevex.woomanshirtphotosuit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;

/**
 * Walks the screens as the app joins them, from the launcher on.
 */
class Screens {
    /**
     * Opaque red 200 with no green or blue; the auto-erase test measures channel distances from
     * it.
     */
    static final int RED = 0xffc80000;

    static File png(File dir, int width, int height, int[] pixels) throws IOException {
        // The name is fixed, so a second picture in the same directory overwrites the first.
        File file = new File(dir, "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so decoding the file gives back exactly these pixel values.
            Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Picks a PNG of these pixels on the launcher, as the image picker hands it back.
     */
    static Uri pick(Start_Activity start, int width, int height, int[] pixels) throws IOException {
        Uri uri = Uri.fromFile(png(start.getCacheDir(), width, height, pixels));
        start.findViewById(R.id.choose).performClick();
        // Clicking choose must have started a GET_CONTENT request for images. receiveResult then
        // replays the picker's answer, with the file URI as its data.
        Intent picker = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        shadowOf(start).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        return uri;
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // This removes the intent from the queue, so a caller that only wants to inspect it must
        // peek before calling here.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume with the captured intent, so the new screen sees the
        // extras the previous one sent.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The erase screen on a 320x350 picture, which fits its paint area unscaled.
     */
    static Erase_Photo_Background_Activity openErase(int[] pixels) throws IOException {
        Start_Activity start = Robolectric.setupActivity(Start_Activity.class);
        pick(start, 320, 350, pixels);
        return next(start, Erase_Photo_Background_Activity.class);
    }

    static int[] filled(int colour) {
        int[] pixels = new int[320 * 350];
        Arrays.fill(pixels, colour);
        return pixels;
    }

    static Edit_Photo_Activity openEdit() throws IOException {
        return save(openErase(filled(RED)));
    }

    static Edit_Photo_Activity save(Erase_Photo_Background_Activity erase) {
        erase.findViewById(R.id.save).performClick();
        // Idling the main looper for a second runs work posted by the save click before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return next(erase, Edit_Photo_Activity.class);
    }

    static void drag(View view, float fromX, float fromY, float toX, float toY) {
        // All three events carry time 0, and the single MOVE jumps straight to the end point. A
        // drag with equal ends therefore works as a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, toY, 0));
    }
}
