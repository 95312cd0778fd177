/*
 * Ad listener whose a() callback hands control back to the edit photo activity through
 * continueAfterAd.
 */
package com.welbevex.woomanshirtphotosuit;

class AdCloseListener extends com.google.android.gms.ads.b_2 {
    final Edit_Photo_Activity activity;

    AdCloseListener(Edit_Photo_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.continueAfterAd();
    }
}
