/*
 * Shows the user's profile screen and sends its many rows to other in-app screens or to outside
 * links. On each resume it asks ProfileVM to load the user. Three of the view model's LiveData
 * streams feed onUserLoaded, onUserError and onLogoutResult. Those handlers switch between the
 * signed-in and signed-out widgets and write to the AppTypeStore prefs. Click listeners set in
 * onViewCreated either navigate through NavigationUtils or start ACTION_VIEW or ACTION_SEND
 * intents. Sign-out first asks for confirmation in a dialog, and only a true result clears the
 * stored session values.
 */
package uz.i_tv.player.ui.profile

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import databinding.FragmentProfileBinding
import navigation.NavigationUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.user.UserDataModel
import uz.i_tv.core.utils.AppTypeStore
import uz.i_tv.player.R
import uz.i_tv.player.vm.ProfileVM

class ProfileFragment : Fragment() {
    /**
     * Set in onCreateView and read by every handler, so the handlers may run only once the view
     * exists. Observers bound to viewLifecycleOwner and listeners on this view's widgets meet that
     * rule.
     */
    private lateinit var binding: FragmentProfileBinding

    private val viewModel: ProfileVM by viewModel()
    /**
     * Injected by Koin, this store is shared with other screens. Here it reads the phone and
     * mobile TV id and writes the user id, logged-in flag, token and creation date.
     */
    private val userPrefs: AppTypeStore by inject()

    /**
     * A null model is ignored, so the widgets keep whatever visibility they were last given.
     */
    private fun onUserLoaded(model: UserDataModel?) {
        model?.also {
            binding.epImg.visibility = View.VISIBLE
            binding.balanceImg.visibility = View.VISIBLE
            binding.authValueIn.visibility = View.GONE
            // Avatar initials: first letter of the name plus the letter after the first space
            val indexOfSpace = it.name?.indexOf(" ")
            // Example: for "anna lee" the space is at index 4, so the letters at 0 and 5 give
            // "AL". "anna" has no space (-1) and gives "A". A name ending in a space has no letter
            // after it and gives just the first letter. A null name makes indexOfSpace null and
            // takes the else branch, which leaves the text empty.
            if (indexOfSpace != -1 && indexOfSpace != null) {
                val firstCap = "${it.name?.firstOrNull()?.uppercase() ?: ""}${it.name?.getOrNull(indexOfSpace + 1)?.uppercase() ?: ""}"
                binding.user.text = firstCap
            } else {
                val firstCap = it.name?.firstOrNull()?.uppercase() ?: ""
                binding.user.text = firstCap
            }

            binding.title.text = it.name
            binding.balanceValue.text = it.balance
            binding.accoountNum.text = it.accountNumber.toString()
            // Stores the account number as the user id on every successful load, so the saved id
            // follows the latest loaded user.
            userPrefs.saveUserId(it.accountNumber!!)
        }
    }

    private fun onUserError(model: ErrorModel) {
        // Only code 401 switches to the signed-out layout and clears the logged-in flag. Any other
        // code leaves the screen unchanged.
        if (model.code == 401) {
            binding.epImg.visibility = View.GONE
            binding.balanceImg.visibility = View.GONE
            binding.authValueIn.visibility = View.VISIBLE
            userPrefs.saveIsLoggedIn(false)
        }
    }

    private fun navigateToSessions(v: View) {
        NavigationUtils.navigateFrStId(this, R.id.action_profileFragment_to_SessionsFragment)
    }

    private fun navigateToSettings(v: View) {
        NavigationUtils.navigateFrStId(this, R.id.SettingFragment)
    }

    private fun navigateToSupport(v: View) {
        NavigationUtils.navigateFrStId(this, R.id.fragmentSupport)
    }

