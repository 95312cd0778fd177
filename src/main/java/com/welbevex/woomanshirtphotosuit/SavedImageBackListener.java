/*
 * Sends a click on the full view's back button to that activity's onBackPressed, the same handler
 * the system back key calls.
 */
package com.welbevex.woomanshirtphotosuit;

import android.view.View;

class SavedImageBackListener implements View.OnClickListener {
    final Full_View_Saved_Image_Activity activity;

    SavedImageBackListener(Full_View_Saved_Image_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
