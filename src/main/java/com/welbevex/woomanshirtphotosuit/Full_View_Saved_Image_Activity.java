/*
 * Shows one saved image full screen. onCreate reads the filepath extra, decodes that file and
 * displays it, then gives back, share, delete and the three social buttons to listener classes
 * that each hold this activity. filePath is public, so those listeners can read the path being
 * shown. A banner ad loads at the end of onCreate with SavedImageAdListener attached.
 */
package com.welbevex.woomanshirtphotosuit;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Full_View_Saved_Image_Activity extends Activity {

    ImageView mainImageView;
    ImageView shareButton;
    ImageView deleteButton;
    ImageView backButton;

    ImageView whatsappButton;
    ImageView instaButton;
    ImageView facebookButton;
    RelativeLayout whatsappLayout;
    RelativeLayout instaLayout;
    RelativeLayout facebookLayout;
    AdView adView;
    /**
     * Starts as a single space and is replaced in onCreate by the filepath extra, which is null
     * when the intent lacks that extra.
     */
    public String filePath = " ";


    @Override
    public void onBackPressed() {
        try {
            // super.onBackPressed is not called; finish alone closes the screen.
            finish();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (StackOverflowError e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_screen_activity);

        mainImageView = findViewById(R.id.iv_image);
        shareButton = findViewById(R.id.btnshare);
        deleteButton = findViewById(R.id.btndelete);
        whatsappButton = findViewById(R.id.whtasapp);
        instaButton = findViewById(R.id.insta);
        facebookButton = findViewById(R.id.facebook);
        whatsappLayout = findViewById(R.id.btnwhtasapp);
        instaLayout = findViewById(R.id.btninstra);
        facebookLayout = findViewById(R.id.btnFacebook);

        // If the path is missing or unreadable, decodeFile returns null and no image is shown.
        filePath = getIntent().getStringExtra("filepath");

        // decoded bitmaps are immutable, so a mutable copy is shown
        Bitmap image = BitmapFactory.decodeFile(filePath);
        // Without the null check, copy would throw on a file that failed to decode.
        mainImageView.setImageBitmap(image == null ? null : image.copy(Bitmap.Config.ARGB_8888, true));

        backButton = findViewById(R.id.preback);
        // Back and delete each get their own listener class, and so does each social share button.
        backButton.setOnClickListener(new SavedImageBackListener(this));
        shareButton.setOnClickListener(new SavedImageShareListener(this));
        deleteButton.setOnClickListener(new SavedImageDeleteListener(this));
        whatsappButton.setOnClickListener(new WhatsappShareListener(this));

        instaButton.setOnClickListener(new InstagramShareListener(this));
        facebookButton.setOnClickListener(new FacebookShareListener(this));

        adView = findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        adView.setAdListener(new SavedImageAdListener(this));
    }
}
