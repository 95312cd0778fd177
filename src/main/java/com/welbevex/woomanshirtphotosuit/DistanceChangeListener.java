package com.welbevex.woomanshirtphotosuit;

import android.widget.SeekBar;

/**
 * Sets the distance from its slider; the touch tracking is BrushSizeChangeListener's.
 */
class DistanceChangeListener extends BrushSizeChangeListener {

    DistanceChangeListener(Erase_Photo_Background_Activity activity) {
        super(activity);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.eraseView.distance = progress;
        activity.eraseView.invalidate();
    }
}
