/*
 * Shows the account profile screen. It renders the signed-in user's name, initials, balance and
 * account number, or a signed-out layout, and sends each menu button to a screen, a store page, a
 * browser tab or the share sheet. User data flows from the view model's uiStates into bindUser.
 * The swipe-to-refresh, the sign-in result and the sign-out event all end in viewModel.getUser,
 * which reloads it. Signing out takes two steps: the dialog signs out of Google and asks the view
 * model to sign out, then the observed sign-out event wipes the stored credentials before
 * reloading.
 */
package uz.i_tv.player.ui.profile

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import by.kirich1409.viewbindingdelegate.viewBinding
import uz.i_tv.core.utils.extensions.hide
import uz.i_tv.core.utils.extensions.show
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.core.model.user.UserDataModel
import uz.i_tv.player.MainActivity3
import uz.i_tv.player.R
import uz.i_tv.player.databinding.PageProfileBinding
import uz.i_tv.player.ui.auth.AuthActivity
import uz.i_tv.player.ui.profile.acountInfoAndChange.AccountInfoFragment
import uz.i_tv.player.ui.profile.mobileTv.MobileTvActivity
import uz.i_tv.player.ui.profile.mycards.MyCardsActivity
import uz.i_tv.player.ui.profile.order_film.OrderFilmFragment
import uz.i_tv.player.ui.profile.pay_systems.PaySystemsActivity
import uz.i_tv.player.ui.profile.payment_history.PaymentHistoryFragment
import uz.i_tv.player.ui.profile.promocode.PromocodeFragment
import uz.i_tv.player.ui.profile.sessions.SessionsFragment
import uz.i_tv.player.ui.profile.subscriptions.SubscribesFragment
import uz.i_tv.player.ui.profile.supports.FragmentSupport

/**
 * Click handling comes from the base fragment. Every button registers this fragment as its
 * listener and onClick switches on the view id; this class itself adds only the refresh listener.
 */
class ProfilePage : BaseFragment(R.layout.page_profile), SwipeRefreshLayout.OnRefreshListener {
    private val binding: PageProfileBinding by viewBinding(PageProfileBinding::bind)
    private val viewModel: ProfileVM by viewModel()

    /**
     * Assigned only when the user confirms sign-out and read only right there; as a lateinit,
     * reading it anywhere before that assignment throws.
     */
    private lateinit var signInClient: GoogleSignInClient

    /**
     * After the base handling runs, this switches to the signed-out layout and records the
     * unauthenticated state in preferences.
     */
    override fun onUnauthorized(errorMessage: String?) {
        super.onUnauthorized(errorMessage)
        binding.authGroup.hide()
        binding.logOut.hide()
        binding.unAuthGroup.show()
        playerPreferences.setAuthStatus(false)
    }

    override fun setupViews() {

        // collectLatest abandons work on an older state as soon as a newer one arrives. The
        // loading flag drives the refresh spinner, a successful load fills the user views, and no
        // other outcome is handled here.
        launchInLifecycle {
            viewModel.uiStates.collectLatest { result ->
                result.collect(
                    onLoading = {
                        binding.swipeToRefresh.isRefreshing = it
                    },
                    onSuccess = {
                        binding.bindUser(it)
                    }
                )
            }
        }

        // Only a value of true acts; false or null leaves the stored credentials untouched. The
        // device key, login, account name and auth flag are all cleared before getUser starts the
        // reload.
        viewModel.getSignOutEvent().observe(viewLifecycleOwner) { s ->
            if (s == true) {
                playerPreferences.setDeviceKey(null)
                playerPreferences.setLogin(null)
                playerPreferences.setAccountName(null)
                playerPreferences.setAuthStatus(false)

                viewModel.getUser()
            }
        }

        // view events
        binding.swipeToRefresh.setOnRefreshListener(this)
        // All buttons share this one listener, so a new button needs both a line here and a
        // matching id branch in onClick; a registered id with no branch is silently ignored.
        binding.accountBtn.setOnClickListener(this)
        binding.subscriptionsBtn.setOnClickListener(this)
        binding.paymentBtn.setOnClickListener(this)
        binding.paymentHistoryBtn.setOnClickListener(this)
        binding.mobileTvBtn.setOnClickListener(this)
        binding.promoCodesBtn.setOnClickListener(this)
        binding.orderMovieBtn.setOnClickListener(this)
        binding.sessionsBtn.setOnClickListener(this)
        binding.logOut.setOnClickListener(this)
        binding.login.setOnClickListener(this)
        binding.settingsBtn.setOnClickListener(this)
        binding.supportBtn.setOnClickListener(this)
        binding.rateAppBtn.setOnClickListener(this)
        binding.shareBtn.setOnClickListener(this)
        binding.licenceBtn.setOnClickListener(this)
        binding.privacyPolicyBtn.setOnClickListener(this)
        binding.myCardsBtn.setOnClickListener(this)
        binding.telegramBtn.setOnClickListener(this)
        binding.instagramBtn.setOnClickListener(this)
        binding.facebookBtn.setOnClickListener(this)
        binding.youtubeBtn.setOnClickListener(this)
        // The label is the localized prefix followed directly by a fixed version text, with no
        // separator added in code.
        binding.appVersion.text = "${getString(R.string.appVersion) + "7.9.1"}"
    }


