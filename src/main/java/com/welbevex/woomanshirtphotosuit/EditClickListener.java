/*
 * Click listener that ignores which view was clicked and calls handleViewClick on the edit photo
 * activity it holds.
 */
package com.welbevex.woomanshirtphotosuit;

import android.view.View;

class EditClickListener implements View.OnClickListener {
    final Edit_Photo_Activity activity;

    EditClickListener(Edit_Photo_Activity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View view) {
        activity.handleViewClick();
    }
}
