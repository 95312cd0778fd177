/*
 * Shows the bitmap left in Erase_Photo_Background_Activity.sharedBitmap over a suit chosen from a
 * three-item thumbnail grid, with a caption filled from Text_Activity's result. Saving goes
 * through handleViewClick, which either hands off to the interstitial ad or goes straight to
 * continueAfterAd. continueAfterAd renders the whole picture view into a PNG in the app's external
 * pictures folder and opens Share_Photo_Activity with that file's path.
 */
package com.welbevex.woomanshirtphotosuit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * Puts the erased photo over a suit picked from the thumbnails, with an optional text, and saves
 * the picture for the share screen.
 */
public class Edit_Photo_Activity extends Activity {

    /**
     * Starts as the first of the three thumbnails, set in onCreate before any tap.
     */
    ThumbnailItem selectedThumbnail;
    ImageView previewImage;
    TextView captionView;
    private InterstitialAd interstitialAd;

    /**
     * Adapter for the suit grid; each cell shows its item's resId drawable.
     */
    static class ThumbnailAdapter extends ArrayAdapter<ThumbnailItem> {
        final Edit_Photo_Activity activity;
        final List<ThumbnailItem> thumbnails;

        ThumbnailAdapter(Edit_Photo_Activity activity, List<ThumbnailItem> thumbnails) {
            // Layout resource 0 is never inflated, because getView is overridden and builds its
            // own view.
            super(activity, 0, thumbnails);
            this.activity = activity;
            this.thumbnails = thumbnails;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new ImageView is built on every call; convertView is not reused.
            ImageView view = new ImageView(activity);
            view.setImageResource(thumbnails.get(position).resId);
            // The listener gets the adapter and the position, so it can look up which item was
            // tapped.
            view.setOnClickListener(new ThumbnailClickListener(this, position));
            return view;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_photo);
        previewImage = findViewById(R.id.preview);
        captionView = findViewById(R.id.caption);
        ((ImageView) findViewById(R.id.photo)).setImageBitmap(Erase_Photo_Background_Activity.sharedBitmap);

        // Each suit drawable is paired with a colour; the first pair is the selection before any
        // tap.
        List<ThumbnailItem> thumbnails = Arrays.asList(new ThumbnailItem(R.drawable.suit1, Color.BLUE),
                new ThumbnailItem(R.drawable.suit2, Color.RED), new ThumbnailItem(R.drawable.suit3, Color.GREEN));
        selectedThumbnail = thumbnails.get(0);
        ((GridView) findViewById(R.id.thumbnails)).setAdapter(new ThumbnailAdapter(this, thumbnails));
        findViewById(R.id.save).setOnClickListener(new EditClickListener(this));

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        interstitialAd.a(new AdCloseListener(this));
        // The ad starts loading in onCreate, before the save button can be pressed.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void openText(View view) {
        // Request code 1; onActivityResult below checks only the result code, not this code.
        startActivityForResult(new Intent(this, Text_Activity.class), 1);
    }

    /**
     * Shows the text from the text screen in its font and colour.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled text screen leaves the caption unchanged, and data is read only after
        // RESULT_OK.
        if (resultCode != RESULT_OK) return;
        captionView.setText(data.getStringExtra("text"));
        // Falls back to black when the color extra is missing.
        captionView.setTextColor(data.getIntExtra("color", Color.BLACK));
        String fontPath = data.getStringExtra("fontPath");
        // Without a font path, as when no font was tapped, the caption keeps its current typeface.
        if (fontPath != null) captionView.setTypeface(Typeface.createFromAsset(getAssets(), fontPath));
    }

    final void handleViewClick() {
        // Branches on the ad's b(); when it is false the picture is saved and shared at once
        // through continueAfterAd.
        if (interstitialAd.b()) {
            interstitialAd.d();
        } else {
            continueAfterAd();
        }
    }

    /**
     * Draws the picture (suit, photo and text) into a PNG file and opens the share screen with it.
     */
    final void continueAfterAd() {
        View picture = findViewById(R.id.picture);
        // The bitmap takes the picture view's laid-out size, so the view must already be measured;
        // a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
        picture.draw(new Canvas(bitmap));
        // A millisecond timestamp in the name keeps successive saves from overwriting each other.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "photo_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG keeps the transparency; as a lossless format it ignores the quality value 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            // On a write failure the share screen is not opened.
            return;
        }
        // The "filepath" key is the one Share_Photo_Activity.onCreate reads.
        startActivity(new Intent(this, Share_Photo_Activity.class).putExtra("filepath", file.getAbsolutePath()));
    }
}
