/*
 * Registers how the Cast framework is set up for this app: the receiver app id comes from a string
 * resource, and an already-running receiver app is relaunched on connect. Both the media
 * notification and the expanded controller open ExpandedControlsActivity. Images for Cast media UI
 * are chosen by the nested picker from the item's metadata. No session providers beyond the Cast
 * one are added.
 */
package uz.i_tv.player.cast

import android.content.Context
import com.google.android.gms.cast.LaunchOptions
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.ImageHints
import com.google.android.gms.cast.framework.media.ImagePicker
import com.google.android.gms.cast.framework.media.NotificationOptions
import com.google.android.gms.common.images.WebImage
import uz.i_tv.core.cast.ExpandedControlsActivity
import uz.i_tv.player.R

@Suppress("unused")
class CastOptionsProvider : OptionsProvider {
    override fun getCastOptions(context: Context): CastOptions {
        val notificationOptions = NotificationOptions.Builder()
            .setTargetActivityClassName(ExpandedControlsActivity::class.java.name)
            .build()
        val mediaOptions = CastMediaOptions.Builder()
            .setImagePicker(NotificationImagePicker())
            .setNotificationOptions(notificationOptions)
            .setExpandedControllerActivityClassName(ExpandedControlsActivity::class.java.name)
            .build()
        // Relaunch-if-running makes the receiver app restart even when it is already running on
        // the device.
        val launchOptions = LaunchOptions.Builder()
            .setRelaunchIfRunning(true)
            .build()
        return CastOptions.Builder()
            .setLaunchOptions(launchOptions)
            .setReceiverApplicationId(context.getString(R.string.app_id))
            .setCastMediaOptions(mediaOptions)
            .build()
    }

    /**
     * Returning null adds no extra session providers, so only Cast sessions are offered.
     */
    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? = null

    // Uses the first image for hint type 0 (or when only one exists), otherwise the second.
    private class NotificationImagePicker : ImagePicker() {
        override fun onPickImage(
            mediaMetadata: MediaMetadata?,
            imageHints: ImageHints
        ): WebImage? {
            val type = imageHints.type

            // The metadata is taken as non-null; a null value throws here rather than returning
            // null.
            if (!mediaMetadata!!.hasImages()) {
                return null
            }

            val images = mediaMetadata.images

            // For example, with three images and hint type 2, images[1] is returned; with hint
            // type 0 it is images[0]; with one image, that image is returned for any type.
            return if (images.size == 1) {
                images[0]
            } else {
                if (type == 0) {
                    images[0]
                } else {
                    images[1]
                }
            }
        }
    }
}
