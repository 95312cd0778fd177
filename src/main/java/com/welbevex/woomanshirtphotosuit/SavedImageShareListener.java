package com.welbevex.woomanshirtphotosuit;

import android.view.View;

/**
 * Shares the saved image through a chooser, or to the app of packageName when one is set.
 */
class SavedImageShareListener implements View.OnClickListener {
    final Full_View_Saved_Image_Activity activity;
    final String packageName;

    SavedImageShareListener(Full_View_Saved_Image_Activity activity) {
        this(activity, null);
    }

    SavedImageShareListener(Full_View_Saved_Image_Activity activity, String packageName) {
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public void onClick(View view) {
        Share_Photo_Activity.shareImage(activity, activity.filePath, packageName);
    }
}
