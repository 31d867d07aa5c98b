/*
 * A dialog that lists video quality names and returns the index the user picks; its layout and
 * opening pattern match the subtitle dialog. The companion helpers open it once in a
 * SettingsDialogRight's child fragment manager. initViews fills the adapter with videoList and the
 * current index, and a pick is forwarded to the listener before the dialog dismisses itself.
 */
package uz.i_tv.media_player_tv.uiTV.settings

import uz.i_tv.core_tv.core.ui.BaseDialogFragment
import uz.i_tv.media_player_tv.R
import uz.i_tv.media_player_tv.databinding.TvDialogQualityRightBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class VideoQualitiesDialogRight(private val videoTracks: ArrayList<String>, private val videoList: ArrayList<String>, private val selectedIndex: Int,private val listener: (Int) -> Unit) :
    BaseDialogFragment(R.layout.tv_dialog_quality_right) {
    private val binding by viewBinding(TvDialogQualityRightBinding::bind)

    companion object {
        @JvmName("showFrom")
        fun show(fragmentActivity: SettingsDialogRight, list: ArrayList<String>, nameList: ArrayList<String>, selectedPosition: Int, onClickListener: (Int) -> Unit) =
            fragmentActivity.show(list, nameList, selectedPosition, onClickListener)

        fun SettingsDialogRight.show(
            videoTracks: ArrayList<String>,
            videoList: ArrayList<String>,
            selectedIndex: Int,
            listener: (Int) -> Unit
        ) {
            // SubtitleDialogRight uses this same tag, so an open subtitle dialog also keeps this
            // one from opening.
            val tag = "QualitiesDialogRight"
            val fm = childFragmentManager
            if (fm.findFragmentByTag(tag) == null) {
                val dialog = VideoQualitiesDialogRight(videoTracks, videoList, selectedIndex, listener)
                dialog.show(fm, tag)
            }
        }
    }

    override fun initViews() {
        dialog?.window?.setWindowAnimations(R.style.DialogNoAnim)
        applyWindowLayout(2)
        binding.qualitiesTitle.text = getString(R.string.quality)
        val videoAdapter = StringChoiceAdapter().apply {
            setData(videoList, selectedIndex)
            setListener {
                // The caller receives the chosen index first and the dialog closes afterwards, so
                // the dialog is still shown while the listener runs.
                this@VideoQualitiesDialogRight.listener(it)
                dismiss()
            }
        }
        binding.qualities.adapter = videoAdapter
    }

    override fun getTheme(): Int {
        return R.style.FullScreenTransparentDialogTheme
    }

}
