/*
 * Declares two Koin modules for the TV app's dependency graph: one for view models and one for
 * screens, dialogs and activities. The object's properties hold module definitions; they take
 * effect only once loaded into a Koin container. Screens fetched through this graph get their view
 * models by constructor resolution against the same container.
 */
package uz.i_tv.player_tv.di

import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module
import viewmodel.AppVM
import result.ScopeResult
import uz.i_tv.player_tv.ui.auth.AuthActivity
import uz.i_tv.player_tv.ui.auth.ConfirmPolicyDialog
import uz.i_tv.player_tv.ui.auth.ProfileUnauthFragment
import uz.i_tv.player_tv.ui.auth.SignUpFragment
import uz.i_tv.player_tv.ui.content.MovieDetailsActivity
import uz.i_tv.player_tv.ui.page_catalogue.CataloguePage
import uz.i_tv.player_tv.ui.page_catalogue.live.LiveBuyDialogFragment
import uz.i_tv.player_tv.ui.page_catalogue.live.LiveDetailScreen
import uz.i_tv.player_tv.ui.page_home.HomePage
import uz.i_tv.player_tv.ui.page_profile.payment_history.PaymentHistoryScreen
import uz.i_tv.player_tv.ui.auth.SignInTvVM
import uz.i_tv.player_tv.ui.auth.SignUpVM
import uz.i_tv.player_tv.ui.content.BuyMovieVM
import uz.i_tv.player_tv.ui.content.MovieDetailsVM
import uz.i_tv.player_tv.ui.content.actor_details.ActorDetailsVM
import uz.i_tv.player_tv.ui.content.reviews.ReviewVM
import uz.i_tv.player_tv.ui.content.series.SeriesVM
import uz.i_tv.player_tv.ui.page_catalogue.CatalogueVM
import uz.i_tv.player_tv.ui.page_catalogue.live.AllLivePage
import uz.i_tv.player_tv.ui.page_catalogue.live.LiveViewModel
import uz.i_tv.player_tv.ui.page_catalogue.radio.RadioVM
import uz.i_tv.player_tv.ui.page_home.HomeVM
import uz.i_tv.player_tv.ui.page_library.HistoryVM
import uz.i_tv.player_tv.ui.page_library.LibraryPage
import uz.i_tv.player_tv.ui.page_library.LibraryVM
import uz.i_tv.player_tv.ui.page_notification.NotificationVM
import uz.i_tv.player_tv.ui.page_profile.ProfileVM
import uz.i_tv.player_tv.ui.page_profile.account_detail.AccountDetailsScreen
import uz.i_tv.player_tv.ui.page_profile.faq.SupportVM
import uz.i_tv.player_tv.ui.page_profile.payment.EnterPaySumDialogVM
import uz.i_tv.player_tv.ui.page_profile.payment.PaySystemViewModel
import uz.i_tv.player_tv.ui.page_profile.payment_history.PaymentHistoryVM
import uz.i_tv.player_tv.ui.page_profile.promocode.PromoCodeVM
import uz.i_tv.player_tv.ui.page_profile.session.SessionVM
import uz.i_tv.player_tv.ui.page_profile.session.SessionsScreen
import uz.i_tv.player_tv.ui.page_search.SearchPage
import uz.i_tv.player_tv.ui.page_search.SearchVM
import uz.i_tv.player_tv.ui.page_subscription.SubscriptionPage
import uz.i_tv.player_tv.ui.page_subscription.SubscriptionVM
import uz.i_tv.player_tv.ui.tv.TVChannelVM
import uz.i_tv.player_tv.ui.video_club.VideoClubVM

object AppTVModules {

    /**
     * Each viewModelOf entry builds its view model from the referenced constructor, and Koin
     * resolves every constructor argument by type from the loaded modules. A parameter type with
     * no definition makes creation fail when that view model is first requested.
     */
    internal val viewModelModule = module {
        viewModelOf(::AppVM)
        viewModelOf(::SignInTvVM)
        viewModelOf(::SignUpVM)

        viewModelOf(::LiveViewModel)
        viewModelOf(::MovieDetailsVM)
        viewModelOf(::ReviewVM)
        viewModelOf(::SeriesVM)
        viewModelOf(::VideoClubVM)
        viewModelOf(::BuyMovieVM)
        viewModelOf(::HomeVM)
        viewModelOf(::ActorDetailsVM)
        viewModelOf(::SearchVM)
        viewModelOf(::SubscriptionVM)
        viewModelOf(::CatalogueVM)
        viewModelOf(::TVChannelVM)
        viewModelOf(::RadioVM)
        viewModelOf(::ProfileVM)
        viewModelOf(::SessionVM)
        viewModelOf(::PaySystemViewModel)
        viewModelOf(::PromoCodeVM)
        viewModelOf(::EnterPaySumDialogVM)
        viewModelOf(::PaymentHistoryVM)
        viewModelOf(::NotificationVM)
        viewModelOf(::SupportVM)
        viewModelOf(::LibraryVM)
        viewModelOf(::HistoryVM)
        // A factory builds a fresh ScopeResult on each request, so callers never share one
        // instance.
        factory { ScopeResult() }
    }

    /**
     * Every entry is a factory, so each request returns a new object, never a cached one.
     */
    val viewModule = module {
        factory { AllLivePage() }
        factory { SubscriptionPage() }
        factory { LibraryPage() }
        factory { SearchPage() }
        factory { AccountDetailsScreen() }
        factory { SessionsScreen() }
        factory { LiveDetailScreen() }
        factory { ProfileUnauthFragment() }
        factory { AuthActivity() }
        factory { SignUpFragment() }
        // The String argument is looked up by type when the dialog is requested; if Koin can find
        // no String, creation throws.
        factory { ConfirmPolicyDialog(get<String>()) }
        factory { MovieDetailsActivity() }
        factory { HomePage() }
        factory { CataloguePage() }
        factory { PaymentHistoryScreen() }
        // Both arguments are resolved by type alone, as an Int then a String, matching the
        // constructor's parameter types. Two values of the same type could not be told apart this
        // way.
        factory { LiveBuyDialogFragment(get<Int>(), get<String>()) }
    }
}
