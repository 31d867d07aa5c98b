/*
 * A bottom sheet that shows an optional title and an HTML body, with null values shown as empty
 * text. The BaseActivity.show extension adds it under the "DescriptionDialog" tag. It returns
 * early if a fragment with that tag already exists, so repeated calls never stack sheets.
 */
package uz.i_tv.player_tv.ui.content

import androidx.core.text.HtmlCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import uz.i_tv.core_tv.core.ui.BaseActivity
import uz.i_tv.core_tv.core.ui.BaseBottomSheetDF
import uz.i_tv.player_tv.R
import app.binding.DialogSupportAnswerBinding

class DescriptionDialog(
    private val title: String? = null,
    private val body: String? = null
) : BaseBottomSheetDF(R.layout.dialog_support_answer) {
    private val binding by viewBinding(DialogSupportAnswerBinding::bind)

    companion object {
        fun BaseActivity.show(
            title: String?,
            body: String?,
        ) {
            if (supportFragmentManager.findFragmentByTag("DescriptionDialog") != null) return
            DescriptionDialog(title, body).show(
                supportFragmentManager, "DescriptionDialog"
            )
        }
    }

    override fun onSheetReady() {
        binding.title.text = title ?: ""
        // Compact mode parses the body's HTML markup into styled text with tighter spacing between
        // block elements.
        binding.body.text = HtmlCompat.fromHtml(body ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
    }
}
