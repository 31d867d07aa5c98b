/*
 * Wires the app's network and data layer for Koin dependency injection. Requests pass through
 * AuthInterceptor, which stamps device and language headers, then through the OkHttpClient built
 * around it. That client feeds a Retrofit instance with a Gson converter, and Retrofit turns each
 * API interface into a working client. Repositories and data sources are Koin factories whose
 * constructor arguments Koin resolves by type from the graph. A separate helper builds the
 * ExoPlayer disk cache that holds downloads.
 */
package uz.i_tv.core.di

import android.content.Context
import app.api.AccountApi
import app.api.AuthApi
import app.api.CatalogApi
import app.api.CategoryFilterApi
import app.api.ChannelsApi
import app.api.CouponsApi
import app.api.DetailsExtrasApi
import app.api.DetailsSourceApi
import app.api.DeviceApi
import app.api.ForgotPasswordApi
import app.api.HomeApi
import app.api.LiveStreamUserApi
import app.api.MobileTvApi
import app.api.MovieCardsApi
import app.api.MovieDetailsApi
import app.api.MovieTicketApi
import app.api.NotificationApi
import app.api.OrderApi
import app.api.PaymentsApi
import app.api.PeopleApi
import app.api.RadioApi
import app.api.SearchApi
import app.api.SeriesApi
import app.api.SubscriptionApi
import app.api.SupportApi
import app.api.UserApi
import app.api.UserLibraryApi
import api.TvApiService
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import uz.i_tv.core.utils.AppTypeStore
import uz.i_tv.core.utils.PlayerPreferences
import org.koin.android.ext.koin.androidContext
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
 * Holds two Koin modules and a set of plain provider functions; the provider functions must be
 * called in dependency order, interceptor then client then Retrofit then APIs.
 */
object CoreNetworkModules {

    /**
     * The network layer (CoreNetworkDefinition) and the repositories whose definitions are kept as
     * separate objects; repositoryModule holds the rest.
     */
    val coreModule = module {
        // Receives this module as its argument and runs before the other definitions are added;
        // Koin resolves lazily, so the order of registration does not decide which dependency is
        // found.
        CoreNetworkDefinition(this)
        // single keeps one AppTypeStore for the whole app; androidContext() throws if Koin was
        // started without an Android context.
        single { AppTypeStore(androidContext()) }
        // Each name passed as definition is a reusable factory lambda; factory reruns it on every
        // injection, so callers never share an instance.
        factory(definition = UserInfoRepositoryDefinition)
        factory(definition = SignInRepositoryFactory)
        factory(definition = SignUpRepositoryFactory)
        factory(definition = ConfirmEmailRepositoryFactory)
        factory(definition = ChannelsRepositoryFactory)
        factory(definition = NotificationsRepositoryFactory)
        factory(definition = CouponsDataSourceFactory)
        factory(definition = OrdersDataSourceFactory)
        factory(definition = PaymentHistoryDataSourceFactory)
        factory(definition = SupportDataSourceFactory)
        factory(definition = HomeRepositoryFactory)
        factory(definition = CatalogueRepositoryFactory)
        factory(definition = EditUserInfoRepositoryFactory)
        factory(definition = SubscribeRepositoryFactory)
        factory(definition = PaymentsRepositoryFactory)
        factory(definition = CouponsRepositoryFactory)
        factory(definition = OrderTableRepositoryFactory)
        factory(definition = DetailsRepositoryFactory)
        factory(definition = SearchRepositoryFactory)
        factory(definition = SeriesRepositoryFactory)
        factory(definition = SeriesDataSourceFactory)
        factory(definition = ActorDetailsRepositoryFactory)
        factory(definition = CategoriesRepositoryFactory)
        factory(definition = LibraryRepositoryFactory)
        factory(definition = ForgotPasswordRepoFactory)
        factory(definition = LiveStreamRepositoryFactory)
        factory(definition = SupportsRepositoryFactory)
        factory(definition = SearchByModuleDataSourceFactory)
        factory(definition = SearchAllDataSourceFactory)
        factory(definition = BuyMovieRepositoryFactory)
        factory(definition = RadioRepositoryFactory)
    }

    /**
     * Tells the server which device and language a request comes from: the device key is the
     * session the server signed in. A 401 means that session is gone, so the key is dropped and
     * the next request starts with a fresh one.
     */
    class AuthInterceptor(private val preferences: PlayerPreferences) : Interceptor {
        /**
         * Runs as an application interceptor, so it is invoked once per call even if OkHttp
         * follows redirects.
         */
        override fun intercept(chain: Interceptor.Chain): Response {
            // header() replaces any value of the same name already on the request. When a
            // preference is null a fixed fallback is sent: "Android" for platform and devType,
            // "ru" for language.
            val request = chain.request().newBuilder()
                .header("deviceKey", preferences.getDeviceKey())
                .header("platform", preferences.getPlatform() ?: "Android")
                .header("devType", preferences.getDeviceType() ?: "Android")
                .header("language", preferences.getLanguage() ?: "ru")
                .build()
            // Ordering matters: the key must be cleared only after the server has answered this
            // request.
            val response = chain.proceed(request)
            // The 401 response is still returned to the caller unchanged and the request is not
            // retried; only later requests see the cleared key. For example, a call that gets 401
            // clears the stored key and the caller still receives that 401.
            if (response.code == 401) preferences.setDeviceKey(null)
            return response
        }
    }

