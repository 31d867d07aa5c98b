/*
 * Stateless helpers that turn views into bitmaps, recolor bitmaps, load remote images through
 * Fresco and follow HTTP redirects. The redirect helper does blocking network I/O on the calling
 * thread, so Android requires it to run off the main thread.
 */
package uz.i_tv.core_old.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import res.R

object Util {

    /**
     * The width and height defaults are read when the call is made, so before layout they are zero
     * and get replaced by the measured size once layout happens.
     */
    fun blurContent(
        context: Context,
        destinationView: View,
        backgroundContent: View,
        width: Int = backgroundContent.width,
        height: Int = backgroundContent.height,
        @ColorRes tintColor: Int = R.color.blur_tint,
        blurRadius: Float = 24f
    ) {
        if (backgroundContent.width > 0) {
            val bitmap = BlurHelper.blur(backgroundContent, width, height, tintColor, blurRadius)
            destinationView.background = BitmapDrawable(context.resources, bitmap)
        } else {
            val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Global layout can fire several times, so the listener stays registered until
                    // the view has a positive width.
                    if (backgroundContent.width <= 0) return
                    backgroundContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // Called before layout with defaults, width is 0, so a view later laid out
                    // 1080 pixels wide gives w = 1080.
                    val w = if (width > 0) width else backgroundContent.width
                    val h = if (height > 0) height else backgroundContent.height
                    val bitmap = BlurHelper.blur(backgroundContent, w, h, tintColor, blurRadius)
                    destinationView.background = BitmapDrawable(context.resources, bitmap)
                }
            }

            // The listener removes itself once the view has been laid out and blurred.
            backgroundContent.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        }
    }

    /**
     * Recolors the bitmap in place; context must be non-null, or the !! throws
     * NullPointerException.
     */
    fun tintBitmap(outputBitmap: Bitmap, context: Context?, @ColorRes tintColor: Int) {
        val canvas = Canvas(outputBitmap)
        val paint = Paint()
        paint.flags = Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
        val color: Int = ResourcesCompat.getColor(
            context!!.resources,
            tintColor,
            context.resources.newTheme()
        )
        // SRC_ATOP paints the tint only where the bitmap already has alpha, so transparent areas
        // stay transparent when it is drawn back over itself.
        val mode = PorterDuff.Mode.SRC_ATOP
        paint.colorFilter = PorterDuffColorFilter(color, mode)
        canvas.drawBitmap(outputBitmap, 0f, 0f, paint)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun resolveRedirects(url: String): String {
        val url1 = url
        val connection = URL(url1).openConnection() as HttpURLConnection
        // Turning off automatic redirects lets the code see each 301 or 302 status itself.
        connection.instanceFollowRedirects = false
        try {
            connection.connect()
            // For an error status such as 404, opening the input stream throws an IOException,
            // which reaches the caller.
            connection.inputStream.close()

            if (connection.responseCode == HttpURLConnection.HTTP_MOVED_PERM
                || connection.responseCode == HttpURLConnection.HTTP_MOVED_TEMP
            ) {
                val redirectUrl = connection.getHeaderField("Location")
                // Recurses until a response is not 301 or 302: for example, a 302 from a to b and
                // then a 200 from b returns b.
                return resolveRedirects(redirectUrl)
            }
            return url1
        } finally {
            connection.disconnect()
        }
    }

    /**
     * The Long is narrowed to Int and integer division drops the remainder, so 90500 becomes 90.
     */
    @JvmStatic
    fun millisToSeconds(millis: Long) = (millis.toInt() / 1000)


    @JvmStatic
    fun loadImageInto(view: SimpleDraweeView?, imageUrl: String?) {
        if (view == null) return

        if (view.context != null) {
            // The placeholder color is set before the URL is checked, so a null URL still leaves
            // the placeholder showing.
            view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.image_placeholder))
        }

        if (imageUrl == null) {
            view.controller = null
            return
        }

        val imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl))
            .A(true)
            .build()
        val controller = Fresco.newDraweeControllerBuilder()
            .A(imageRequest)
            .setOldController(view.controller)
            .build()

        view.controller = controller
    }

    /**
     * width and height must be positive, because Bitmap.createBitmap throws for zero sizes.
     */
    fun captureView(v: View, width: Int, height: Int): Bitmap {
        val b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)
        v.draw(c)
        return b
    }
}
