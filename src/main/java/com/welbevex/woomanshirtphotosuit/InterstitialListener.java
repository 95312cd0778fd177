package com.welbevex.woomanshirtphotosuit;

/**
 * Opens the edit screen once the interstitial ad is closed.
 */
class InterstitialListener extends com.google.android.gms.ads.b_2 {
    final Erase_Photo_Background_Activity activity;

    InterstitialListener(Erase_Photo_Background_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.openEditActivity();
    }
}
