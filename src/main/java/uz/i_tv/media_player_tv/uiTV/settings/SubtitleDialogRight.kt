/*
 * A dialog that lists subtitle tracks by name and returns the index the user picks. It reuses the
 * quality dialog layout and switches its title to subtitles. It is opened from a
 * SettingsDialogRight through the companion helpers, and a tap forwards the index to the caller's
 * listener before the dialog closes.
 */
package uz.i_tv.media_player_tv.uiTV.settings

import android.util.Log
import uz.i_tv.core_tv.core.ui.BaseDialogFragment
import uz.i_tv.media_player_tv.R
import uz.i_tv.media_player_tv.databinding.TvDialogQualityRightBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class SubtitleDialogRight(private val subtitles: ArrayList<String>,private val subtitlesList: ArrayList<String>, private val selectedIndex: Int,private val listener: (Int) -> Unit) :
    BaseDialogFragment(R.layout.tv_dialog_quality_right) {
    private val binding by viewBinding(TvDialogQualityRightBinding::bind)

    companion object {
        // As in the other settings dialogs, the JVM name avoids a clash with the extension show,
        // which has the same JVM signature.
        @JvmName("showFrom")
        fun show(fragmentActivity: SettingsDialogRight, list: ArrayList<String>, nameList: ArrayList<String>, selectedPosition: Int, onClickListener: (Int) -> Unit) =
            fragmentActivity.show(list, nameList, selectedPosition, onClickListener)

        fun SettingsDialogRight.show(
            subtitles: ArrayList<String>,
            subtitlesList: ArrayList<String>,
            selectedIndex: Int,
            listener: (Int) -> Unit
        ) {
            // VideoQualitiesDialogRight uses this same tag, so while either dialog is in this
            // child fragment manager, the other will not open.
            val tag = "QualitiesDialogRight"
            val fm = childFragmentManager
            if (fm.findFragmentByTag(tag) == null) {
                val dialog = SubtitleDialogRight(subtitles,subtitlesList, selectedIndex, listener)
                dialog.show(fm, tag)
            }
        }
    }

    override fun initViews() {
        dialog?.window?.setWindowAnimations(R.style.DialogNoAnim)
        applyWindowLayout(2)
        binding.qualitiesTitle.text = getString(R.string.subtitles)
        val subtitlesAdapter = StringOptionAdapter().apply {
            // subtitlesList supplies the displayed names, and selectedIndex is the position marked
            // as current.
            setData(subtitlesList, selectedIndex)
            Log.d("SUBTITLES", "subtitlesList: $subtitlesList")
            setListener {
                this@SubtitleDialogRight.listener(it)
                Log.d("SUBTITLES", "subtitlesSet: $it")
                dismiss()
            }
        }
        binding.qualities.adapter = subtitlesAdapter
    }

    override fun getTheme(): Int {
        return R.style.FullScreenTransparentDialogTheme
    }

}
