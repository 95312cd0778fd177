package com.welbevex.woomanshirtphotosuit;

import android.annotation.TargetApi;
import android.view.View;

/**
 * Forwards each click, with the clicked view, to Share_Photo_Activity through handleClick.
 */
class ShareClickListener implements android.view.View.OnClickListener {
    final Share_Photo_Activity activity;

    ShareClickListener(Share_Photo_Activity activity) {
        this.activity = activity;
    }

    @Override
    @TargetApi(19)
    public void onClick(View view) {
        Share_Photo_Activity.handleClick(activity, view);
    }
}
