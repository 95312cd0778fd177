/*
 * Checks the share screen and the full-size viewer it opens, using a 2x2 blank PNG written to the
 * app's external pictures folder. The first test walks four buttons on each screen: three must
 * send straight to a named app package and one must go through a chooser, each carrying a content
 * URI for the file. Activity resolution is then made strict, so a send that no app can receive
 * must show a message. The second test deletes the file from the viewer, reopens the viewer on the
 * missing file, and checks the back and home buttons.
 */
package com.welbevex.woomanshirtphotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    /**
     * Set by openShare and read by later assertions, so it always names the most recently written
     * picture.
     */
    File file;

    Share_Photo_Activity openShare() throws Exception {
        // Four zero ints make a fully transparent 2x2 picture, whose path travels as the filepath
        // extra.
        file = Screens.png(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), 2, 2, new int[4]);
        return Robolectric.buildActivity(Share_Photo_Activity.class, new Intent().putExtra("filepath", file.getPath())).setup().get();
    }

    Full_View_Saved_Image_Activity openFullView(Share_Photo_Activity share) {
        share.findViewById(R.id.image).performClick();
        Full_View_Saved_Image_Activity full = Screens.next(share, Full_View_Saved_Image_Activity.class);
        assertEquals(file.getPath(), full.filePath);
        return full;
    }

    static Intent sent(Activity screen, int button) {
        screen.findViewById(button).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    // the only test that shares: FileProvider keeps the first test's folder as its root
    @Test
    public void eachAppGetsTheFileShareGoesThroughChooserAndMissingAppShowsMessage() throws Exception {
        Share_Photo_Activity share = openShare();
        Full_View_Saved_Image_Activity full = openFullView(share);
        String[] packages = {"com.whatsapp", "com.instagram.android", "com.facebook.katana", null};
        // Each row holds one screen's own button ids, paired column by column with packages. The
        // last column has no package, so its intent is expected inside a chooser.
        int[][] buttons = {{R.id.whatsapp, R.id.instagram, R.id.facebook, R.id.share}, {R.id.whtasapp, R.id.insta, R.id.facebook, R.id.btnshare}};
        Activity[] screens = {share, full};
        for (int s = 0; s < 2; s++) {
            for (int i = 0; i < 4; i++) {
                Intent intent = sent(screens[s], buttons[s][i]);
                if (packages[i] == null) {
                    assertEquals(Intent.ACTION_CHOOSER, intent.getAction());
                    // The chooser wraps the actual send intent in EXTRA_INTENT, which is unwrapped
                    // so the same checks apply.
                    intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                }
                assertEquals(Intent.ACTION_SEND, intent.getAction());
                assertEquals(packages[i], intent.getPackage());
                Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                assertEquals("content", uri.getScheme());
                // The stream must be a content URI ending in the file's name, not a file URI.
                assertEquals(file.getName(), uri.getLastPathSegment());
            }
        }
        // With strict checking, starting an intent no activity resolves fails, so the WhatsApp
        // button must fall back to the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        share.findViewById(R.id.whatsapp).performClick();
        assertEquals("App not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fullViewDeletesAndGoesBackAndHomeReturnsToLauncher() throws Exception {
        Share_Photo_Activity share = openShare();
        Full_View_Saved_Image_Activity full = openFullView(share);
        full.findViewById(R.id.btndelete).performClick();
        assertFalse(file.exists());
        assertTrue(full.isFinishing());
        // With invalid image data rejected, the viewer is rebuilt from the old intent on the
        // deleted file and its setup must still complete.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        Robolectric.buildActivity(Full_View_Saved_Image_Activity.class, full.getIntent()).setup();
        // openShare writes a fresh file, since the earlier one was deleted.
        full = openFullView(openShare());
        full.findViewById(R.id.preback).performClick();
        assertTrue(full.isFinishing());

        Intent home = sent(share, R.id.home);
        assertEquals(Start_Activity.class.getName(), home.getComponent().getClassName());
        // Home must target the launcher with CLEAR_TOP, so the screens above it are dropped.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
