/*
 * Array-backed list whose rows are the default simple_list_item_1 TextViews, each shown in the
 * typeface loaded from the asset path it displays.
 */
package com.welbevex.woomanshirtphotosuit.text;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Lists font paths under the assets folder, each shown in its own typeface.
 */
public class FontAdapter extends ArrayAdapter<String> {

    public FontAdapter(Context context, String[] fontPaths) {
        super(context, android.R.layout.simple_list_item_1, fontPaths);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        // A typeface is created from assets on every getView call, recycled rows included; a path
        // missing from assets makes createFromAsset throw.
        view.setTypeface(Typeface.createFromAsset(getContext().getAssets(), getItem(position)));
        return view;
    }
}
