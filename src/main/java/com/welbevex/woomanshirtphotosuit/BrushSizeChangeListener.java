/*
 * Copies the slider's progress into the erase view's brush width and redraws, so the ring and
 * pending stroke show the new size at once; DistanceChangeListener and ThresholdChangeListener
 * subclass it for their own fields.
 */
package com.welbevex.woomanshirtphotosuit;

import android.widget.SeekBar;

/**
 * Sets the brush width from the slider.
 */
class BrushSizeChangeListener implements SeekBar.OnSeekBarChangeListener {
    final Erase_Photo_Background_Activity activity;

    BrushSizeChangeListener(Erase_Photo_Background_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The width is in screen pixels; EraseView divides it by its zoom scale when erasing.
        activity.eraseView.brushWidth = progress;
        activity.eraseView.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
