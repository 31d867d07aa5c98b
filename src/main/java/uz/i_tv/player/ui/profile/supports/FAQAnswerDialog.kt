/*
 * Shows one FAQ entry in a centred dialog, with the question and answer read from the fragment
 * arguments.
 */
package uz.i_tv.player.ui.profile.supports

import android.view.Gravity
import uz.i_tv.core.core.ui.BaseDialogFragment
import uz.i_tv.core.model.supports.FAQDataModel
import uz.i_tv.player.R
import uz.i_tv.player.databinding.DialogFaqAnswerBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class FAQAnswerDialog: BaseDialogFragment(R.layout.dialog_faq_answer) {

    private val binding by viewBinding(DialogFaqAnswerBinding::bind)

    override fun setupViews() {
        setDialogLayout(0)
        dialog?.window?.setGravity(Gravity.CENTER)
        // The FAQ entry is passed in the arguments under the "faq" key
        val faqItem = requireArguments().getSerializable("faq") as FAQDataModel?
        binding.questionText.text = faqItem?.faqQuestion
        // requireArguments throws without an arguments bundle; a missing entry gives null and
        // leaves both texts empty, while a value of another type fails the cast.
        binding.replyText.text = faqItem?.faqAnswer
    }
}
