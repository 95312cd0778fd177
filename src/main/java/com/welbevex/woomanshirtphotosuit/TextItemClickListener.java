/*
 * Maps a tapped row to its adapter item, cast to Integer, and passes it to applySelection on the
 * text activity with the fixed second argument 1.
 */
package com.welbevex.woomanshirtphotosuit;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

class TextItemClickListener implements AdapterView.OnItemClickListener {
    final Text_Activity activity;

    final ListAdapter adapter;

    TextItemClickListener(Text_Activity activity, ListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View unusedView, int index, long unusedLong) {
        // Each adapter item must be an Integer, or the cast throws.
        activity.applySelection((Integer) this.adapter.getItem(index), 1);
    }
}
