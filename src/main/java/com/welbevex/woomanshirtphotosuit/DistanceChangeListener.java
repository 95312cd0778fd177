package com.welbevex.woomanshirtphotosuit;

import android.widget.SeekBar;

class DistanceChangeListener implements SeekBar.OnSeekBarChangeListener {
    final Erase_Photo_Background_Activity activity;

    DistanceChangeListener(Erase_Photo_Background_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.eraseView.distance = progress;
        activity.eraseView.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
