package com.welbevex.woomanshirtphotosuit;

/**
 * The full view's banner listener; a closed banner needs no action.
 */
class SavedImageAdListener extends com.google.android.gms.ads.b_2 {
    final Full_View_Saved_Image_Activity activity;

    SavedImageAdListener(Full_View_Saved_Image_Activity activity) {
        this.activity = activity;
    }
}
