/*
 * Redoes the last undone erase step in the erase view; with nothing to redo, EraseView.moveStep
 * returns and the click has no effect.
 */
package com.welbevex.woomanshirtphotosuit;

import android.view.View;

class RedoClickListener implements View.OnClickListener {
    final Erase_Photo_Background_Activity activity;

    RedoClickListener(Erase_Photo_Background_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.eraseView.redo();
    }
}
