/*
 * Builds a settings screen that reads the language, dark mode, timeout, stream format and app type
 * from the injected AppTypeStore, marks the matching controls, and saves each new choice when a
 * control is clicked. onCreateView must run first, because every later step uses the lateinit
 * binding it assigns. Each group of checkable controls is kept single-select by hand: every click
 * handler sets all controls in its group and then saves the value. Language clicks also reset the
 * flag backgrounds and ask MainActivity to apply the new Locale, while app-type clicks write
 * through AppTypeSwitcher instead of the store.
 */
package uz.i_tv.player.ui.profile

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.core.content.res.ResourcesCompat
import java.util.Locale
import org.koin.android.ext.android.inject
import rj.FragmentSettingsBinding
import uz.i_tv.core.utils.AppTypeStore
import uz.i_tv.core.utils.Constants
import uz.i_tv.core_old.CoreApp
import uz.i_tv.core_old.utils.AppTypeSwitcher
import uz.i_tv.player.MainActivity
import uz.i_tv.player.R

class SettingsFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSettingsBinding
    /**
     * Koin resolves the store lazily, on the first access in onViewCreated.
     */
    private val prefs: AppTypeStore by inject()
    /**
     * Starts as "ru" whatever is stored, and is read only right after a language click assigns it,
     * to build the Locale.
     */
    private var language: String = "ru"


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        val root: ConstraintLayout = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivBack.setOnClickListener{
            activity?.onBackPressed()
        }

        //region LANGUAGE
        when(prefs.getLanguage()){
            "ru"   -> {
                // Only the stored code's flag is checked, and the other two keep their layout
                // state. A code other than ru, uz or en checks none.
                binding.ivRu.isChecked = true
            }
            "uz"   -> {
                binding.ivUz.isChecked = true
            }
            "en"   -> {
                binding.ivEng.isChecked = true
            }
        }
        //endregion

        //region DARKMODE
        val isDark = prefs.isDarkMode()
        // Both branches set the toggle and its on-color, green when dark and grey otherwise. Since
        // isDark is a Boolean, the else-if covers every remaining case.
        if(isDark){
            binding.togglebutton.setOn(true)
            binding.togglebutton.setColorOn(Color.parseColor("#52B038"))
        } else if(!isDark){
            binding.togglebutton.setOn(false)
            binding.togglebutton.setColorOn(Color.parseColor("#303030"))
        }
        // Attached after the initial setOn calls, so the loaded state is shown before any listener
        // exists. Each toggle saves right away and recolors to match.
        binding.togglebutton.setOnToggledListener{ toggleableView, isOn ->
            prefs.setDarkMode(isOn)
            if (isOn){
                binding.togglebutton.setColorOn(Color.parseColor("#52B038"))
            } else{
                binding.togglebutton.setColorOn(Color.parseColor("#303030"))
            }
        }
        //endregion

        //region TIMEOUT
        when(prefs.getTimeout()) {
            // The values match the controls as milliseconds, for example 600000 = 10 × 60 × 1000
            // for check10min and 1800000 = 30 × 60 × 1000 for check30min.
            10000 -> {
                binding.check10sec.isChecked = true
                binding.check30sec.isChecked = false
                binding.check10min.isChecked = false
                binding.check30min.isChecked = false
            }

            30000 -> {
                binding.check10sec.isChecked = false
                binding.check30sec.isChecked = true
                binding.check10min.isChecked = false
                binding.check30min.isChecked = false
            }

            600000 -> {
                binding.check10sec.isChecked = false
                binding.check30sec.isChecked = false
                binding.check10min.isChecked = true
                binding.check30min.isChecked = false
            }

            1800000 -> {
                binding.check10sec.isChecked = false
                binding.check30sec.isChecked = false
                binding.check10min.isChecked = false
                binding.check30min.isChecked = true
            }

            else -> {
                // Any other stored value leaves all four timeout boxes unchecked.
                binding.check10sec.isChecked = false
                binding.check30sec.isChecked = false
                binding.check10min.isChecked = false
                binding.check30min.isChecked = false
            }
        }
        // Each handler checks the clicked box even if the click had just unchecked it. So a second
        // click on the same box keeps it checked and still saves the value.
        binding.check10sec.setOnClickListener{
            binding.check10sec.isChecked=true
            binding.check30sec.isChecked=false
            binding.check10min.isChecked=false
            binding.check30min.isChecked=false
            prefs.setTimeout(10000)
        }
        binding.check30sec.setOnClickListener{
            binding.check10sec.isChecked=false
            binding.check30sec.isChecked=true
            binding.check10min.isChecked=false
            binding.check30min.isChecked=false
            prefs.setTimeout(30000)
        }
        binding.check10min.setOnClickListener{
            binding.check10sec.isChecked=false
            binding.check30sec.isChecked=false
            binding.check10min.isChecked=true
            binding.check30min.isChecked=false
            prefs.setTimeout(600000)
        }
        binding.check30min.setOnClickListener{
            binding.check10sec.isChecked=false
            binding.check30sec.isChecked=false
            binding.check10min.isChecked=false
            binding.check30min.isChecked=true
            prefs.setTimeout(1800000)
        }
        // endregion

        //region STREAMTYPE
        when(prefs.getStreamType()){
            "dash" -> {
                // Shows DASH selected for a stored "dash".
                binding.checkDash.isChecked = true
                binding.checkHls.isChecked = false
            }
            "hls" -> {
                binding.checkDash.isChecked = false
                binding.checkHls.isChecked = true
            }
            else -> {
                // An unknown or missing stream type is shown as DASH, but nothing is saved until
                // the user clicks.
                binding.checkDash.isChecked = true
                binding.checkHls.isChecked = false
            }
        }
        binding.checkDash.setOnClickListener{
            binding.checkDash.isChecked=true
            binding.checkHls.isChecked=false
            prefs.setStreamType("dash")
        }
        binding.checkHls.setOnClickListener{
            binding.checkDash.isChecked=false
            binding.checkHls.isChecked=true
            prefs.setStreamType("hls")
        }
        //endregion
        binding.ivRu.setOnClickListener{
            // Order matters: the code is saved and kept in language before the Locale is built
            // from it. requireActivity throws if the fragment is detached, and the cast throws
            // ClassCastException under another host activity.
            binding.ivRu.isChecked=true
            binding.ivUz.isChecked=false
            binding.ivEng.isChecked=false
            prefs.setLanguage("ru")
            language = "ru"
            updateFlagBackgrounds(it)
            (requireActivity() as MainActivity).updateLocale(Locale(language))
        }
        binding.ivUz.setOnClickListener{
            binding.ivRu.isChecked=false
            binding.ivUz.isChecked=true
            binding.ivEng.isChecked=false
            prefs.setLanguage("uz")
            language = "uz"
            updateFlagBackgrounds(it)
            (requireActivity() as MainActivity).updateLocale(Locale(language))
        }
        binding.ivEng.setOnClickListener{
            binding.ivRu.isChecked=false
            binding.ivUz.isChecked=false
            binding.ivEng.isChecked=true
            prefs.setLanguage("en")
            language = "en"
            updateFlagBackgrounds(it)
            (requireActivity() as MainActivity).updateLocale(Locale(language))
        }

        // Only PHONE and TV mark a control; any other value leaves both unchecked.
        when(prefs.getAppType()){
            Constants.AppType.PHONE -> {
                binding.checkPhone.isChecked = true
                binding.checkTv.isChecked = false
            }
            Constants.AppType.TV -> {
                binding.checkPhone.isChecked = false
                binding.checkTv.isChecked = true
            }

            else -> {
            }
        }
        // Writes use AppTypeSwitcher with CoreApp.AppType, while the initial state above is read
        // from prefs with Constants.AppType.
        binding.checkPhone.setOnClickListener{
            binding.checkPhone.isChecked=true
            binding.checkTv.isChecked=false
            AppTypeSwitcher.setAppType(requireContext(), CoreApp.AppType.PHONE)
        }
        binding.checkTv.setOnClickListener{
            binding.checkPhone.isChecked=false
            binding.checkTv.isChecked=true
            AppTypeSwitcher.setAppType(requireContext(), CoreApp.AppType.TV)
            // Only the TV choice shows this toast, which asks the user to restart the app.
            Toast.makeText(
                context,
                "Перезапустите приложение",
                Toast.LENGTH_SHORT
            ).show()
        }


    }

    /**
     * The three flags share one Drawable instance. The clicked view then gets its own, newly
     * loaded instance of the same resource.
     */
    private fun updateFlagBackgrounds(view: View) {
        // resources.newTheme() gives an empty theme, so theme attributes in the drawable are not
        // resolved against the activity's theme.
        val drawable: Drawable? = ResourcesCompat.getDrawable(resources, R.drawable.bg_color_transperent, resources.newTheme())
        binding.ivRu.background = drawable
        binding.ivUz.background = drawable
        binding.ivEng.background = drawable
        view.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_color_transperent, resources.newTheme())
    }
}
