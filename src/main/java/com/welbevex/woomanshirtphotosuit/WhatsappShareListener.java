/*
 * Shares the saved image straight to the package named here, through SavedImageShareListener.
 */
package com.welbevex.woomanshirtphotosuit;

class WhatsappShareListener extends SavedImageShareListener {

    WhatsappShareListener(Full_View_Saved_Image_Activity activity) {
        super(activity, "com.whatsapp");
    }
}
