/*
 * Stand-in for the image previewer, which no registry here serves: written from the app's calls.
 * J() shows the given image full screen, loaded by Glide; a tap closes it.
 */
package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class a {
    private static final a instance = new a();
    private Context context;
    private String url;

    public static a l() {
        return instance;
    }

    public a F(Context context) {
        this.context = context;
        return this;
    }

    public a G(String url) {
        this.url = url;
        return this;
    }

    /** A setting of the previewer's that the stand-in has no use for. */
    public a H(boolean flag) {
        return this;
    }

    /** A setting of the previewer's that the stand-in has no use for. */
    public a I(boolean flag) {
        return this;
    }

    public void J() {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(context);
        image.setContentDescription(url);
        image.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(image);
        Glide.with(context).load(url).into(image);
        dialog.show();
    }
}
