/*
 * Stand-in for the image previewer, which no registry here serves: written from the app's calls.
 * start() shows the given image full screen, loaded by Glide; a tap closes it.
 */
package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImagePreview {
    private static final ImagePreview instance = new ImagePreview();
    private Context context;
    private String url;

    public static ImagePreview getInstance() {
        return instance;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setImage(String url) {
        this.url = url;
        return this;
    }

    /** A setting of the previewer's that the stand-in has no use for. */
    public ImagePreview H(boolean flag) {
        return this;
    }

    /** A setting of the previewer's that the stand-in has no use for. */
    public ImagePreview I(boolean flag) {
        return this;
    }

    /**
     * Shows a dialog, unlike ImagePreview, which opens its own preview activity.
     */
    public void start() {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(context);
        image.setContentDescription(url);
        image.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(image);
        Glide.with(context).load(url).into(image);
        dialog.show();
    }
}
