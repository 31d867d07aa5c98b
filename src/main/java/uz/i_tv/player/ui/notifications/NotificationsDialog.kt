/*
 * Shows one notification in a bottom sheet. Once the view exists, it asks NotificationsVM to load
 * the entry for the given page, then observes notificationLiveData and fills in the date, text,
 * title and view count. The image is fetched with Coil through a custom Target that shows a
 * placeholder while loading and on failure, and the loaded drawable on success. A null value from
 * the LiveData leaves the views as they are.
 */
package uz.i_tv.player.ui.notifications

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.Coil
import coil.request.ImageRequest
import coil.target.Target
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.FragmentNotificationsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.player.R

class NotificationsDialog(page: Int = 0) : BottomSheetDialogFragment() {
    /**
     * Copied from the constructor argument and 0 when none is given; it is the only input passed
     * to loadNotification.
     */
    private var page = 0

    init {
        this.page = page
    }

    private lateinit var binding: FragmentNotificationsBinding
    private val viewModel: NotificationsVM by viewModel()

    override fun getTheme(): Int = R.style.BottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNotificationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.setOnClickListener { }

        // The load is requested before the observer is attached; the observer still gets the
        // result because LiveData hands its latest value to a newly active observer.
        viewModel.loadNotification(this.page)
        viewModel.notificationLiveData.observe(viewLifecycleOwner) { item ->
            item?.let {
                binding.date.text = it.createdAt
                binding.text.text = it.notificationText
                binding.title.text = it.notificationTitle
                binding.viewCount.text = it.viewCounts

                val imageLoader = Coil.imageLoader(binding.notificationImage.context)
                val uzRequest = ImageRequest.Builder(binding.notificationImage.context)
                    .data(it.files.imageUrl)
                    .target(binding.notificationImage)
                    .target(object : Target {
                        override fun onSuccess(result: Drawable) {
                            super.onSuccess(result)
                            binding.notificationImage.setImageDrawable(result)
                        }

                        // Runs as the request starts, so any image already shown is replaced by
                        // the placeholder until the new one arrives.
                        override fun onStart(placeholder: Drawable?) {
                            super.onStart(placeholder)
                            binding.notificationImage.setImageResource(R.drawable.notification_photo_placeholder)
                        }

                        // A failed load, such as an unreachable imageUrl, falls back to the same
                        // placeholder shown while loading.
                        override fun onError(error: Drawable?) {
                            super.onError(error)
                            binding.notificationImage.setImageResource(R.drawable.notification_photo_placeholder)
                        }
                    })
                    .build()
                imageLoader.enqueue(uzRequest)

            }
        }

    }
}
