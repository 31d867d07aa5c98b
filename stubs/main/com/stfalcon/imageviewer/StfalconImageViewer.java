// Stand-in for the StfalconImageViewer library (no registry here serves it): shows the image at the
// start position in a plain full-screen dialog; no paging or zoom.
package com.stfalcon.imageviewer;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import com.stfalcon.imageviewer.loader.ImageLoader;
import java.util.List;

public class StfalconImageViewer<T> {
    private final Dialog dialog;

    private StfalconImageViewer(Dialog dialog) {
        this.dialog = dialog;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder<T> {
        private final Context context;
        private final List<T> images;
        private final ImageLoader<T> imageLoader;
        private int startPosition;

        public Builder(Context context, List<T> images, ImageLoader<T> imageLoader) {
            this.context = context;
            this.images = images;
            this.imageLoader = imageLoader;
        }

        public Builder<T> withStartPosition(int position) {
            startPosition = position;
            return this;
        }

        /**
         * With an empty image list this stub still opens a blank full-screen dialog; the library
         * instead logs a warning and shows nothing.
         */
        public StfalconImageViewer<T> show() {
            Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            ImageView view = new ImageView(context);
            if (startPosition >= 0 && startPosition < images.size()) {
                imageLoader.loadImage(view, images.get(startPosition));
            }
            view.setOnClickListener(v -> dialog.dismiss());
            dialog.setContentView(view);
            dialog.show();
            return new StfalconImageViewer<>(dialog);
        }
    }
}
