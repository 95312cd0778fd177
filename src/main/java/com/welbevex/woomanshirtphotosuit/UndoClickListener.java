/*
 * Undoes the last erase step in the erase view; with no step saved, EraseView.moveStep returns and
 * the click has no effect.
 */
package com.welbevex.woomanshirtphotosuit;

import android.view.View;

class UndoClickListener implements View.OnClickListener {
    final Erase_Photo_Background_Activity activity;

    UndoClickListener(Erase_Photo_Background_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.eraseView.undo();
    }
}
