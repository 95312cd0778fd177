package com.welbevex.woomanshirtphotosuit;

/**
 * The erase screen's banner listener; a closed banner needs no action.
 */
class BannerAdListener extends com.google.android.gms.ads.b_2 {
    final Erase_Photo_Background_Activity activity;

    BannerAdListener(Erase_Photo_Background_Activity activity) {
        this.activity = activity;
    }
}
