/*
 * Asks the system content picker for any image, decodes it into the static
 * ThumbnailItem.cachedBitmap, and passes its uri as the image_Uri extra to
 * Erase_Photo_Background_Activity.
 */
package com.welbevex.woomanshirtphotosuit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * The launcher: picks a photo and opens the erase screen with it.
 */
public class Start_Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
    }

    public void choosePhoto(View view) {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
    }

    // the erase screen reads the picked image from ThumbnailItem.cachedBitmap
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns before data is read, since data can be null then.
        if (resultCode != RESULT_OK) return;
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            // decodeStream returns null for content it cannot decode; that null is stored and the
            // erase screen is still opened.
            ThumbnailItem.cachedBitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            // A failure to open or close the stream skips the erase screen.
            return;
        }
        startActivity(new Intent(this, Erase_Photo_Background_Activity.class).putExtra("image_Uri", data.getData().toString()));
    }
}
