/*
 * Click handler for the full view's delete button; it acts on the activity's filePath field.
 */
package com.welbevex.woomanshirtphotosuit;

import android.view.View;

import java.io.File;

/**
 * Deletes the saved image file and closes the screen.
 */
class SavedImageDeleteListener implements View.OnClickListener {
    final Full_View_Saved_Image_Activity activity;

    SavedImageDeleteListener(Full_View_Saved_Image_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The result of delete is not checked, so the screen closes whether or not the file was
        // removed.
        new File(activity.filePath).delete();
        activity.finish();
    }
}