    /**
     * The server address is the base-URL setting, read when the first API is built.
     */
    fun provideRetrofit(client: OkHttpClient, baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * AuthInterceptor is the only interceptor added, and the builder's default timeouts are left
     * as they are.
     */
    fun provideOkHttpClient(authInterceptor: AuthInterceptor, context: Context): OkHttpClient =
        OkHttpClient.Builder().addInterceptor(authInterceptor).build()

    /**
     * Downloaded films are kept here for offline playback.
     */
    fun provideCache(context: Context): SimpleCache = SimpleCache(
        File(context.getExternalFilesDir(null) ?: context.filesDir, "downloads"),
        NoOpCacheEvictor(),
        StandaloneDatabaseProvider(context)
    )

    /**
     * Each provider asks Retrofit for a runtime implementation of the interface; every call makes
     * a new proxy. All of them share the base URL, client and converter of the Retrofit passed in.
     */
    fun provideAccountApi(retrofit: Retrofit): AccountApi = retrofit.create(AccountApi::class.java)
    fun provideAuthApi(retrofit: Retrofit): AuthApi = retrofit.create(AuthApi::class.java)
    fun provideUserApi(retrofit: Retrofit): UserApi = retrofit.create(UserApi::class.java)
    fun providePeopleApi(retrofit: Retrofit): PeopleApi = retrofit.create(PeopleApi::class.java)
    fun provideHomeApi(retrofit: Retrofit): HomeApi = retrofit.create(HomeApi::class.java)
    fun provideNotificationApi(retrofit: Retrofit): NotificationApi = retrofit.create(NotificationApi::class.java)
    fun provideChannelsApi(retrofit: Retrofit): ChannelsApi = retrofit.create(ChannelsApi::class.java)
    fun provideMovieDetailsApi(retrofit: Retrofit): MovieDetailsApi = retrofit.create(MovieDetailsApi::class.java)
    fun provideDetailsSourceApi(retrofit: Retrofit): DetailsSourceApi = retrofit.create(DetailsSourceApi::class.java)
    fun provideDetailsExtrasApi(retrofit: Retrofit): DetailsExtrasApi = retrofit.create(DetailsExtrasApi::class.java)
    fun providePaymentsApi(retrofit: Retrofit): PaymentsApi = retrofit.create(PaymentsApi::class.java)
    fun provideCouponsApi(retrofit: Retrofit): CouponsApi = retrofit.create(CouponsApi::class.java)
    fun provideSupportApi(retrofit: Retrofit): SupportApi = retrofit.create(SupportApi::class.java)
    fun provideSubscriptionApi(retrofit: Retrofit): SubscriptionApi = retrofit.create(SubscriptionApi::class.java)
    fun provideOrderApi(retrofit: Retrofit): OrderApi = retrofit.create(OrderApi::class.java)
    fun provideCatalogApi(retrofit: Retrofit): CatalogApi = retrofit.create(CatalogApi::class.java)
    fun provideSearchApi(retrofit: Retrofit): SearchApi = retrofit.create(SearchApi::class.java)
    fun provideUserLibraryApi(retrofit: Retrofit): UserLibraryApi = retrofit.create(UserLibraryApi::class.java)
    fun provideForgotPasswordApi(retrofit: Retrofit): ForgotPasswordApi = retrofit.create(ForgotPasswordApi::class.java)
    fun provideCategoryFilterApi(retrofit: Retrofit): CategoryFilterApi = retrofit.create(CategoryFilterApi::class.java)
    fun provideLiveStreamUserApi(retrofit: Retrofit): LiveStreamUserApi = retrofit.create(LiveStreamUserApi::class.java)
    fun provideSeriesApi(retrofit: Retrofit): SeriesApi = retrofit.create(SeriesApi::class.java)
    fun provideMovieTicketApi(retrofit: Retrofit): MovieTicketApi = retrofit.create(MovieTicketApi::class.java)
    fun provideRadioApi(retrofit: Retrofit): RadioApi = retrofit.create(RadioApi::class.java)
    /**
     * Built the same way as the app.api interfaces, so it uses the same headers and base URL.
     */
    fun provideTvApiService(retrofit: Retrofit): TvApiService = retrofit.create(TvApiService::class.java)
    fun provideDeviceApi(retrofit: Retrofit): DeviceApi = retrofit.create(DeviceApi::class.java)
    fun provideMovieCardsApi(retrofit: Retrofit): MovieCardsApi = retrofit.create(MovieCardsApi::class.java)
    fun provideMobileTvApi(retrofit: Retrofit): MobileTvApi = retrofit.create(MobileTvApi::class.java)

    /**
     * Koin factories for repositories and data sources; each one gets its API from the scope.
     */
    val repositoryModule = module {
        // StoriesRepo and StoriesRepository are distinct types, each registered with its own
        // factory.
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
        // The player repositories use factory rather than single, so each player screen gets its
        // own instance and nothing carries over from one screen to the next.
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
        // Koin fills both arguments by the parameter types of the constructor; the injection fails
        // if either type has no definition in a loaded module.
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
        // The data sources are also factories, so every injection starts from a fresh instance
        // with no leftover state from earlier use.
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
        // Koin supplies the constructor's single argument by type, as with the other factories
        // here.
        factory<PaymentCreditCardsRepository> {
            PaymentCreditCardsRepository(
                get()
            )
        }
        // SessionsDataSource lives in the model.user package but is registered here alongside the
        // repository data sources.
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
        // A missing definition for any argument shows up only when that factory is first resolved,
        // not when the module loads.
        factory<LiveStreamsDataSource> {
            LiveStreamsDataSource(
                get()
            )
        }
    }
}
