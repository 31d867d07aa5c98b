/*
 * Shows the details of one notification in a dialog. The notification's id comes from the fragment
 * arguments. setupViews reads that id, asks NotificationsVM to load the notification, and binds
 * each value posted to notificationLiveData into the text fields, the image and the share button.
 * The binding is set in onCreateView, and both setupViews and bindNotification use it, so the view
 * has to be created before either of them runs.
 */
package uz.i_tv.player.ui.notifications

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.load
import coil.target.Target
import app.ui.binding.NotificationInfoBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseDialogFragment
import uz.i_tv.core.model.NotificationsDataModel
import uz.i_tv.player.R

class NotificationsInfoFragment : BaseDialogFragment() {
    private lateinit var binding: NotificationInfoBinding
    private val vm: NotificationsVM by viewModel()
    private var notificationId: Int = -1

    @SuppressLint("NewApi")
    override fun setupViews() {
        // The default of -1 only applies when the key is missing; if the arguments bundle itself
        // is null, the non-null assertion throws.
        notificationId = arguments?.getInt("notification_id", -1)!!
        setDialogLayout(1)
        binding.backButton.setOnClickListener {
            dismiss()
        }
        // The load is started before the observer is attached; the result is posted
        // asynchronously, so it reaches the observer registered on the next line.
        vm.loadNotification(notificationId)
        // The observer is tied to viewLifecycleOwner, so it stops receiving values once the
        // dialog's view is destroyed.
        vm.notificationLiveData.observe(viewLifecycleOwner) {
            bindNotification(it)
        }
    }

    private fun bindNotification(notification: NotificationsDataModel?) {
        // A null value leaves the views exactly as they were.
        notification ?: return
        binding.notificationDate.text = notification.createdAt
        binding.notificationText.text = notification.notificationText
        binding.notificationTitle.text = notification.notificationTitle
        binding.viewCountText.text = notification.viewCounts
        binding.notificationImage.load(notification.files.imageUrl) {
            // The placeholder is shown while loading and when loading fails
            target(object : Target {
                override fun onStart(placeholder: Drawable?) {
                    super.onStart(placeholder)
                    binding.notificationImage.setImageResource(
                        R.drawable.notification_photo_placeholder
                    )
                }

                override fun onError(error: Drawable?) {
                    super.onError(error)
                    binding.notificationImage.setImageResource(
                        R.drawable.notification_photo_placeholder
                    )
                }

                // With a custom target, Coil does not set the image on the view by itself, so the
                // loaded drawable has to be applied here.
                override fun onSuccess(result: Drawable) {
                    super.onSuccess(result)
                    binding.notificationImage.setImageDrawable(result)
                }
            })
        }
        // Each bind replaces the click listener, so sharing always uses the shareUrl of the
        // notification bound most recently.
        binding.shareButton.setOnClickListener {
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, notification.shareUrl)
                type = "text/plain"
            }

            // The null title shows the chooser without a heading, and the user picks the app to
            // share to.
            val shareIntent = Intent.createChooser(sendIntent, null)
            startActivity(shareIntent)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NotificationInfoBinding.inflate(inflater, container, false)
        return binding.root
    }
}
