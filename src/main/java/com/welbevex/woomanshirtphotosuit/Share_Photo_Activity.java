package com.welbevex.woomanshirtphotosuit;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Shows the saved picture with share, WhatsApp, Instagram, Facebook and home buttons; a tap on the
 * picture opens it full screen.
 */
public class Share_Photo_Activity extends Activity {

    String filePath;

    /**
     * Acts on a click of one of this screen's views.
     */
    static void handleClick(Share_Photo_Activity activity, View view) {
        switch (view.getId()) {
            case R.id.share:
                shareImage(activity, activity.filePath, null);
                break;
            case R.id.whatsapp:
                shareImage(activity, activity.filePath, "com.whatsapp");
                break;
            case R.id.instagram:
                shareImage(activity, activity.filePath, "com.instagram.android");
                break;
            case R.id.facebook:
                shareImage(activity, activity.filePath, "com.facebook.katana");
                break;
            case R.id.home:
                activity.startActivity(new Intent(activity, Start_Activity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            case R.id.image:
                activity.startActivity(new Intent(activity, Full_View_Saved_Image_Activity.class).putExtra("filepath", activity.filePath));
                break;
        }
    }

    /**
     * Sends the PNG file as a content uri to the app of packageName, or through a chooser when it
     * is null. An app that is not installed gets a short message.
     */
    static void shareImage(Activity activity, String filePath, String packageName) {
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(filePath));
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(packageName == null ? Intent.createChooser(intent, "Share") : intent.setPackage(packageName));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "App not installed", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_photo);
        filePath = getIntent().getStringExtra("filepath");
        ((ImageView) findViewById(R.id.image)).setImageBitmap(BitmapFactory.decodeFile(filePath));
        for (int id : new int[]{R.id.image, R.id.share, R.id.whatsapp, R.id.instagram, R.id.facebook, R.id.home}) {
            findViewById(id).setOnClickListener(new ShareClickListener(this));
        }
    }
}
