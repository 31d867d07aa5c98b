package uz.i_tv.player_tv.di

import org.koin.dsl.module
import app.settings.AppPreferences
import result.ScopeResult
import uz.i_tv.core_tv.model.HomeContentDataSource
import uz.i_tv.core_tv.repository.ActiveSessionsRepository
import uz.i_tv.core_tv.repository.CatalogueRepository
import uz.i_tv.core_tv.repository.ChannelsRepository
import uz.i_tv.core_tv.repository.NotificationsRepository
import uz.i_tv.core_tv.repository.RadioRepository
import uz.i_tv.core_tv.repository.SignInRepository
import uz.i_tv.core_tv.repository.SubscribeRepository
import uz.i_tv.core_tv.repository.actors.ActorDetailsRepository
import uz.i_tv.core_tv.repository.actors.PersonMoviesDataSource
import uz.i_tv.core_tv.repository.channels.ChannelDataSource
import uz.i_tv.core_tv.repository.home.HomeRepository
import uz.i_tv.core_tv.repository.library.LibraryRepository
import uz.i_tv.core_tv.repository.library.LikedMoviesDataSource
import uz.i_tv.core_tv.repository.library.PurchasedMoviesDataSource
import uz.i_tv.core_tv.repository.library.ViewedMoviesDataSource
import uz.i_tv.core_tv.repository.notifications.NotificationsDataSource
import uz.i_tv.core_tv.repository.payment.PaymentHistoryDataSource
import uz.i_tv.core_tv.repository.payment.PaymentsRepository
import uz.i_tv.core_tv.repository.player.TVPlayerRepository
import uz.i_tv.core_tv.repository.search.SearchByModuleDataSource
import uz.i_tv.core_tv.repository.search.SearchRepo
import uz.i_tv.core_tv.repository.supports.SupportDataSource
import uz.i_tv.core_tv.repository.supports.SupportsRepository2
import uz.i_tv.core_tv.repository.user.CouponsDataSource
import uz.i_tv.core_tv.repository.user.CouponsRepository
import uz.i_tv.core_tv.repository.user.SessionsDataSource
import uz.i_tv.core_tv.repository.user.UserInfoRepository
import uz.i_tv.player_tv.ui.auth.SignInTvVM
import uz.i_tv.player_tv.ui.content.actor_details.ActorDetailsVM
import uz.i_tv.player_tv.ui.page_catalogue.CatalogueVM
import uz.i_tv.player_tv.ui.page_catalogue.radio.RadioVM
import uz.i_tv.player_tv.ui.page_home.HomeVM
import uz.i_tv.player_tv.ui.page_library.LibraryVM
import uz.i_tv.player_tv.ui.page_notification.NotificationVM
import uz.i_tv.player_tv.ui.page_profile.ProfileVM
import uz.i_tv.player_tv.ui.page_profile.faq.SupportVM
import uz.i_tv.player_tv.ui.page_profile.payment.EnterPaySumDialogVM
import uz.i_tv.player_tv.ui.page_profile.payment.PaySystemViewModel
import uz.i_tv.player_tv.ui.page_profile.payment_history.PaymentHistoryVM
import uz.i_tv.player_tv.ui.page_profile.promocode.PromoCodeVM
import uz.i_tv.player_tv.ui.page_profile.session.SessionVM
import uz.i_tv.player_tv.ui.page_search.SearchVM
import uz.i_tv.player_tv.ui.page_subscription.SubscriptionVM
import uz.i_tv.player_tv.ui.tv.TVChannelVM

/**
 * Koin definitions for the TV app. Every get<T>() here resolves at creation time, so each listed
 * type must be bound in some module loaded alongside this one, or Koin throws when that ViewModel
 * is first requested.
 */
object AppTVModules {
    /**
     * Every entry uses factory, so each request builds a new instance and none is shared between
     * screens or kept by Koin.
     */
    val viewModelModule = module {
        // A new ScopeResult on every resolution, so two consumers never share its state.
        factory { ScopeResult() }
        // The explicit type argument on get fixes which binding is looked up, instead of relying
        // on inference from the constructor parameter.
        factory { SignInTvVM(get<SignInRepository>(), get<AppPreferences>()) }
        factory {
            HomeVM(
                get<HomeRepository>(),
                get<HomeContentDataSource>(),
                get<CatalogueRepository>(),
                get<LibraryRepository>()
            )
        }
        factory { ActorDetailsVM(get<ActorDetailsRepository>(), get<PersonMoviesDataSource>()) }
        factory { SearchVM(get<SearchRepo>(), get<SearchByModuleDataSource>()) }
        factory { SubscriptionVM(get<SubscribeRepository>()) }
        factory { CatalogueVM(get<CatalogueRepository>()) }
        factory { TVChannelVM(get<ChannelsRepository>(), get<TVPlayerRepository>(), get<ChannelDataSource>()) }
        factory { RadioVM(get<RadioRepository>()) }
        factory { ProfileVM(get<UserInfoRepository>()) }
        factory { SessionVM(get<ActiveSessionsRepository>(), get<SessionsDataSource>()) }
        // PaySystemViewModel and EnterPaySumDialogVM both ask for PaymentsRepository. Whether they
        // share one instance depends on how that type is bound, not on these lines.
        factory { PaySystemViewModel(get<PaymentsRepository>()) }
        factory { PromoCodeVM(get<CouponsRepository>(), get<CouponsDataSource>()) }
        factory { EnterPaySumDialogVM(get<PaymentsRepository>()) }
        factory { PaymentHistoryVM(get<PaymentHistoryDataSource>()) }
        factory { NotificationVM(get<NotificationsDataSource>(), get<NotificationsRepository>()) }
        factory { SupportVM(get<SupportsRepository2>(), get<SupportDataSource>()) }
        factory {
            LibraryVM(
                get<LikedMoviesDataSource>(),
                get<ViewedMoviesDataSource>(),
                get<PurchasedMoviesDataSource>()
            )
        }
    }

    /**
     * This module declares no definitions, so loading it adds nothing to the graph.
     */
    val viewModule = module {
    }
}
