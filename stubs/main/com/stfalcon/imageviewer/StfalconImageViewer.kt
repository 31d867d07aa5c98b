// Stand-in for the StfalconImageViewer library (served by no registry here): a plain full-screen dialog
// that shows the image at the start position through the caller's loader; only the members the app calls.
package com.stfalcon.imageviewer

import android.app.Dialog
import android.content.Context
import android.widget.ImageView

class StfalconImageViewer<T> private constructor(private val dialog: Dialog) {

    class Builder<T>(
        private val context: Context,
        private val images: List<T>,
        private val imageLoader: (ImageView, T) -> Unit
    ) {
        private var startPosition = 0

        fun withStartPosition(position: Int): Builder<T> = apply { startPosition = position }

        fun show(): StfalconImageViewer<T> {
            val view = ImageView(context)
            images.getOrNull(startPosition)?.let { imageLoader(view, it) }
            val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
            dialog.setContentView(view)
            dialog.show()
            return StfalconImageViewer(dialog)
        }
    }
}
