/*
 * Shows the same settings rows as a fragment, reusing the activity's binding class under an alias.
 * setupViews fills each row's label from AppPreferences and registers this fragment as both key
 * and click listener on the six rows. Clicks follow the same routes as SettingsActivity: language
 * and font size open screens, and the other rows open dialogs on parentFragmentManager whose
 * callbacks rewrite the label. Key handling goes through KeyHoldFragment's hold hooks: holding
 * D-pad left on any row calls runPendingAction, and the end of a hold returns focus to the
 * language row.
 */
package uz.i_tv.player_tv.ui.page_settings

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zeugmasolutions.localehelper.Locales
import app.binding.SettingsActivityBinding as ScreenSettingsBinding
import java.util.Locale
import app.settings.AppPreferences
import uz.i_tv.core_tv.core.ui.KeyHoldFragment
import uz.i_tv.core_tv.utils.Constants.AppType
import uz.i_tv.player_tv.LayoutIds
import uz.i_tv.player_tv.ResourceIds
import uz.i_tv.player_tv.StringRes

class SettingsPage : KeyHoldFragment(LayoutIds.screenSettings) {
    /**
     * Assigned in setupViews; onClick never reads it, so only setupViews depends on it.
     */
    private lateinit var sharedPref: AppPreferences
    /**
     * Bound through the viewBinding delegate to the fragment's view, so it is only usable while
     * that view exists.
     */
    private val binding by viewBinding(ScreenSettingsBinding::bind)

    /**
     * Calls runPendingAction every time it is asked and always reports hold as enabled.
     */
    override fun isHoldEnabled(): Boolean {
            runPendingAction()
            return true
        }

    /**
     * Only a held D-pad left on one of the six rows triggers runPendingAction; other keys, other
     * views or a null view do nothing here.
     */
    override fun onKeyHold(v: View?, keyCode: Int) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            when (v?.id) {
                ResourceIds.languageItem,
                ResourceIds.appTypeItem,
                ResourceIds.spoilerModeItem,
                ResourceIds.bufferSizeItem,
                ResourceIds.streamStandardItem,
                ResourceIds.fontSizeItem -> runPendingAction()
            }
        }
    }

    /**
     * After any hold ends, focus returns to the language row, whichever row had it.
     */
    override fun onHoldEnd() {
        binding.languageItem.requestFocus()
    }

    override fun setupViews() {
        // requireContext throws if the fragment is not attached.
        sharedPref = AppPreferences(requireContext())

        val isSpoilerMode = sharedPref.spoilerMode
        if (isSpoilerMode) {
            binding.spoilerModeValue.text = getString(StringRes.spoilerEnable)
        } else if (!isSpoilerMode) {
            binding.spoilerModeValue.text = getString(StringRes.spoilerDisable)

        }

        // Unlike SettingsActivity, the language comes from AppPreferences. Codes other than the
        // three matched leave the label unchanged.
        val language = sharedPref.language
        if (language == Locales.Russian.language) {
            binding.languageValue.text = "Русский"
        } else if (language == "uz") {
            binding.languageValue.text = "O'zbekcha"
        } else if (language == Locale.US.language) {
            binding.languageValue.text = "English"

        }

        when (sharedPref.appType) {
            AppType.PHONE -> {
                binding.appTypeValue.text = getString(StringRes.appTypePhone)

            }

            AppType.TV -> {
                binding.appTypeValue.text = "Android TV"

            }

            else -> {}
        }
        // Exact match only: 600_000 shows the buffer10m label, while any unlisted size falls back
        // to the buffer30s label.
        when (sharedPref.bufferSize) {
            10_000 -> {
                binding.bufferSizeValue.text = getString(StringRes.buffer10s)

            }

            30_000 -> {
                binding.bufferSizeValue.text = getString(StringRes.buffer30s)
            }

            300_000 -> {
                binding.bufferSizeValue.text = getString(StringRes.buffer5m)

            }

            600_000 -> {
                binding.bufferSizeValue.text = getString(StringRes.buffer10m)

            }

            else ->
                binding.bufferSizeValue.text = getString(StringRes.buffer30s)

        }
        // A stream type other than "hls" or "dash" leaves the label as inflated.
        when (sharedPref.streamType) {
            "hls" -> {
                binding.streamStandardValue.text = "HLS"

            }

            "dash" -> {
                binding.streamStandardValue.text = "DASH"

            }

        }

        binding.fontSizeValue.text = "x${sharedPref.fontScale.scale}"

        // Registers this fragment as key listener on each row; onKeyHold then matches on these
        // same row ids.
        binding.languageItem.setOnKeyListener(this)
        binding.appTypeItem.setOnKeyListener(this)
        binding.spoilerModeItem.setOnKeyListener(this)
        binding.bufferSizeItem.setOnKeyListener(this)
        binding.streamStandardItem.setOnKeyListener(this)
        binding.fontSizeItem.setOnKeyListener(this)

        binding.languageItem.setOnClickListener(this)
        binding.appTypeItem.setOnClickListener(this)
        binding.spoilerModeItem.setOnClickListener(this)
        binding.bufferSizeItem.setOnClickListener(this)
        binding.streamStandardItem.setOnClickListener(this)
        binding.fontSizeItem.setOnClickListener(this)
        setKeepAlive(true)
        binding.versionText.text = getString(StringRes.versionFormat, "7.9.1")

    }

    /**
     * A null view matches no branch. Dialogs are shown on parentFragmentManager, and their
     * listeners change only the label. requireActivity throws if the fragment is detached when a
     * screen is started.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            ResourceIds.languageItem -> {
                startActivity(Intent(requireActivity(), ChangeLangScreen::class.java))
            }

            ResourceIds.appTypeItem -> {
                val applicationTypeDialog = ApplicationTypeDialog()
                // true shows the TV label and false the phone label, matching setupViews.
                applicationTypeDialog.setListener { type ->
                    if (type)
                        binding.appTypeValue.text = "Android TV"
                    else
                        binding.appTypeValue.text = getString(StringRes.appTypePhone)

                }
                applicationTypeDialog.show(parentFragmentManager, "ApplicationTypeDialog")
            }

            ResourceIds.spoilerModeItem -> {
                val dialog = SpoylerModeChangeDialog()
                dialog.setListener { type ->
                    if (type)
                        binding.spoilerModeValue.text = getString(StringRes.spoilerEnable)
                    else
                        binding.spoilerModeValue.text = getString(StringRes.spoilerDisable)
                }
                dialog.show(parentFragmentManager, "SpoylerModeChangeDialog")
            }

            ResourceIds.bufferSizeItem -> {
                val chooseBufferSizeDialog = ChooseBufferSizeDialog()
                chooseBufferSizeDialog.setListener {
                    binding.bufferSizeValue.text = it

                }
                chooseBufferSizeDialog.show(parentFragmentManager, "ChooseBufferSizeDialog")
            }

            ResourceIds.streamStandardItem -> {

                val changeStandartOfStream = ChangeStandartOfStream()
                changeStandartOfStream.setListener {
                    binding.streamStandardValue.text = it
                }


                changeStandartOfStream.show(parentFragmentManager, "ChangeStandartOfStream")
            }

            ResourceIds.fontSizeItem -> {
                startActivity(Intent(requireActivity(), ChangeFontSizeScreen::class.java))
            }
        }
    }
}
