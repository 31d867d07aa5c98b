/*
 * Bottom sheet showing one FAQ entry's question and answer, filled once the sheet reports ready.
 * The companion extension opens it in a KeyHoldFragment's child fragment manager under a fixed
 * tag.
 */
package uz.i_tv.player_tv.ui.page_profile.faq

import app.binding.DialogSupportAnswerBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import uz.i_tv.core_tv.core.ui.BaseBottomSheetDF
import uz.i_tv.core_tv.core.ui.KeyHoldFragment
import uz.i_tv.core_tv.model.supports.FAQDataModel
import uz.i_tv.player_tv.LayoutIds

class SupportAnswerBD(private val data: FAQDataModel = FAQDataModel(null, null, null)) : BaseBottomSheetDF(LayoutIds.dialogSupportAnswer) {

    private val binding by viewBinding(DialogSupportAnswerBinding::bind)

    override fun onSheetReady() {
        binding.questionText.text = data.faqQuestion
        binding.answerText.text = data.faqAnswer
    }

    companion object {
        fun KeyHoldFragment.showIfAbsent(data: FAQDataModel) {
            // Uses the same tag that show receives, so repeated calls never stack a second sheet.
            if (childFragmentManager.findFragmentByTag("SupportAnswerBD") != null) return
            SupportAnswerBD(data).show(childFragmentManager, "SupportAnswerBD")
        }
    }
}
