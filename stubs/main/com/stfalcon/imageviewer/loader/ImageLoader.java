// Stand-in for the StfalconImageViewer library (no registry here serves it): the image loader callback.
package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

public interface ImageLoader<T> {
    void loadImage(ImageView imageView, T image);
}
