package uz.i_tv.player.ui.profile

import android.os.Bundle
import app.ui.binding.SettingsActivityBinding
import com.zeugmasolutions.localehelper.LocaleAwareCompatActivity
import java.util.Locale
import org.koin.android.ext.android.inject
import uz.i_tv.core.utils.PlayerPreferences
import uz.i_tv.player.R

/**
 * App settings, opened from ProfilePage and the home screen. As in the old SettingsFragment every
 * choice is saved as it is made: the interface language (applied at once), spoiler mode, and the
 * player options of AdvancedSettingsDialog (buffer, stream type, app type, landscape player).
 */
class SettingsActivity : LocaleAwareCompatActivity() {
    private lateinit var binding: SettingsActivityBinding
    private val prefs: PlayerPreferences by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backButton.setOnClickListener { finish() }

        // Only "ru", "uz" and "en" are matched; any other stored language leaves all three unchecked.
        when (prefs.getLanguage()) {
            "ru" -> binding.russianRadio.isChecked = true
            "uz" -> binding.uzbekRadio.isChecked = true
            "en" -> binding.englishRadio.isChecked = true
        }
        binding.languageGroup.setOnCheckedChangeListener { _, checkedId ->
            val language = when (checkedId) {
                R.id.uzbekRB -> "uz"
                R.id.englishRB -> "en"
                else -> "ru"
            }
            prefs.setLanguage(language)
            updateLocale(Locale(language))
        }

        binding.spoilerModeSwitch.setOn(prefs.isSpoilerMode())
        binding.spoilerModeSwitch.setOnToggledListener { _, isOn -> prefs.setSpoilerMode(isOn) }

        binding.advancedSettingsButton.setOnClickListener {
            AdvancedSettingsDialog().show(supportFragmentManager, "ADVANCED_SETTINGS_DIALOG")
        }
    }
}
