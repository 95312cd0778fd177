package c.a.a;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for an image-loading library: i_2.a(context).a(resId).a(view) puts that drawable into
 * the view.
 */
public class i_2 {
    Integer resId;

    public static i_2 a(Context context) {
        return new i_2();
    }

    public i_2 a(Integer resId) {
        this.resId = resId;
        return this;
    }

    public void a(ImageView view) {
        view.setImageResource(resId);
    }
}
