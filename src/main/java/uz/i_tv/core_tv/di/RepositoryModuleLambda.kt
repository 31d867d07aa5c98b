/*
 * Registers the app's repositories and data sources with Koin, as constructor-reference factories
 * on a module that is passed in. The object is itself a function of a module: invoke hands the
 * module to defineRepositories, which adds every binding in one pass. Koin resolves the bindings
 * lazily, at lookup time. So the order of the lines has no effect, and a missing dependency fails
 * only when something first asks for the type that needs it.
 */
package uz.i_tv.core_tv.di

import config.ConfigRepository
import config.ConfigSource
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import uz.i_tv.core_tv.model.HomeContentDataSource
import uz.i_tv.core_tv.repository.ActiveSessionsRepository
import uz.i_tv.core_tv.repository.AuthRepository
import uz.i_tv.core_tv.repository.BuyMovieRepository
import uz.i_tv.core_tv.repository.CatalogueRepository
import uz.i_tv.core_tv.repository.CategoriesRepository
import uz.i_tv.core_tv.repository.ChannelsRepository
import uz.i_tv.core_tv.repository.ContentDataSource
import uz.i_tv.core_tv.repository.DetailsRepository
import uz.i_tv.core_tv.repository.NotificationsRepository
import uz.i_tv.core_tv.repository.RadioRepository
import uz.i_tv.core_tv.repository.ReviewDataSource
import uz.i_tv.core_tv.repository.SignInRepository
import uz.i_tv.core_tv.repository.SignUpRepository
import uz.i_tv.core_tv.repository.SubscribeRepository
import uz.i_tv.core_tv.repository.actors.ActorDetailsRepository
import uz.i_tv.core_tv.repository.actors.PersonMoviesDataSource
import uz.i_tv.core_tv.repository.channels.ChannelDataSource
import uz.i_tv.core_tv.repository.home.HomeRepository
import uz.i_tv.core_tv.repository.home.StoriesListDataSource
import uz.i_tv.core_tv.repository.library.HistoryMoviesDataSource
import uz.i_tv.core_tv.repository.library.LibraryRepository
import uz.i_tv.core_tv.repository.library.LikedMoviesDataSource
import uz.i_tv.core_tv.repository.library.PurchasedMoviesDataSource
import uz.i_tv.core_tv.repository.library.ViewedMoviesDataSource
import uz.i_tv.core_tv.repository.liveStream.LiveStreamRepository
import uz.i_tv.core_tv.repository.liveStream.LiveStreamsDataSource
import uz.i_tv.core_tv.repository.notifications.NotificationsDataSource
import uz.i_tv.core_tv.repository.payment.PaymentHistoryDataSource
import uz.i_tv.core_tv.repository.payment.PaymentsRepository
import uz.i_tv.core_tv.repository.player.MoviePlayerRepository
import uz.i_tv.core_tv.repository.player.ReportPlayerRepository
import uz.i_tv.core_tv.repository.player.SerialPlayerRepository
import uz.i_tv.core_tv.repository.player.TVPlayerRepository
import uz.i_tv.core_tv.repository.search.SearchByModuleDataSource
import uz.i_tv.core_tv.repository.search.SearchRepo
import uz.i_tv.core_tv.repository.series.SeriesDataSource
import uz.i_tv.core_tv.repository.series.SeriesRepository
import uz.i_tv.core_tv.repository.supports.SupportDataSource
import uz.i_tv.core_tv.repository.supports.SupportsRepository
import uz.i_tv.core_tv.repository.user.CouponsDataSource
import uz.i_tv.core_tv.repository.user.CouponsRepository
import uz.i_tv.core_tv.repository.user.SessionsDataSource
import uz.i_tv.core_tv.repository.user.UserInfoRepository

/**
 * Kotlin treats (Module) -> Unit and Module.() -> Unit as the same function type, so this object
 * can be given straight to Koin's module builder as its declaration block.
 */
internal object RepositoryModuleLambda : (Module) -> Unit {
    override fun invoke(module: Module) {
        // This holds no state, so invoking it on a second module registers the same set of
        // bindings there as well.
        defineRepositories(module)
    }

    // Every repository and data source is a factory in the root scope, without a qualifier.
    private fun defineRepositories(module: Module) {
        // factoryOf calls the referenced constructor and fills each of its parameters with get().
        // Each injection therefore gets a new instance. Every constructor parameter type must have
        // a binding somewhere in the running Koin graph.
        module.factoryOf(::UserInfoRepository)

        module.factoryOf(::HomeRepository)
        // ConfigRepository and ConfigSource come from the config package rather than core_tv, but
        // they are bound here like the others.
        module.factoryOf(::ConfigRepository)
        module.factoryOf(::ConfigSource)
        module.factoryOf(::SignInRepository)
        module.factoryOf(::SignUpRepository)
        module.factoryOf(::AuthRepository)
        module.factoryOf(::NotificationsRepository)
        module.factoryOf(::ChannelsRepository)
        module.factoryOf(::CatalogueRepository)
        module.factoryOf(::SubscribeRepository)
        module.factoryOf(::PaymentsRepository)
        module.factoryOf(::CouponsRepository)
        // The repository and its data source are bound separately. A repository that takes this
        // data source in its constructor gets a fresh one each time it is built.
        module.factoryOf(::CouponsDataSource)
        module.factoryOf(::DetailsRepository)
        module.factoryOf(::SearchRepo)
        module.factoryOf(::SeriesRepository)
        module.factoryOf(::ActorDetailsRepository)
        module.factoryOf(::PersonMoviesDataSource)
        module.factoryOf(::CategoriesRepository)
        module.factoryOf(::SupportsRepository)
        module.factoryOf(::SearchByModuleDataSource)
        module.factoryOf(::BuyMovieRepository)
        module.factoryOf(::RadioRepository)
        module.factoryOf(::MoviePlayerRepository)
        module.factoryOf(::SerialPlayerRepository)
        module.factoryOf(::TVPlayerRepository)
        module.factoryOf(::LiveStreamRepository)
        module.factoryOf(::ActiveSessionsRepository)
        module.factoryOf(::ReportPlayerRepository)
        // The data sources are factories too, so any state they hold stays with one consumer. For
        // example, two screens that inject LikedMoviesDataSource receive two separate objects.
        module.factoryOf(::StoriesListDataSource)
        module.factoryOf(::ContentDataSource)
        module.factoryOf(::LibraryRepository)
        module.factoryOf(::HomeContentDataSource)
        module.factoryOf(::LikedMoviesDataSource)
        module.factoryOf(::HistoryMoviesDataSource)
        module.factoryOf(::PurchasedMoviesDataSource)
        module.factoryOf(::ViewedMoviesDataSource)

        module.factoryOf(::NotificationsDataSource)

        module.factoryOf(::SessionsDataSource)
        module.factoryOf(::LiveStreamsDataSource)
        module.factoryOf(::SupportDataSource)
        module.factoryOf(::SeriesDataSource)
        module.factoryOf(::ChannelDataSource)
        module.factoryOf(::PaymentHistoryDataSource)
        // To add a type, import it and add one factoryOf line. If its class has overloaded
        // constructors, the bare constructor reference is ambiguous and this line will not
        // compile.
        module.factoryOf(::ReviewDataSource)
    }
}
