/*
 * Shows a right-side dialog that lists audio language names, marks the current one and reports the
 * picked position back to the caller. The companion's show forwards to an extension on
 * SettingsDialogRight, which adds the dialog to that fragment's child fragment manager. initViews
 * then builds an OptionAdapter from the name list and passes each pick to the listener before
 * dismissing.
 */
package uz.i_tv.media_player_tv.uiTV.settings

import by.kirich1409.viewbindingdelegate.viewBinding
import uz.i_tv.core_tv.core.ui.BaseDialogFragment
import uz.i_tv.media_player_tv.R
import uz.i_tv.media_player_tv.databinding.TvDialogQualityRightBinding

class AudioLangDialogRight(
    private val audioTrack: ArrayList<String>,
    private val audioList: ArrayList<String>,
    private val selectedIndex: Int,
    private val listener: (Int) -> Unit
) : BaseDialogFragment(R.layout.tv_dialog_quality_right) {

    private val binding by viewBinding(TvDialogQualityRightBinding::bind)

    override fun initViews() {
        dialog?.window?.setWindowAnimations(R.style.RightDialogAnimation)
        applyWindowLayout(2)
        binding.tvTitle.text = getString(R.string.audio_language)

        val optionAdapter = OptionAdapter()
        optionAdapter.setData(audioList, selectedIndex)
        // The lambda's parameter shadows the constructor's selectedIndex, so the listener receives
        // the newly picked position rather than the initial one.
        optionAdapter.setListener { selectedIndex ->
            listener(selectedIndex)
            dismiss()
        }
        binding.rvOptions.adapter = optionAdapter
    }

    override fun getTheme(): Int = R.style.RightDialogTheme

    companion object {
        /**
         * Same as calling showAudioLangDialog on the given SettingsDialogRight, with parameters
         * mapped in order: list becomes audioTrack and nameList becomes audioList.
         */
        fun show(fragmentActivity: SettingsDialogRight, list: ArrayList<String>, nameList: ArrayList<String>, selectedPosition: Int, onClickListener: (Int) -> Unit) =
            fragmentActivity.showAudioLangDialog(list, nameList, selectedPosition, onClickListener)

        fun SettingsDialogRight.showAudioLangDialog(
            audioTrack: ArrayList<String>,
            audioList: ArrayList<String>,
            selectedIndex: Int,
            listener: (Int) -> Unit
        ) {
            // Only one dialog with this tag is shown at a time
            if (childFragmentManager.findFragmentByTag("QualitiesDialogRight") == null) {
                AudioLangDialogRight(audioTrack, audioList, selectedIndex, listener)
                    .show(childFragmentManager, "QualitiesDialogRight")
            }
        }
    }
}
