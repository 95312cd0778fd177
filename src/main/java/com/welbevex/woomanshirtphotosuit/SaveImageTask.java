package com.welbevex.woomanshirtphotosuit;

import android.graphics.Bitmap;

/**
 * Hands the erased picture, with its transparency, to the edit screen and opens it.
 */
class SaveImageTask implements Runnable {
    final Erase_Photo_Background_Activity activity;

    SaveImageTask(Erase_Photo_Background_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Erase_Photo_Background_Activity.sharedBitmap = activity.eraseView.bitmap.copy(Bitmap.Config.ARGB_8888, false);
        activity.progressDialog.dismiss();
        activity.editMode = 1;
        activity.showAdThenOpenEdit();
    }
}