    private fun openMarket(v: View) {
        // The market: scheme is tried first. If no app can handle it, the
        // ActivityNotFoundException branch opens the web store page for the same package id. The
        // flags start the page as a separate task and document that stays out of history.
        val uriMarket = Uri.parse("market://details?id=com.example.player")
        val goToMarket = Intent(Intent.ACTION_VIEW, uriMarket)
        goToMarket.addFlags(
            /* flags = */ Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                    Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        )
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=com.example.player")
                )
            )
        }
    }

    private fun shareApp(v: View) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(
                Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=com.example.player"
            )
            type = "text/plain"
        }

        // A chooser with a null title makes the user pick the target app each time instead of
        // using a default.
        startActivity(Intent.createChooser(sendIntent, null))
    }

    private fun openTermsOfUse(v: View) {
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://media.example/terms-of-use"))
        )
    }

    private fun openPrivacyPolicy(v: View) {
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://media.example/privacy-policy"))
        )
    }

    private fun openTelegram(v: View) {
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/example"))
        )
    }

    private fun openInstagram(v: View) {
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/example/"))
        )
    }

    private fun navigateToSignIn(v: View) {
        NavigationUtils.navigateFrStId(this, R.id.action_profileFragment_to_signInFragment)
    }

    private fun openFacebook(v: View) {
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/example/?fref=ts"))
        )
    }

    private fun openYouTube(v: View) {
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/channel/example/featured"))
        )
    }

    // Logout
    private fun confirmRemoveSession(v: View) {
        // The dialog reports a boolean. Only true calls clickSignOut, and its outcome arrives
        // later through signOutResult.
        val filterDialog = FilterSearchDialog()
        filterDialog.setListener { if (it) viewModel.clickSignOut() }
        filterDialog.show(parentFragmentManager, "confirmRemoveThisSession")
    }

    private fun onLogoutResult(result: Boolean?) {
        // A null or false result leaves the stored session as it is. On true, the token, creation
        // date and logged-in flag are cleared first, and then the profile-to-profile action shows
        // this screen again.
        if (result == true) {
            userPrefs.saveToken(null)
            userPrefs.saveUserCreatedAt(null)
            userPrefs.saveIsLoggedIn(false)
            NavigationUtils.navigateFrStId(this, R.id.action_profileFragment_to_profileFragment)
        }
    }

    private fun navigateToAccountInfo(v: View) {
        NavigationUtils.navigateFrStId(this, R.id.action_profileFragment_to_accountInfoFragment)
    }

    private fun navigateToSubscribes(v: View) {
        NavigationUtils.navigateFrStId(this, R.id.subscribesFragment)
    }

    private fun navigateToPaymentHistory(v: View) {
        NavigationUtils.navigateFrStId(this, R.id.action_profileFragment_to_paymentHistoryFragment)
    }

    private fun onMobileTvClick(v: View) {
        // The mobile TV setup screen opens only when there is no saved phone and the mobile TV id
        // is -1. If either value is present, the subscribe screen opens instead.
        if (userPrefs.getPhone() == null && userPrefs.getMobileTvId() == -1)
            NavigationUtils.navigateFrStId(this, R.id.mobile_tv_fragment)
        else
            NavigationUtils.navigateFrStId(this, R.id.mobile_tv_subscribe_fragment)
    }

    private fun navigateToPromocodes(v: View) {
        NavigationUtils.navigateFrStId(this, R.id.action_profileFragment_to_promocodesFragment)
    }

    private fun navigateToPaySystems(v: View) {
        NavigationUtils.navigateFrStId(this, R.id.paySystemsFragment)
    }

    private fun navigateToOrderFilm(v: View) {
        NavigationUtils.navigateFrStId(this, R.id.orderFilmFragment)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Loading here rather than in onViewCreated refreshes the user each time the screen comes
        // back to the foreground, for example after returning from sign-in.
        viewModel.loadGetMe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These observers stop when the view is destroyed, so the handlers never touch a binding
        // whose view is gone.
        viewModel.userData.observe(viewLifecycleOwner, ::onUserLoaded)
        viewModel.errorEvent.observe(viewLifecycleOwner, ::onUserError)

        binding.signIn.setOnClickListener(::navigateToSignIn)
        binding.accountInfo.setOnClickListener(::navigateToAccountInfo)
        binding.subscribes.setOnClickListener(::navigateToSubscribes)
        binding.paymentHistory.setOnClickListener(::navigateToPaymentHistory)
        binding.mobileTv.setOnClickListener(::onMobileTvClick)
        binding.promocodes.setOnClickListener(::navigateToPromocodes)
        binding.paySystems.setOnClickListener(::navigateToPaySystems)
        binding.itvCinema.setOnClickListener(::navigateToOrderFilm)
        binding.sessions.setOnClickListener(::navigateToSessions)
        binding.settings.setOnClickListener(::navigateToSettings)
        binding.support.setOnClickListener(::navigateToSupport)
        binding.rate.setOnClickListener(::openMarket)
        binding.shareApp.setOnClickListener(::shareApp)
        binding.termsOfUse.setOnClickListener(::openTermsOfUse)
        binding.privacyPolicy.setOnClickListener(::openPrivacyPolicy)
        binding.telegram.setOnClickListener(::openTelegram)
        binding.insta.setOnClickListener(::openInstagram)
        binding.facebook.setOnClickListener(::openFacebook)
        binding.youtube.setOnClickListener(::openYouTube)

        // Logout
        binding.sessionItem.setOnClickListener(::confirmRemoveSession)
        // Pairs with the confirmation dialog above: a successful sign-out reported by the view
        // model reaches onLogoutResult through this observer.
        viewModel.signOutResult.observe(viewLifecycleOwner, ::onLogoutResult)
    }
}
