/*
 * Runs a support screen: a paged FAQ list whose items open an answer dialog, contact cards that
 * launch dialer, email, map and messenger intents, and a feedback form sent through the view
 * model. setupViews wires the listeners, asks for the user's IP, then collects paging data and
 * adapter events while the view is started. LiveData observers push the IP text, feedback
 * confirmation, loading indicator and errors back into the views. The list placeholder stays
 * visible until the adapter reports its first page update.
 */
package uz.i_tv.player.ui.profile.supports

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.lifecycle.whenStarted
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import by.kirich1409.viewbindingdelegate.viewBinding
import uz.i_tv.core.utils.extensions.hide
import uz.i_tv.core.utils.extensions.show
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import messaging.FragmentMessenger
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.core.model.CheckIpDataModel
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.supports.FAQResponseBody
import uz.i_tv.player.R
import uz.i_tv.player.databinding.FragmentSupportBinding

class FragmentSupport : BaseFragment(R.layout.fragment_support) {
    private val viewModel by viewModel<SupportFragmentVM>()
    private val binding by viewBinding(FragmentSupportBinding::bind)
    /**
     * Created on first access and kept for the fragment's lifetime, so each setupViews call
     * attaches the same adapter instance to the current RecyclerView.
     */
    private val adapter by lazy { FAQAdapter() }

    override fun setupViews() {
        binding.faqRv.adapter = adapter
        binding.backButton.setOnClickListener(::onBackClick)
        adapter.setOnItemClick { item ->
            val bundle = Bundle()
            // The dialog must read the item back under the same "faq" key.
            bundle.putSerializable("faq", item)
            val dialog = FAQAnswerDialog()
            dialog.arguments = bundle
            dialog.show(parentFragmentManager, "FAQAnswerDialog")
        }
        binding.emailLinkCard.setOnClickListener(::onEmailClick)
        binding.callPhoneCard.setOnClickListener(::onCallClick)
        binding.supportLinkCard.setOnClickListener(::onTelegramClick)
        binding.locationCard.setOnClickListener(::onMapClick)
        binding.sendFeedbackCard.setOnClickListener(::onSendClick)
        binding.appVersion.text = getString(R.string.appVersion) + "7.9.1"

        // The request starts before the observer below is attached; LiveData still hands the
        // stored result to showIpAddress once observed.
        viewModel.loadCheckIp()
        viewLifecycleOwner.lifecycleScope.launch {
            // whenStarted suspends the block until the view lifecycle reaches STARTED and pauses
            // it below that; the three child coroutines collect in parallel.
            viewLifecycleOwner.whenStarted {
                // collectLatest cancels a pending submitData when newer PagingData arrives.
                launch { viewModel.faqPagingData.collectLatest { adapter.submitData(it) } }
                launch {
                    adapter.loadStateFlow.collectLatest {
                        val state = it.refresh
                        // Only the refresh state is checked, so append or prepend failures produce
                        // no toast here.
                        if (state !is LoadState.NotLoading && state !is LoadState.Loading) {
                            // Only a failed load is reported to the user
                            if (state is LoadState.Error) {
                                val errorMessage = (it.refresh as LoadState.Error).error
                                showToast(errorMessage.message)
                            }
                        }
                    }
                }
                launch {
                    // Fires after each presented page, including an empty one, so the placeholder
                    // is swapped out even when there are no FAQs.
                    adapter.onPagesUpdatedFlow.collectLatest {
                        binding.rvPlaceholderLayout.hide()
                        binding.faqRv.show()
                    }
                }
            }
        }

        viewModel.checkIpData.observe(viewLifecycleOwner, ::showIpAddress)
        viewModel.faqResponseData.observe(viewLifecycleOwner, ::onFeedbackResult)
        viewModel.loading.observe(viewLifecycleOwner, ::onLoadingFinished)
        viewModel.errors.observe(viewLifecycleOwner, ::showErrorModel)
    }

    private fun onBackClick(view: View?) {
        requireActivity().onBackPressed()
    }

    private fun onCallClick(view: View?) {
        val intent = Intent(Intent.ACTION_DIAL).apply {
            // The field holds the number without country code, so text 901234567 becomes
            // tel:+998901234567; ACTION_DIAL only opens the dialer and needs no call permission.
            data = "tel:+998${binding.phoneNumberTv.text}".toUri()
        }
        startActivity(intent)
    }

    private fun onTelegramClick(it: View?) {
        try {
            val packageManager = requireActivity().packageManager
            // Throws NameNotFoundException when the messenger app is absent, which selects the web
            // link in the catch branch instead of the app deep link.
            packageManager.getPackageInfo("org.telegram.messenger", 0)
            startActivity(Intent(Intent.ACTION_VIEW).setData("tg://resolve?domain=helpdeskchannel".toUri()))
        } catch (e: PackageManager.NameNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW).setData("https://t.me/helpdeskchannel".toUri()))
        }
    }

    private fun onMapClick(view: View?) {
        val mapLink = "http://maps.google.com/maps?q=loc:10.000000,20.000000".toUri()
        val intent = Intent(Intent.ACTION_VIEW, mapLink).apply {
            // Pins the intent to the maps app; resolveActivity returns null when that app is
            // missing, leading to the toast.
            setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
        }
        if (intent.resolveActivity(requireContext().packageManager) != null)
            startActivity(intent)
        else
            showToast("GoogleMaps not found!")
    }

    private fun onEmailClick(view: View?) {
        val to = arrayOf("help@support.example")
        val intent = Intent(Intent.ACTION_SEND).apply {
            data = "mailto:$to".toUri()
            putExtra(Intent.EXTRA_EMAIL, to)
            putExtra(Intent.EXTRA_SUBJECT, "")
            putExtra(Intent.EXTRA_TEXT, "")
            // The message/rfc822 type narrows handlers to email clients; with none installed the
            // click does nothing.
            type = "message/rfc822"
        }
        if (intent.resolveActivity(requireContext().packageManager) != null)
            startActivity(intent)
    }

    private fun onSendClick(view: View) {
        // Field text is passed unvalidated; the response comes back through faqResponseData to
        // onFeedbackResult.
        viewModel.askFAQ(
            binding.nameEdit.text.toString(),
            binding.emailEdit.text.toString(),
            binding.feedbackTextEdit.text.toString()
        )
    }

    private fun showErrorModel(error: ErrorModel?) {
        error?.let { showToast(it.message) }
    }

    private fun showIpAddress(it: CheckIpDataModel?) {
        it?.let { binding.userIp.text = getString(R.string.yourIpAddress) + it.userIp }
    }

    private fun onFeedbackResult(it: FAQResponseBody?) {
        // Any non-null response is treated as a successful send.
        it?.let { FragmentMessenger.showMessage(this, "Your feedback sent!") }
    }

    private fun onLoadingFinished(it: Boolean?) {
        // A null value is handled like false and hides the loading indicator.
        if (it == true) showLoading() else hideLoading()
    }
}
