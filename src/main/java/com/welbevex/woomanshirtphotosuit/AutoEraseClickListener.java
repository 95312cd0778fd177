/*
 * On click, switches the erase screen's shared static tool flags to auto-erase, moves the
 * highlight from the previously selected tool to the auto-erase layout, and makes the erase view
 * finish any stroke in progress.
 */
package com.welbevex.woomanshirtphotosuit;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Turns the auto-erase tool on and highlights l_auto_erase.
 */
class AutoEraseClickListener implements View.OnClickListener {
    final Erase_Photo_Background_Activity activity;

    AutoEraseClickListener(Erase_Photo_Background_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // EraseView.getCurrentMode reads only zoomMode and eraseMode; with both false it returns
        // 3, auto-erase.
        Erase_Photo_Background_Activity.zoomMode = false;
        Erase_Photo_Background_Activity.eraseMode = false;
        Erase_Photo_Background_Activity.drawMode = true;
        // The null check covers the first tool selection, when no layout has been highlighted yet.
        if (activity.selectedToolLayout != null) activity.selectedToolLayout.setBackgroundColor(Color.parseColor("#00ffffff"));
        activity.selectedToolLayout = activity.findViewById(R.id.l_auto_erase);
        activity.selectedToolLayout.setBackgroundColor(Color.parseColor("#673AB7"));
        // A pending erase stroke is applied here, so it is not carried over into auto-erase.
        activity.eraseView.updateEraseMode();
    }
}
