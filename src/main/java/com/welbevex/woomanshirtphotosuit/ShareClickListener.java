package com.welbevex.woomanshirtphotosuit;

import android.annotation.TargetApi;
import android.view.View;

/**
 * Forwards each click, with the clicked view, to Share_Photo_Activity through access$100.
 */
class ShareClickListener implements android.view.View.OnClickListener {
    final Share_Photo_Activity activity;

    ShareClickListener(Share_Photo_Activity activity) {
        this.activity = activity;
    }

    @Override
    @TargetApi(19)
    public void onClick(View abuttonClicked) {
        Share_Photo_Activity.access$100(activity, abuttonClicked);
    }
}
