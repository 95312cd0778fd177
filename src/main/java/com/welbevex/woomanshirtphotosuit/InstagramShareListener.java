/*
 * Shares the saved image straight to the package named here, using SavedImageShareListener's
 * click.
 */
package com.welbevex.woomanshirtphotosuit;

class InstagramShareListener extends SavedImageShareListener {

    InstagramShareListener(Full_View_Saved_Image_Activity activity) {
        super(activity, "com.instagram.android");
    }
}
