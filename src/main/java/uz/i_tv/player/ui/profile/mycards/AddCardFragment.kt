/*
 * Opens a page in a WebView for adding a card, using the URL passed in the fragment arguments
 * under "globalCardUrl". The back icon hands control to the activity's back handling.
 */
package uz.i_tv.player.ui.profile.mycards

import android.annotation.SuppressLint
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import databinding.FragmentAddCardBinding
import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.player.R
import by.kirich1409.viewbindingdelegate.viewBinding

class AddCardFragment : BaseFragment(R.layout.fragment_add_card) {

    private val binding by viewBinding(FragmentAddCardBinding::bind)
    /**
     * The URL is read lazily on first use in setupViews. requireArguments throws if the fragment
     * has no arguments, and a missing key yields an empty string.
     */
    private val globalCardUrl by lazy { requireArguments().getString("globalCardUrl", "") }

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupViews() {
        binding.backImg.setOnClickListener { activity?.onBackPressed() }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.builtInZoomControls = true
        binding.webView.settings.displayZoomControls = false
        binding.webView.canGoBack()
        binding.webView.canGoForward()
        binding.webView.webChromeClient = WebChromeClient()
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(globalCardUrl)
    }
}
