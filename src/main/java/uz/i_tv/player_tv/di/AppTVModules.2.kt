package uz.i_tv.player_tv.di

import org.koin.dsl.module
import uz.i_tv.player_tv.ui.auth.AuthActivity
import uz.i_tv.player_tv.ui.auth.ConfirmPolicyDialog
import uz.i_tv.player_tv.ui.auth.ProfileUnauthFragment
import uz.i_tv.player_tv.ui.auth.SignUpFragment
import uz.i_tv.player_tv.ui.content.MovieDetailsActivity
import uz.i_tv.player_tv.ui.page_catalogue.CataloguePage
import uz.i_tv.player_tv.ui.page_catalogue.live.AllLivePage
import uz.i_tv.player_tv.ui.page_catalogue.live.LiveBuyDialogFragment
import uz.i_tv.player_tv.ui.page_catalogue.live.LiveDetailScreen
import uz.i_tv.player_tv.ui.page_home.HomePage
import uz.i_tv.player_tv.ui.page_library.LibraryPage
import uz.i_tv.player_tv.ui.page_profile.account_detail.AccountDetailsScreen
import uz.i_tv.player_tv.ui.page_profile.payment_history.PaymentHistoryScreen
import uz.i_tv.player_tv.ui.page_profile.session.SessionsScreen
import uz.i_tv.player_tv.ui.page_search.SearchPage
import uz.i_tv.player_tv.ui.page_subscription.SubscriptionPage

object AppTVModules {
    /**
     * Each factory builds a new instance per request; nothing here is shared.
     */
    val viewModule = module {
        factory { AllLivePage() }
        factory { LiveDetailScreen() }

        factory { ProfileUnauthFragment() }
        factory { AuthActivity() }
        factory { SignUpFragment() }
        // The String is looked up by type in the graph, so every request receives the same
        // registered String.
        factory { ConfirmPolicyDialog(get<String>()) }
        factory { MovieDetailsActivity() }
        factory { HomePage() }
        factory { CataloguePage() }
        factory { SubscriptionPage() }
        factory { LibraryPage() }
        factory { SearchPage() }
        factory { AccountDetailsScreen() }
        factory { SessionsScreen() }
        factory { PaymentHistoryScreen() }
        // Both arguments are resolved from the Koin graph by type, not from the caller's
        // parameters, so an Int and a String definition must be registered in a loaded module or
        // creation fails.
        factory { LiveBuyDialogFragment(get<Int>(), get<String>()) }
    }
}
