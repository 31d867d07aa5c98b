/*
 * Shows the settings screen as an activity. onCreate inflates the layout, reads stored values from
 * AppPreferences, turns each value into a label, and registers this activity as click listener for
 * the six setting rows. onClick routes a tap by view id either to another screen (language, font
 * size) or to a dialog. Each dialog's listener rewrites the matching label with the choice the
 * dialog reports. Labels are filled once in onCreate and afterwards only from dialog callbacks, so
 * nothing in this class refreshes them when the language or font-size screens return.
 */
package uz.i_tv.player_tv.ui.page_settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zeugmasolutions.localehelper.Locales
import app.binding.SettingsActivityBinding
import java.util.Locale
import app.settings.AppPreferences
import uz.i_tv.core_tv.core.ui.BaseActivity
import uz.i_tv.core_tv.utils.Constants.AppType
import uz.i_tv.player_tv.ResourceIds
import uz.i_tv.player_tv.StringRes

class SettingsActivity : BaseActivity(), View.OnClickListener {
    /**
     * Assigned in onCreate before any listener is registered, so onClick can rely on it; touching
     * it earlier throws.
     */
    private lateinit var binding: SettingsActivityBinding
    private lateinit var sharedPref: AppPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sharedPref = AppPreferences(this)
        // Puts initial focus on the language row.
        binding.languageItem.requestFocus()
        val isSpoilerMode = sharedPref.spoilerMode
        if (isSpoilerMode) {
            binding.spoilerModeValue.text = getString(StringRes.spoilerEnable)
        } else if (!isSpoilerMode) {
            binding.spoilerModeValue.text = getString(StringRes.spoilerDisable)
        }

        // Read from `settings` rather than sharedPref. Only three codes are matched
        // (Locale.US.language is "en"), and any other value leaves the label as the layout sets
        // it.
        val language = settings.language
        if (language == Locales.Russian.language) {
            binding.languageValue.text = "Русский"
        } else if (language == "uz") {
            binding.languageValue.text = "O'zbekcha"
        } else if (language == Locale.US.language) {
            binding.languageValue.text = "English"
        }

        // A type other than PHONE or TV leaves the label untouched.
        when (sharedPref.appType) {
            AppType.PHONE -> {
                binding.appTypeValue.text = getString(StringRes.appTypePhone)

            }

            AppType.TV -> {
                binding.appTypeValue.text = "Android TV"

            }

            else -> {}
        }
        // Exact match only: 300000 shows the buffer5m label, while a value such as 20000 falls to
        // else and shows the buffer30s label, the same as 30000.
        when (sharedPref.bufferSize) {
            10000 -> {
                binding.bufferSizeValue.text = getString(StringRes.buffer10s)

            }

            30000 -> {
                binding.bufferSizeValue.text = getString(StringRes.buffer30s)
            }

            300000 -> {
                binding.bufferSizeValue.text = getString(StringRes.buffer5m)
            }

            600000 -> {
                binding.bufferSizeValue.text = getString(StringRes.buffer10m)
            }

            else ->
                binding.bufferSizeValue.text = getString(StringRes.buffer30s)

        }
        // Compared case-sensitively, so a value other than "hls" or "dash" (for example "HLS")
        // keeps the layout's text.
        when (sharedPref.streamType) {
            "hls" -> {
                binding.streamStandardValue.text = "HLS"

            }

            "dash" -> {
                binding.streamStandardValue.text = "DASH"

            }

        }

        binding.fontSizeValue.text = "x${sharedPref.fontScale.scale}"

        binding.languageItem.setOnClickListener(this)
        binding.appTypeItem.setOnClickListener(this)
        binding.spoilerModeItem.setOnClickListener(this)
        binding.bufferSizeItem.setOnClickListener(this)
        binding.streamStandardItem.setOnClickListener(this)
        binding.fontSizeItem.setOnClickListener(this)
        binding.versionText.text = getString(StringRes.versionFormat, "7.9.1")

    }

    /**
     * A null view gives a null id, which matches no branch, so nothing happens. Each dialog branch
     * creates a new dialog, sets a listener that only updates the on-screen label, and shows it by
     * tag through supportFragmentManager.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            ResourceIds.languageItem -> {
                startActivity(Intent(this, ChangeLangScreen::class.java))
            }

            ResourceIds.appTypeItem -> {
                val applicationTypeDialog = ApplicationTypeDialog()
                // true shows the TV label and false the phone label, matching the labels chosen in
                // onCreate.
                applicationTypeDialog.setListener { type ->
                    if (type)
                        binding.appTypeValue.text = "Android TV"
                    else
                        binding.appTypeValue.text = getString(StringRes.appTypePhone)

                }
                applicationTypeDialog.show(supportFragmentManager, "ApplicationTypeDialog")
            }

            ResourceIds.spoilerModeItem -> {
                val dialog = SpoylerModeChangeDialog()
                dialog.setListener { type ->
                    if (type)
                        binding.spoilerModeValue.text = getString(StringRes.spoilerEnable)
                    else
                        binding.spoilerModeValue.text = getString(StringRes.spoilerDisable)
                }
                dialog.show(supportFragmentManager, "SpoylerModeChangeDialog")
            }

            ResourceIds.bufferSizeItem -> {
                val chooseBufferSizeDialog = ChooseBufferSizeDialog()
                // The dialog hands back finished label text, which is shown as is.
                chooseBufferSizeDialog.setListener {
                    binding.bufferSizeValue.text = it

                }
                chooseBufferSizeDialog.show(supportFragmentManager, "ChooseBufferSizeDialog")
            }

            ResourceIds.streamStandardItem -> {

                val changeStandartOfStream = ChangeStandartOfStream()
                changeStandartOfStream.setListener {
                    binding.streamStandardValue.text = it
                }

                changeStandartOfStream.show(supportFragmentManager, "ChangeStandartOfStream")
            }

            ResourceIds.fontSizeItem -> {
                startActivity(Intent(this, ChangeFontSizeScreen::class.java))
            }
        }
    }
}
