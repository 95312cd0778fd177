/*
 * On a font list tap, stores the chosen asset path in the text activity's fontPath, loads that
 * Typeface from assets and applies it to the text input.
 */
package com.welbevex.woomanshirtphotosuit;

import android.graphics.Typeface;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;

import com.welbevex.woomanshirtphotosuit.text.FontAdapter;

class FontClickListener implements AdapterView.OnItemClickListener {
    final Text_Activity activity;

    final FontAdapter fontAdapter;

    FontClickListener(Text_Activity activity, FontAdapter adapter) {
        this.activity = activity;
        fontAdapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View unusedView, int index, long unusedLong) {
        activity.fontPath = (String) fontAdapter.getItem(index);
        // The text is read before the typeface changes and set again afterwards; invalidate then
        // requests a redraw in the new face. createFromAsset throws if the path names no asset,
        // and by then fontPath has already changed.
        Editable textEditable = activity.textInput.getText();
        activity.textInput.setTypeface(Typeface.createFromAsset(activity.getAssets(), activity.fontPath));
        activity.textInput.setText(textEditable);
        activity.textInput.invalidate();
    }
}
