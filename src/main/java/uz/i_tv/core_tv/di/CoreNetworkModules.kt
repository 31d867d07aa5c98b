/*
 * Builds the TV network stack. Each request passes through AuthInterceptor, which sets session
 * headers, then through a BASIC logging interceptor, on an OkHttp client with a disk cache.
 * Retrofit binds that client to the saved base URL with Gson conversion, and each provide*Api
 * method turns that Retrofit into one API interface. provideCache is separate: it gives the media
 * player its own LRU disk cache. Each of the two Koin modules passes its module receiver to a
 * function that fills in its definitions.
 */
package uz.i_tv.core_tv.di

import android.content.Context
import app.network.api.AccountApi
import app.network.api.ActorApi
import app.network.api.AuthApi
import app.network.api.BuyMovieApi
import app.network.api.CatalogueApi
import app.network.api.CategoriesApi
import app.network.api.CommonApi
import app.network.api.ContentApi
import app.network.api.HomeApi
import app.network.api.LibraryApi
import app.network.api.LiveStreamApi
import app.network.api.PlayerApi
import app.network.api.ProfileApi
import app.network.api.RadioApi
import app.network.api.SearchApi
import app.network.api.SeriesApi
import app.network.api.UserApi
import app.settings.AppPreferences
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The TV side's network layer (coreModule) and its repositories and data sources (repositoryModule). */
object CoreNetworkModules {

    /**
     * The module value is created once, when this object is first loaded, not each time it is
     * read.
     */
    val coreModule = module { CoreNetworkModulesCoreNetworkModules1(this) }

    val repositoryModule = module { RepositoryModuleLambda(this) }

    /**
     * Sends the device key (the server keys the session by it), platform, device type and language
     * of the saved settings with every request, under the same names as the phone side.
     */
    class AuthInterceptor(private val prefs: AppPreferences) : Interceptor {
        /**
         * header() replaces any value of the same name already on the request. Each null setting
         * falls back to the literal shown; with a null language, the request goes out with
         * language: ru. A null device key is still sent, as an empty string, not dropped.
         */
        override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
            chain.request().newBuilder()
                .header("deviceKey", prefs.deviceKey.orEmpty())
                .header("platform", prefs.platform ?: "Android")
                .header("devType", prefs.deviceType ?: "Android TV")
                .header("language", prefs.language ?: "ru")
                .build()
        )
    }

    /**
     * OkHttp runs application interceptors in the order they are added, so the auth headers are
     * set before logging runs. The cache limit is 10L * 1024 * 1024 = 10,485,760 bytes under
     * cacheDir/http_tv; the Long literal makes the whole product a Long.
     */
    fun provideOkHttpClient(authInterceptor: AuthInterceptor, context: Context): OkHttpClient =
        OkHttpClient.Builder()
            .cache(okhttp3.Cache(File(context.cacheDir, "http_tv"), 10L * 1024 * 1024))
            .addInterceptor(authInterceptor)
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
            .build()

    /** The base URL is the saved setting, read when the first API is built. */
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(GlobalContext.get().get<AppPreferences>().baseUrl!!)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /** Player cache on disk, at most 100 MB. */
    fun provideCache(context: Context): Cache = SimpleCache(
        File(context.cacheDir, "media_tv"),
        LeastRecentlyUsedCacheEvictor(100L * 1024 * 1024),
        StandaloneDatabaseProvider(context)
    )

    /**
     * Retrofit.create returns a proxy and sends nothing. Requests go out only when an interface
     * method is called, on this Retrofit's client and base URL.
     */
    fun provideAccountApi(retrofit: Retrofit): AccountApi = retrofit.create(AccountApi::class.java)
    /**
     * ActorApi is the type that both the actor details repository and the person movies data
     * source resolve.
     */
    fun provideActorApi(retrofit: Retrofit): ActorApi = retrofit.create(ActorApi::class.java)
    fun provideAuthApi(retrofit: Retrofit): AuthApi = retrofit.create(AuthApi::class.java)
    fun provideBuyMovieApi(retrofit: Retrofit): BuyMovieApi = retrofit.create(BuyMovieApi::class.java)
    fun provideCatalogueApi(retrofit: Retrofit): CatalogueApi = retrofit.create(CatalogueApi::class.java)
    fun provideCategoriesApi(retrofit: Retrofit): CategoriesApi = retrofit.create(CategoriesApi::class.java)
    fun provideCommonApi(retrofit: Retrofit): CommonApi = retrofit.create(CommonApi::class.java)
    fun provideContentApi(retrofit: Retrofit): ContentApi = retrofit.create(ContentApi::class.java)
    fun provideHomeApi(retrofit: Retrofit): HomeApi = retrofit.create(HomeApi::class.java)
    fun provideLibraryApi(retrofit: Retrofit): LibraryApi = retrofit.create(LibraryApi::class.java)
    fun provideLiveStreamApi(retrofit: Retrofit): LiveStreamApi = retrofit.create(LiveStreamApi::class.java)
    /**
     * PlayerApi is the single type behind the movie, serial and TV player repositories.
     */
    fun providePlayerApi(retrofit: Retrofit): PlayerApi = retrofit.create(PlayerApi::class.java)
    fun provideProfileApi(retrofit: Retrofit): ProfileApi = retrofit.create(ProfileApi::class.java)
    fun provideRadioApi(retrofit: Retrofit): RadioApi = retrofit.create(RadioApi::class.java)
    /**
     * SearchApi serves both the search repository and the search-by-module data source.
     */
    fun provideSearchApi(retrofit: Retrofit): SearchApi = retrofit.create(SearchApi::class.java)
    fun provideSeriesApi(retrofit: Retrofit): SeriesApi = retrofit.create(SeriesApi::class.java)
    fun provideUserApi(retrofit: Retrofit): UserApi = retrofit.create(UserApi::class.java)
}
