/*
 * Lets the user pick one of three interface languages, saving the chosen key in settings and
 * applying it through setLocale. On open, the stored language is highlighted. After any pick,
 * ProfileVM's editMode makes Back restart the home screen instead of just returning.
 */
package uz.i_tv.player_tv.ui.page_settings

import android.content.Intent
import android.os.Bundle
import com.zeugmasolutions.localehelper.Locales
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core_tv.core.ui.BaseActivity
import uz.i_tv.player_tv.databinding.ChangeLangScreenBinding
import uz.i_tv.player_tv.ui.page_home.HomeActivity2
import uz.i_tv.player_tv.ui.page_profile.ProfileVM

class ChangeLangScreen : BaseActivity() {

    private lateinit var binding: ChangeLangScreenBinding
    private val languageAdapter = LanguageAdapter()
    private val viewModel: ProfileVM by viewModel()
    private val languages = arrayListOf(
        LanguageData("ru", "Русский"),
        LanguageData("uz", "O`zbekcha"),
        LanguageData("en", "English")
    )

    /**
     * finishAffinity closes this activity and those below it in the task, so only the freshly
     * started home screen remains.
     */
    private fun navigateToHome() {
        startActivity(
            Intent(applicationContext, HomeActivity2::class.java)
        )
        finishAffinity()
    }

    override fun onBackPressed() {
        if (viewModel.editMode) {
            navigateToHome()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChangeLangScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.recyclerView.adapter = languageAdapter
        languageAdapter.submitList(languages)
        // The key is saved before setLocale runs, and editMode is raised so a later Back goes
        // through navigateToHome.
        languageAdapter.setItemClickListener { language ->
            viewModel.editMode = true
            settings.language = language.key
            setLocale(Locale(language.key))
        }
        val currentLangName = settings.language

        // Locales.Russian.language is "ru" and Locale.US.language is "en", so the branches match
        // the keys in languages. Any other stored value calls setSelectedKey for nothing.
        when (currentLangName) {
            Locales.Russian.language -> languageAdapter.setSelectedKey("ru")
            "uz" -> languageAdapter.setSelectedKey("uz")
            Locale.US.language -> languageAdapter.setSelectedKey("en")
        }
    }
}
