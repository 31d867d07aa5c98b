/*
 * Builds the Koin registrations for the core network layer. One call to invoke adds a singleton
 * definition to the given module for player preferences, the auth interceptor, Retrofit, OkHttp,
 * the ExoPlayer SimpleCache and twenty-seven API interfaces. No createdAtStart flag is passed, so
 * each instance is built only when it is first requested.
 */
package uz.i_tv.core.di

import app.api.AuthApi
import app.api.CouponsApi
import app.api.DetailsSourceApi
import app.api.DeviceApi
import app.api.ForgotPasswordApi
import app.api.OrderApi
import app.api.UserApi
import app.api.CatalogApi
import app.api.CategoryFilterApi
import app.api.ChannelsApi
import app.api.HomeApi
import app.api.LiveStreamUserApi
import app.api.MovieCardsApi
import app.api.MovieDetailsApi
import app.api.MovieTicketApi
import app.api.NotificationApi
import app.api.PeopleApi
import app.api.RadioApi
import app.api.SubscriptionApi
import app.api.SupportApi
import app.api.UserLibraryApi
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import app.api.DetailsExtrasApi
import app.api.SeriesApi
import app.api.MobileTvApi
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import app.api.PaymentsApi
import retrofit2.Retrofit
import app.api.SearchApi
import api.TvApiService
import uz.i_tv.core.utils.PlayerPreferences

/**
 * Implementing Function1 lets this stateless object be passed wherever a function taking a Module
 * is expected. Invoking it twice on one module would declare every type a second time.
 */
internal object CoreNetworkDefinition : Function1<Module, Unit> {
    // Registers the network layer as singletons in the root scope.
    public override fun invoke(module: Module) {
        module.single<PlayerPreferences>(definition = PlayerPreferencesDefinition)
        module.single<CoreNetworkModules.AuthInterceptor>(definition = AuthInterceptorDefinition)
        // Retrofit is declared before OkHttpClient, but Koin resolves definitions on demand. A
        // definition may therefore depend on a type that is registered after it in this list.
        module.single<Retrofit>(definition = RetrofitDefinition)
        module.single<OkHttpClient>(definition = OkHttpClientDefinition)
        // This is bound only under the declared type SimpleCache, so a lookup must ask for exactly that
        // type and not a supertype.
        module.single<SimpleCache>(definition = CacheDefinition)
        // Each API type below is bound once with no qualifier, so consumers such as
        // UserInfoRepositoryDefinition fetch it with a plain typed get. A second unqualified
        // binding of the same type would collide with this one.
        module.single<AuthApi>(definition = AuthApiDefinition)
        module.single<UserApi>(definition = UserApiDefinition)
        module.single<PeopleApi>(definition = PeopleApiDefinition)
        module.single<HomeApi>(definition = HomeApiDefinition)
        module.single<NotificationApi>(definition = NotificationApiDefinition)
        module.single<ChannelsApi>(definition = ChannelsApiDefinition)
        module.single<MovieDetailsApi>(definition = MovieDetailsApiDefinition)
        module.single<DetailsSourceApi>(definition = DetailsSourceApiDefinition)
        module.single<DetailsExtrasApi>(definition = DetailsExtrasApiDefinition)
        module.single<PaymentsApi>(definition = PaymentsApiDefinition)
        module.single<CouponsApi>(definition = CouponsApiDefinition)
        module.single<SupportApi>(definition = SupportApiDefinition)
        module.single<SubscriptionApi>(definition = SubscriptionApiDefinition)
        module.single<OrderApi>(definition = OrderApiDefinition)
        module.single<CatalogApi>(definition = CatalogApiDefinition)
        module.single<SearchApi>(definition = SearchApiDefinition)
        module.single<UserLibraryApi>(definition = UserLibraryApiDefinition)
        module.single<ForgotPasswordApi>(definition = ForgotPasswordApiDefinition)
        module.single<CategoryFilterApi>(definition = CategoryFilterApiDefinition)
        module.single<LiveStreamUserApi>(definition = LiveStreamUserApiDefinition)
        module.single<SeriesApi>(definition = SeriesApiDefinition)
        module.single<MovieTicketApi>(definition = MovieTicketApiDefinition)
        module.single<RadioApi>(definition = RadioApiDefinition)
        // TvApiService comes from a different package than the other API interfaces. It is still
        // registered the same way, under its own declared type.
        module.single<TvApiService>(definition = TvApiServiceDefinition)
        module.single<DeviceApi>(definition = DeviceApiDefinition)
        module.single<MovieCardsApi>(definition = MovieCardsApiDefinition)
        module.single<MobileTvApi>(definition = MobileTvApiDefinition)
    }
}
