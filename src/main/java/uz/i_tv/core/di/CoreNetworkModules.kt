package uz.i_tv.core.di

import org.koin.dsl.module
import uz.i_tv.core.model.user.SessionsDataSource
import uz.i_tv.core.repository.ActiveSessionsRepository
import uz.i_tv.core.repository.ChannelsDataSource
import uz.i_tv.core.repository.ContentDataSource
import uz.i_tv.core.repository.LiveStreamRepository
import uz.i_tv.core.repository.actors.ActorsDataRepository
import uz.i_tv.core.repository.actors.PersonMoviesDataSource
import uz.i_tv.core.repository.home.HomeContentDataSource
import uz.i_tv.core.repository.home.StoriesListDataSource
import uz.i_tv.core.repository.library.LikedMoviesDataSource
import uz.i_tv.core.repository.library.PurchasedMoviesDataSource
import uz.i_tv.core.repository.liveStream.LiveStreamsDataSource
import uz.i_tv.core.repository.mobileTv.MobileTvRepository
import uz.i_tv.core.repository.notifications.NotificationsDataSource
import uz.i_tv.core.repository.payment.PaymentCreditCardsRepository
import uz.i_tv.core.repository.player.MoviePlayerRepository
import uz.i_tv.core.repository.player.ReportPlayerRepository
import uz.i_tv.core.repository.player.SerialPlayerRepository
import uz.i_tv.core.repository.player.TVPlayerRepository
import uz.i_tv.core.repository.stories.StoriesRepo
import uz.i_tv.core.repository.stories.StoriesRepository

/**
 * The argument for every constructor here must be bound in a module loaded alongside this one.
 * Otherwise Koin fails only when that type is first requested, not when the module loads.
 */
object CoreNetworkModules {

    /**
     * Koin factories for repositories and data sources; each one gets its API from the scope.
     */
    val repositoryModule = module {
        // These are factory rather than single bindings, so every injection builds a new instance
        // and no state is shared between callers.
        factory<StoriesRepo> {
            StoriesRepo(
                get()
            )
        }
        factory<StoriesRepository> {
            StoriesRepository(
                get()
            )
        }
        factory<MoviePlayerRepository> {
            MoviePlayerRepository(
                get()
            )
        }
        factory<SerialPlayerRepository> {
            SerialPlayerRepository(
                get()
            )
        }
        factory<TVPlayerRepository> {
            TVPlayerRepository(
                get()
            )
        }
        factory<LiveStreamRepository> {
            LiveStreamRepository(
                get()
            )
        }
        // This is the only entry with two arguments. Each get() is matched by its parameter type,
        // so reordering the constructor parameters needs no change here.
        factory<ActiveSessionsRepository> {
            ActiveSessionsRepository(
                get(),
                get()
            )
        }
        factory<ReportPlayerRepository> {
            ReportPlayerRepository(
                get()
            )
        }
        // Data sources are factories as well, so each request gets an instance with nothing left
        // over from earlier use.
        factory<StoriesListDataSource> {
            StoriesListDataSource(
                get()
            )
        }
        factory<HomeContentDataSource> {
            HomeContentDataSource(
                get()
            )
        }
        factory<ContentDataSource> {
            ContentDataSource(
                get()
            )
        }
        factory<ChannelsDataSource> {
            ChannelsDataSource(
                get()
            )
        }
        factory<ActorsDataRepository> {
            ActorsDataRepository(
                get()
            )
        }
        factory<MobileTvRepository> {
            MobileTvRepository(
                get()
            )
        }
        factory<PaymentCreditCardsRepository> {
            PaymentCreditCardsRepository(
                get()
            )
        }
        // This class's package is model.user, not repository, so moving it only changes the
        // import.
        factory<SessionsDataSource> {
            SessionsDataSource(
                get()
            )
        }
        factory<LikedMoviesDataSource> {
            LikedMoviesDataSource(
                get()
            )
        }
        factory<PurchasedMoviesDataSource> {
            PurchasedMoviesDataSource(
                get()
            )
        }
        factory<NotificationsDataSource> {
            NotificationsDataSource(
                get()
            )
        }
        factory<PersonMoviesDataSource> {
            PersonMoviesDataSource(
                get()
            )
        }
        factory<LiveStreamsDataSource> {
            LiveStreamsDataSource(
                get()
            )
        }
    }
}
