/*
 * Each listener is bound to one thumbnail index. A click records that item as the activity's
 * selectedThumbnail, then passes its resId through the i_2 call chain with previewImage as the
 * final argument.
 */
package com.welbevex.woomanshirtphotosuit;

import android.view.View;

import c.a.a.i_2;

class ThumbnailClickListener implements android.view.View.OnClickListener {
    final int index;

    final Edit_Photo_Activity.ThumbnailAdapter holder;

    ThumbnailClickListener(Edit_Photo_Activity.ThumbnailAdapter holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        holder.activity.selectedThumbnail = holder.thumbnails.get(index);

        i_2.a(holder.activity).a(holder.activity.selectedThumbnail.resId).a(holder.activity.previewImage);
    }
}
