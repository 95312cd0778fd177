/*
 * Robolectric tests of the edit and text screens, each starting from the edit screen given by
 * Screens.openEdit and following new screens with Screens.next. They check that a thumbnail tap
 * changes the preview, that the text screen's result reaches the caption, and that saving writes a
 * PNG and opens the share screen.
 */
package com.welbevex.woomanshirtphotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.AdapterView;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class EditTextActivityTest {

    @Test
    public void thumbnailTapShowsThatSuit() throws Exception {
        Edit_Photo_Activity edit = Screens.openEdit();
        ((GridView) edit.findViewById(R.id.thumbnails)).getChildAt(1).performClick();
        // getCreatedFromResId tells which drawable the preview was set from; suit2 is the
        // thumbnail at index 1.
        assertEquals(R.drawable.suit2, shadowOf(edit.previewImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void textComesBackInItsFontAndColour() throws Exception {
        Edit_Photo_Activity edit = Screens.openEdit();
        edit.findViewById(R.id.text).performClick();
        // Takes the text screen that the edit screen started, so its views can be driven directly.
        Text_Activity text = Screens.next(edit, Text_Activity.class);
        text.textInput.setText("Hello");
        ((AdapterView<?>) text.findViewById(R.id.fonts)).performItemClick(null, 1, 1);
        ((AdapterView<?>) text.findViewById(R.id.colours)).performItemClick(null, 2, 2);
        text.findViewById(R.id.done).performClick();
        Intent result = shadowOf(text).getResultIntent();
        // Position 1 of the font list is the second asset path in Text_Activity.
        assertEquals("fonts/DejaVuSerif-Bold.ttf", result.getStringExtra("fontPath"));
        // Feeds the text screen's result code and intent into the edit screen's onActivityResult.
        shadowOf(edit).receiveResult(new Intent(edit, Text_Activity.class), shadowOf(text).getResultCode(), result);
        assertEquals("Hello", edit.captionView.getText().toString());
        // Position 2 of the colour grid is red, the third swatch.
        assertEquals(Color.RED, edit.captionView.getCurrentTextColor());
    }

    @Test
    public void saveWritesPngAndOpensShareScreen() throws Exception {
        Edit_Photo_Activity edit = Screens.openEdit();
        edit.findViewById(R.id.save).performClick();
        Share_Photo_Activity share = Screens.next(edit, Share_Photo_Activity.class);
        assertTrue(share.filePath.endsWith(".png"));
        // Pictures is the value of Environment.DIRECTORY_PICTURES, which continueAfterAd uses for
        // its folder.
        assertTrue(new File(share.filePath).getParentFile().equals(edit.getExternalFilesDir("Pictures")));
        // continueAfterAd sizes the bitmap by the picture view, so the decoded width is that
        // view's laid-out width, expected here to be 320.
        assertEquals(320, BitmapFactory.decodeFile(share.filePath).getWidth());
    }
}
