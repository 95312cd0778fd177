package com.welbevex.woomanshirtphotosuit;

import android.widget.SeekBar;

/**
 * Sets the threshold from its slider; the touch tracking is BrushSizeChangeListener's.
 */
class ThresholdChangeListener extends BrushSizeChangeListener {

    ThresholdChangeListener(Erase_Photo_Background_Activity activity) {
        super(activity);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.eraseView.threshold = progress;
        activity.eraseView.invalidate();
    }
}
