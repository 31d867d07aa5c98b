/*
 * Shows a list of items in an ImageViewerDialog: Builder wraps the list and image loader in a
 * config object, optional setStartPosition passes a value to config.n, and build creates the
 * viewer, whose constructor creates the dialog at once. Builder and every viewer it builds share
 * that one config object.
 */
package app.viewer;

import android.content.Context;
import android.util.Log;

import com.example.imageviewer.viewer.dialog.ImageViewerDialog;

import java.util.List;

public class ImageViewer<T> {

    private ImageViewerDialog<T> dialog;
    private e2.a_2<T> config;
    private Context context;

    protected ImageViewer(Context context, e2.a_2<T> config) {
        this.context = context;
        this.config = config;
        dialog = new ImageViewerDialog<>(context, config);
    }

    public void show(boolean showImmediately) {
        // When config.f() is empty, the dialog is skipped and only a warning is logged, tagged
        // with the string resolved from EmptyListMessageId.
        if (!config.f().isEmpty()) {
            dialog.l(showImmediately);
        } else {
            Log.w(context.getString(EmptyListMessageId.messageId),
                    "Images list cannot be empty! Viewer ignored.");
        }
    }

    public static class Builder<T> {
        private e2.a_2<T> config;
        private Context context;

        public Builder(Context context, List<T> list, c2.a_2<T> imageLoader) {
            this.context = context;
            config = new e2.a_2<>(list, imageLoader);
        }

        public ImageViewer<T> build() {
            return new ImageViewer<>(context, config);
        }

        public ImageViewer<T> show() {
            return showImmediately(true);
        }

        /**
         * show() is this call with true; each call builds a new viewer over the same config.
         */
        public ImageViewer<T> showImmediately(boolean showImmediately) {
            ImageViewer<T> imageViewer = build();
            imageViewer.show(showImmediately);

            return imageViewer;
        }

        public Builder<T> setStartPosition(int startPosition) {
            config.n(startPosition);
            return this;
        }
    }
}
