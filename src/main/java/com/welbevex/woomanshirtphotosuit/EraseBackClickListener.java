/*
 * Sends a click on the erase screen's back button to the activity's onBackPressed, the same
 * handler the system back key calls.
 */
package com.welbevex.woomanshirtphotosuit;

import android.view.View;

class EraseBackClickListener implements View.OnClickListener {
    final Erase_Photo_Background_Activity activity;

    EraseBackClickListener(Erase_Photo_Background_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
