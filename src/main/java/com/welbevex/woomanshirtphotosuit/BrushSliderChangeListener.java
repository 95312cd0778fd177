package com.welbevex.woomanshirtphotosuit;

/**
 * The brush slider's listener once showSlider has shown it again: it sets the brush width too.
 */
class BrushSliderChangeListener extends BrushSizeChangeListener {

    BrushSliderChangeListener(Erase_Photo_Background_Activity activity) {
        super(activity);
    }
}