    /**
     * It is registered as a property initializer so it exists before the fragment starts, which
     * the activity result API requires. Only a result code of exactly -1001 reloads the user; any
     * other code, a cancelled sign-in included, is ignored.
     */
    private val authLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            when (result.resultCode) {
                -1001 -> {
                    viewModel.getUser()
                }
            }
        }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.accountBtn -> {
                // Because of the safe cast, this branch and the other full-screen branches do
                // nothing when the host activity is not MainActivity3.
                val main = requireActivity() as? MainActivity3
                main?.showFullScreenFragment(R.id.accountInfoFragment, AccountInfoFragment())
            }

            R.id.myCardsBtn -> {
                val intent = Intent(requireActivity(), MyCardsActivity::class.java)
                startActivity(intent)
            }

            R.id.subscriptionsBtn -> {
                val main = requireActivity() as? MainActivity3
                main?.showFullScreenFragment(R.id.subscribesFragment, SubscribesFragment())
            }

            R.id.paymentBtn -> {
                val intent = Intent(requireActivity(), PaySystemsActivity::class.java)
                startActivity(intent)
            }

            R.id.paymentHistoryBtn -> {
                val main = requireActivity() as? MainActivity3
                main?.showFullScreenFragment(R.id.paymentHistoryFragment, PaymentHistoryFragment())
            }

            R.id.mobileTvBtn -> {
                val intent = Intent(requireActivity(), MobileTvActivity::class.java)
                startActivity(intent)
            }

            R.id.promoCodesBtn -> {
                val main = requireActivity() as? MainActivity3
                main?.showFullScreenFragment(R.id.promocodesFragment, PromocodeFragment())
            }

            R.id.orderMovieBtn -> {
                val main = requireActivity() as? MainActivity3
                main?.showFullScreenFragment(R.id.orderFilmFragment, OrderFilmFragment())
            }

            R.id.sessionsBtn -> {
                val main = requireActivity() as? MainActivity3
                main?.showFullScreenFragment(R.id.SessionsFragment, SessionsFragment())
            }

            // The button set as positive shows the "no" text and only closes the dialog. The
            // negative one shows "yes" and performs the sign-out.
            R.id.logOut -> {
                val window = MaterialAlertDialogBuilder(requireContext(), R.style.TestDialog)
                    .setTitle(getString(R.string.confirm_sign_out))
                    .setBackground(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.bg_view_new_gray
                        )
                    )
                    .setPositiveButton(getString(R.string.no)) { dialog, which ->
                        dialog.dismiss()
                    }
                    .setNegativeButton(getString(R.string.yes)) { dialog, which ->
                        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestEmail()
                            .requestProfile()
                            .build()

                        // A new client with default sign-in options is built at each confirmation
                        // only to sign out of the Google account. The view model's sign-out then
                        // fires the event observed in setupViews.
                        signInClient = GoogleSignIn.getClient(requireContext(), gso)
                        signInClient.signOut()

                        viewModel.clickSignOut()

                        dialog.dismiss()
                    }
                    .show()
                    .window
                // The window exists only after show(), so the gravity is applied to the already
                // shown dialog; a null window keeps the default position.
                window?.setGravity(Gravity.CENTER)
            }

            R.id.login -> {
                val intent = Intent(requireContext(), AuthActivity::class.java)
                // It goes through authLauncher rather than startActivity so that the returned
                // result code can trigger a reload.
                authLauncher.launch(intent)
            }

            R.id.settingsBtn -> {
                val intent = Intent(requireContext(), SettingsActivity::class.java)
                startActivity(intent)
            }

            R.id.supportBtn -> {
                val main = requireActivity() as? MainActivity3
                main?.showFullScreenFragment(R.id.fragmentSupport, FragmentSupport())
            }

            R.id.rateAppBtn -> {
                // The store app's market scheme is tried first. If no app handles it, the
                // ActivityNotFoundException branch opens the web store page instead. The flags
                // open the store in its own document task and keep it out of the back history.
                val uri: Uri = Uri.parse("market://details?id=uz.i_tv.player")
                val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                goToMarket.addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY or
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                )
                try {
                    startActivity(goToMarket)
                } catch (e: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            "http://play.google.com/store/apps/details?id=uz.i_tv.player"
                                .toUri()
                        )
                    )
                }
            }

            R.id.shareBtn -> {
                val share = Intent()
                share.setAction(Intent.ACTION_SEND)
                share.putExtra(
                    Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=uz.i_tv.player"
                )
                share.setType("text/plain")
                // Passing a null title leaves the chooser with the system's default title.
                startActivity(Intent.createChooser(share, null))
            }

            R.id.licenceBtn -> {
                // Both toolbar colors are set to the same color resource; the privacy policy
                // branch repeats this exact setup for a different page.
                val b: CustomTabsIntent.Builder = CustomTabsIntent.Builder()
                b.setToolbarColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.dialogBlackBackground
                    )
                )
                b.setSecondaryToolbarColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.dialogBlackBackground
                    )
                )
                val db: CustomTabsIntent = b.build()
                val ur: Uri = "https://mediaco.example/terms-of-use".toUri()
                db.launchUrl(requireContext(), ur)
            }

            R.id.privacyPolicyBtn -> {
                val b: CustomTabsIntent.Builder = CustomTabsIntent.Builder()
                b.setToolbarColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.dialogBlackBackground
                    )
                )
                b.setSecondaryToolbarColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.dialogBlackBackground
                    )
                )
                val db: CustomTabsIntent = b.build()
                val ur: Uri = "https://mediaco.example/privacy-policy".toUri()
                db.launchUrl(requireContext(), ur)
            }

            // This button and the three social buttons after it hand their page link to whichever
            // app handles a view intent for it.
            R.id.telegramBtn -> {
                startActivity(Intent(Intent.ACTION_VIEW, "https://t.me/mediaco".toUri()))
            }

            R.id.instagramBtn -> {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        "https://www.instagram.com/mediaco/".toUri()
                    )
                )
            }

            R.id.facebookBtn -> {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        "https://www.facebook.com/mediaco/?fref=ts".toUri()
                    )
                )
            }

            R.id.youtubeBtn -> {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        "https://www.youtube.com/channel/CHANNEL_ID/featured".toUri()
                    )
                )
            }
        }
    }

    /**
     * Pull-to-refresh only asks for the user again; the spinner itself is driven by the onLoading
     * state collected in setupViews.
     */
    override fun onRefresh() {
        viewModel.getUser()
    }

    /**
     * This is the only place, besides onUnauthorized, that toggles the two layout groups. Here it
     * shows the signed-in group and the logout button before filling the fields.
     */
    private fun PageProfileBinding.bindUser(userDataModel: UserDataModel) {
        authGroup.show()
        logOut.show()
        unAuthGroup.hide()

        // initials: first letter of the name plus the letter after the first space
        val start = userDataModel.name?.indexOf(" ")
        // For "john smith" the space is at index 4, so the initials are "J" plus the character at
        // index 5, giving "JS". With no space ("anna") only "A" is shown, and a null or empty name
        // gives an empty text. A trailing space ("ann ") finds nothing after it and shows just
        // "A".
        if (start == -1 || start == null) {
            nameImage.text = userDataModel.name?.firstOrNull()?.toString()?.uppercase().orEmpty()
        } else {
            nameImage.text = "${
                userDataModel.name?.first().toString().uppercase()
            }${userDataModel.name?.getOrNull(start + 1)?.toString()?.uppercase().orEmpty()}"
        }
        name.text = userDataModel.name
        balance.text = userDataModel.balance
        accountNumber.text = userDataModel.accountNumber.toString()

        // A missing account number is stored as 0, so the preference always receives a number.
        playerPreferences.setAccountNumber(userDataModel.accountNumber ?: 0)
    }
}
