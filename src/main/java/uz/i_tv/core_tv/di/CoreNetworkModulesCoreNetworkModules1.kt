// Koin's published-internal module API (saveMapping, eagerInstances, rootScopeQualifier) is used directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package uz.i_tv.core_tv.di

import com.google.android.exoplayer2.upstream.cache.Cache
import org.koin.android.ext.koin.androidContext
import app.network.api.AuthApi
import app.network.api.BannerApi
import app.network.api.CouponsApi
import app.network.api.DetailsDataSource
import app.network.api.FavoritesApi
import app.network.api.ProfileApi
import app.network.api.UserApi
import okhttp3.OkHttpClient
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import app.settings.AppPreferences
import retrofit2.Retrofit
import app.network.api.ActorApi
import app.network.api.BuyMovieApi
import app.network.api.CatalogueApi
import app.network.api.CategoriesApi
import app.network.api.ChannelApi
import app.network.api.ContentApi
import app.network.api.ContentDetailsApi
import app.network.api.FaqApi
import app.network.api.HomeApi
import app.network.api.LibraryApi
import app.network.api.LiveStreamApi
import app.network.api.NotificationApi
import app.network.api.RadioApi
import app.network.api.SubscriptionApi
import app.network.api.PaymentApi
import app.network.api.ExtraDetailsApi
import app.network.api.SeriesApi
import app.network.api.PlayerApi
import app.network.api.SearchApi
import app.network.api.ConfigApi

/**
 * Registers thirty-two root-scope singleton definitions in a Koin module by hand, repeating one
 * pattern per type. Each block builds a BeanDefinition, derives its index key, wraps it in a
 * SingleInstanceFactory and saves the mapping, then queues the factory for eager creation if the
 * module is marked created-at-start. The types are app preferences, an auth interceptor, Retrofit,
 * OkHttpClient, a player Cache and a series of API interfaces, many of which get the shared
 * Retrofit and let it build the implementation. Registration builds nothing, so the order of the
 * blocks imposes no dependency order. invoke just forwards to defineBeans.
 */
object CoreNetworkModulesCoreNetworkModules1 : (Module) -> Unit {
    /** Registers the network-layer singletons in the given module. */
    fun defineBeans(
        module: Module,
    ) {
        // apply makes the module the receiver, which is how the module-internal saveMapping,
        // eagerInstances and _createdAtStart are reached in each block. The blocks share no local
        // state, so one can be removed or reordered without touching the others.
        module.apply {
            // The root scope, the null qualifier and emptyList() of secondary types mean this bean
            // is found only by a request for exactly AppPreferences with no name. The lambda calls
            // androidContext(), so Koin must have been started with an Android context or creation
            // fails on first request.
            val definitionFactory = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                AppPreferences::class,
                null,
                { AppPreferences(androidContext()) },
                Kind.Singleton,
                emptyList()
            )
            // The key combines the primary type, the null qualifier and the root scope qualifier.
            // Registering the same type again with a null qualifier in the root scope yields the
            // same key and collides with this entry.
            val mapping = indexKey(definitionFactory.primaryType, null, ScopeRegistry.rootScopeQualifier)
            // SingleInstanceFactory keeps the first instance its definition produces and hands
            // that same object to every later request, so each lambda here runs at most once per
            // started Koin instance when it succeeds.
            val factory = SingleInstanceFactory(definitionFactory)
            // Stores the factory under its key in this module only; nothing can resolve it until
            // the module is loaded into a Koin application.
            saveMapping(mapping, factory)
            // _createdAtStart is one flag for the whole module, so it decides alike for every
            // block. When it is set, the queued factory is built while Koin starts rather than at
            // first lookup.
            if (_createdAtStart) eagerInstances.add(factory)
            Pair(module, factory)

        }
        module.apply {
            // get() takes its type from the AuthInterceptor constructor parameter, so changing
            // that parameter's type changes which registered bean is looked up. The lookup runs
            // only when the interceptor itself is first requested.
            val definitionFactory = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                CoreNetworkModules.AuthInterceptor::class,
                null,
                { CoreNetworkModules.AuthInterceptor(get()) },
                Kind.Singleton,
                emptyList()
            )
            val mapping = indexKey(definitionFactory.primaryType, null, ScopeRegistry.rootScopeQualifier)
            val factory = SingleInstanceFactory(definitionFactory)
            saveMapping(mapping, factory)
            if (_createdAtStart) eagerInstances.add(factory)
            Pair(module, factory)

        }
        module.apply {
            // The creation function is the ProvideRetrofitDefinition object itself rather than a
            // lambda written here. Every get<Retrofit>() in the API blocks below resolves to this
            // single instance, so all those APIs share whatever configuration it is built with.
            val definitionFactory = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                Retrofit::class,
                null,
                ProvideRetrofitDefinition,
                Kind.Singleton,
                emptyList()
            )
            val mapping = indexKey(definitionFactory.primaryType, null, ScopeRegistry.rootScopeQualifier)
            val factory = SingleInstanceFactory(definitionFactory)
            saveMapping(mapping, factory)
            if (_createdAtStart) eagerInstances.add(factory)
            Pair(module, factory)

        }
        module.apply {
            // This block comes after Retrofit's. Mappings are read only at lookup time, so that
            // order would not matter even if building Retrofit resolved this client.
            val definitionFactory = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                OkHttpClient::class,
                null,
                ProvideOkHttpClientDefinition,
                Kind.Singleton,
                emptyList()
            )
            val mapping = indexKey(definitionFactory.primaryType, null, ScopeRegistry.rootScopeQualifier)
            val factory = SingleInstanceFactory(definitionFactory)
            saveMapping(mapping, factory)
            if (_createdAtStart) eagerInstances.add(factory)
            Pair(module, factory)

        }
        module.apply {
            // The key uses the Cache interface type and no secondary types are declared, so a
            // request for a concrete cache class would not find this definition.
            val definitionFactory = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                Cache::class,
                null,
                ProvideCacheDefinition,
                Kind.Singleton,
                emptyList()
            )
            val mapping = indexKey(definitionFactory.primaryType, null, ScopeRegistry.rootScopeQualifier)
            val factory = SingleInstanceFactory(definitionFactory)
            saveMapping(mapping, factory)
            if (_createdAtStart) eagerInstances.add(factory)
            Pair(module, factory)

        }
        module.apply {
            // AuthApi and UserApi are also resolved by UserInfoRepositoryFactory through scope.get
            // with no qualifier, so both must stay registered under these unnamed root-scope keys.
            val definitionFactory = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                AuthApi::class,
                null,
                ProvideAuthApiDefinition,
                Kind.Singleton,
                emptyList()
            )
            val mapping = indexKey(definitionFactory.primaryType, null, ScopeRegistry.rootScopeQualifier)
            val factory = SingleInstanceFactory(definitionFactory)
            saveMapping(mapping, factory)
            if (_createdAtStart) eagerInstances.add(factory)
            Pair(module, factory)

        }
        module.apply {
            // A named qualifier here would give a different key, and the unqualified UserApi
            // lookup in UserInfoRepositoryFactory would then fail.
            val definitionFactory = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                UserApi::class,
                null,
                ProvideUserApiDefinition,
                Kind.Singleton,
                emptyList()
            )
            val mapping = indexKey(definitionFactory.primaryType, null, ScopeRegistry.rootScopeQualifier)
            val factory = SingleInstanceFactory(definitionFactory)
            saveMapping(mapping, factory)
            if (_createdAtStart) eagerInstances.add(factory)
            Pair(module, factory)

        }
        module.apply {
            // How this instance is built is decided by the ProvideActorApiDefinition object; this
            // block only fixes the type, scope, qualifier and singleton kind under which it is
            // found.
            val definitionFactory = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                ActorApi::class,
                null,
                ProvideActorApiDefinition,
                Kind.Singleton,
                emptyList()
            )
            val mapping = indexKey(definitionFactory.primaryType, null, ScopeRegistry.rootScopeQualifier)
            val factory = SingleInstanceFactory(definitionFactory)
            saveMapping(mapping, factory)
            if (_createdAtStart) eagerInstances.add(factory)
            Pair(module, factory)

        }
        module.apply {
            val definitionFactory = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                HomeApi::class,
                null,
                ProvideHomeApiDefinition,
                Kind.Singleton,
                emptyList()
            )
            val mapping = indexKey(definitionFactory.primaryType, null, ScopeRegistry.rootScopeQualifier)
            val factory = SingleInstanceFactory(definitionFactory)
            saveMapping(mapping, factory)
            // With eager creation on, a provider that throws would surface during Koin start-up
            // instead of on the first screen that asks for this API.
            if (_createdAtStart) eagerInstances.add(factory)
            Pair(module, factory)

        }
        module.apply {
            // Retrofit.create returns a dynamic proxy that implements the interface from its
            // annotated methods. The singleton factory keeps that proxy, so create runs once per
            // started Koin instance, not once per request.
            val definitionFactory = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                NotificationApi::class,
                null,
                { get<Retrofit>().create(NotificationApi::class.java) },
                Kind.Singleton,
                emptyList()
            )
            val mapping = indexKey(definitionFactory.primaryType, null, ScopeRegistry.rootScopeQualifier)
            val factory = SingleInstanceFactory(definitionFactory)
            saveMapping(mapping, factory)
            if (_createdAtStart) eagerInstances.add(factory)
            Pair(module, factory)

        }
        module.apply {
            // If no Retrofit can be resolved when ChannelApi is first requested, get<Retrofit>()
            // throws at that request. Saving this mapping does not check for it.
            val definitionFactory = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                ChannelApi::class,
                null,
                { get<Retrofit>().create(ChannelApi::class.java) },
                Kind.Singleton,
                emptyList()
            )
            val mapping = indexKey(definitionFactory.primaryType, null, ScopeRegistry.rootScopeQualifier)
            val factory = SingleInstanceFactory(definitionFactory)
            saveMapping(mapping, factory)
            if (_createdAtStart) eagerInstances.add(factory)
            Pair(module, factory)

        }
        module.apply {
            // Retrofit.create takes a Class<T> and returns T. Passing the same interface here as
            // in the primary type keeps the built object's type matching the key it is stored
            // under.
            val definitionFactory = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                ContentDetailsApi::class,
                null,
                { get<Retrofit>().create(ContentDetailsApi::class.java) },
                Kind.Singleton,
                emptyList()
            )
            val mapping = indexKey(definitionFactory.primaryType, null, ScopeRegistry.rootScopeQualifier)
            val factory = SingleInstanceFactory(definitionFactory)
            saveMapping(mapping, factory)
            if (_createdAtStart) eagerInstances.add(factory)
            Pair(module, factory)

        }
        module.apply {
            // DetailsDataSource is built by Retrofit.create like the API interfaces, which
            // requires it to be an interface; Retrofit rejects classes at creation time.
            val definitionFactory = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                DetailsDataSource::class,
                null,
                { get<Retrofit>().create(DetailsDataSource::class.java) },
                Kind.Singleton,
                emptyList()
            )
            val mapping = indexKey(definitionFactory.primaryType, null, ScopeRegistry.rootScopeQualifier)
            val factory = SingleInstanceFactory(definitionFactory)
            saveMapping(mapping, factory)
            if (_createdAtStart) eagerInstances.add(factory)
            Pair(module, factory)

        }
        module.apply {
            // Same shape as the blocks above: the shared Retrofit builds the proxy and this
            // factory keeps it.
            val definitionFactory = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                ExtraDetailsApi::class,
                null,
                { get<Retrofit>().create(ExtraDetailsApi::class.java) },
                Kind.Singleton,
                emptyList()
            )
            val mapping = indexKey(definitionFactory.primaryType, null, ScopeRegistry.rootScopeQualifier)
            val factory = SingleInstanceFactory(definitionFactory)
            saveMapping(mapping, factory)
            if (_createdAtStart) eagerInstances.add(factory)
            Pair(module, factory)

        }
        module.apply {
            // The lambda runs inside the resolving scope, so get<Retrofit>() finds the root-scope
            // Retrofit even when PaymentApi is requested from a child scope.
            val definitionFactory = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                PaymentApi::class,
                null,
                { get<Retrofit>().create(PaymentApi::class.java) },
                Kind.Singleton,
                emptyList()
            )
            val mapping = indexKey(definitionFactory.primaryType, null, ScopeRegistry.rootScopeQualifier)
            val factory = SingleInstanceFactory(definitionFactory)
            saveMapping(mapping, factory)
            if (_createdAtStart) eagerInstances.add(factory)
            Pair(module, factory)

        }
        module.apply {
            val definitionFactory = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                CouponsApi::class,
                null,
                { get<Retrofit>().create(CouponsApi::class.java) },
                Kind.Singleton,
                emptyList()
            )
            // The key depends only on the type, qualifier and scope, not on the lambda. Swapping
            // the lambda for a provider object would leave the same key, so lookups stay
            // unchanged.
            val mapping = indexKey(definitionFactory.primaryType, null, ScopeRegistry.rootScopeQualifier)
            val factory = SingleInstanceFactory(definitionFactory)
            saveMapping(mapping, factory)
            if (_createdAtStart) eagerInstances.add(factory)
            Pair(module, factory)

        }
        module.apply {
            val definitionFactory = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                FaqApi::class,
                null,
                { get<Retrofit>().create(FaqApi::class.java) },
                Kind.Singleton,
                emptyList()
            )
            // Each block builds its own key and factory even for an identical lambda shape;
            // sharing one factory between two types would hand both the same cached object.
            val mapping = indexKey(definitionFactory.primaryType, null, ScopeRegistry.rootScopeQualifier)
            val factory = SingleInstanceFactory(definitionFactory)
            saveMapping(mapping, factory)
            if (_createdAtStart) eagerInstances.add(factory)
            Pair(module, factory)

        }
        module.apply {
            // Retrofit.create is checked against the interface when this lambda first runs, so a
            // malformed SubscriptionApi method shows up at first injection rather than at
            // registration.
            val definitionFactory = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                SubscriptionApi::class,
                null,
                { get<Retrofit>().create(SubscriptionApi::class.java) },
                Kind.Singleton,
                emptyList()
            )
            val mapping = indexKey(definitionFactory.primaryType, null, ScopeRegistry.rootScopeQualifier)
            val factory = SingleInstanceFactory(definitionFactory)
            saveMapping(mapping, factory)
            if (_createdAtStart) eagerInstances.add(factory)
            Pair(module, factory)

        }
        module.apply {
            // The ProfileApi instance comes from ProvideProfileApiDefinition; whether it uses the
            // shared Retrofit is decided in that object, not here.
            val definitionFactory = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                ProfileApi::class,
                null,
                ProvideProfileApiDefinition,
                Kind.Singleton,
                emptyList()
            )
            val mapping = indexKey(definitionFactory.primaryType, null, ScopeRegistry.rootScopeQualifier)
            val factory = SingleInstanceFactory(definitionFactory)
            saveMapping(mapping, factory)
            if (_createdAtStart) eagerInstances.add(factory)
            Pair(module, factory)

        }
        module.apply {
            // Kind.Singleton records the definition kind that goes with the SingleInstanceFactory
            // built below; the factory, not the kind, is what makes the instance cached.
            val definitionFactory = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                CatalogueApi::class,
                null,
                ProvideCatalogueApiDefinition,
                Kind.Singleton,
                emptyList()
            )
            val mapping = indexKey(definitionFactory.primaryType, null, ScopeRegistry.rootScopeQualifier)
            val factory = SingleInstanceFactory(definitionFactory)
            saveMapping(mapping, factory)
            if (_createdAtStart) eagerInstances.add(factory)
            Pair(module, factory)

        }
        module.apply {
            // With emptyList() as secondary types, only a request for SearchApi itself matches; a
            // supertype of it would not find this bean.
            val definitionFactory = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                SearchApi::class,
                null,
                ProvideSearchApiDefinition,
                Kind.Singleton,
                emptyList()
            )
            val mapping = indexKey(definitionFactory.primaryType, null, ScopeRegistry.rootScopeQualifier)
            val factory = SingleInstanceFactory(definitionFactory)
            saveMapping(mapping, factory)
            if (_createdAtStart) eagerInstances.add(factory)
            Pair(module, factory)

        }
        module.apply {
            // LibraryApi follows the same provider-object pattern; removing this block leaves a
            // request for the type with no definition, which fails when it is requested.
            val definitionFactory = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                LibraryApi::class,
                null,
                ProvideLibraryApiDefinition,
                Kind.Singleton,
                emptyList()
            )
            val mapping = indexKey(definitionFactory.primaryType, null, ScopeRegistry.rootScopeQualifier)
            val factory = SingleInstanceFactory(definitionFactory)
            saveMapping(mapping, factory)
            if (_createdAtStart) eagerInstances.add(factory)
            Pair(module, factory)

        }
        module.apply {
            // FavoritesApi is built inline from the shared Retrofit, unlike its neighbours that
            // use provider objects.
            val definitionFactory = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                FavoritesApi::class,
                null,
                { get<Retrofit>().create(FavoritesApi::class.java) },
                Kind.Singleton,
                emptyList()
            )
            val mapping = indexKey(definitionFactory.primaryType, null, ScopeRegistry.rootScopeQualifier)
            val factory = SingleInstanceFactory(definitionFactory)
            saveMapping(mapping, factory)
            if (_createdAtStart) eagerInstances.add(factory)
            Pair(module, factory)

        }
        module.apply {
            // The scope qualifier passed here must equal the one passed to indexKey below; a
            // mismatch would store the bean under a key that does not describe its scope.
            val definitionFactory = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                CategoriesApi::class,
                null,
                ProvideCategoriesApiDefinition,
                Kind.Singleton,
                emptyList()
            )
            val mapping = indexKey(definitionFactory.primaryType, null, ScopeRegistry.rootScopeQualifier)
            val factory = SingleInstanceFactory(definitionFactory)
            saveMapping(mapping, factory)
            if (_createdAtStart) eagerInstances.add(factory)
            Pair(module, factory)

        }
        module.apply {
            // Nothing is resolved from LiveStreamApi's provider until a consumer asks for it,
            // unless eager creation is enabled for the module.
            val definitionFactory = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                LiveStreamApi::class,
                null,
                ProvideLiveStreamApiDefinition,
                Kind.Singleton,
                emptyList()
            )
            val mapping = indexKey(definitionFactory.primaryType, null, ScopeRegistry.rootScopeQualifier)
            val factory = SingleInstanceFactory(definitionFactory)
            saveMapping(mapping, factory)
            if (_createdAtStart) eagerInstances.add(factory)
            Pair(module, factory)

        }
        module.apply {
            // Definitions with a null qualifier cannot have two implementations of SeriesApi side
            // by side; a second one would need its own qualifier to get its own key.
            val definitionFactory = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                SeriesApi::class,
                null,
                ProvideSeriesApiDefinition,
                Kind.Singleton,
                emptyList()
            )
            val mapping = indexKey(definitionFactory.primaryType, null, ScopeRegistry.rootScopeQualifier)
            val factory = SingleInstanceFactory(definitionFactory)
            saveMapping(mapping, factory)
            if (_createdAtStart) eagerInstances.add(factory)
            Pair(module, factory)

        }
        module.apply {
            // BuyMovieApi is built by its provider object on first use and then cached like every
            // other bean here.
            val definitionFactory = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                BuyMovieApi::class,
                null,
                ProvideBuyMovieApiDefinition,
                Kind.Singleton,
                emptyList()
            )
            val mapping = indexKey(definitionFactory.primaryType, null, ScopeRegistry.rootScopeQualifier)
            val factory = SingleInstanceFactory(definitionFactory)
            saveMapping(mapping, factory)
            if (_createdAtStart) eagerInstances.add(factory)
            Pair(module, factory)

        }
        module.apply {
            // The provider object is shared code, but the instance it returns is cached per
            // factory, so RadioApi gets one instance of its own.
            val definitionFactory = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                RadioApi::class,
                null,
                ProvideRadioApiDefinition,
                Kind.Singleton,
                emptyList()
            )
            val mapping = indexKey(definitionFactory.primaryType, null, ScopeRegistry.rootScopeQualifier)
            val factory = SingleInstanceFactory(definitionFactory)
            saveMapping(mapping, factory)
            if (_createdAtStart) eagerInstances.add(factory)
            Pair(module, factory)

        }
        module.apply {
            // PlayerApi follows the same provider-object pattern and is built only when first
            // requested, unless the module is marked created-at-start.
            val definitionFactory = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                PlayerApi::class,
                null,
                ProvidePlayerApiDefinition,
                Kind.Singleton,
                emptyList()
            )
            val mapping = indexKey(definitionFactory.primaryType, null, ScopeRegistry.rootScopeQualifier)
            val factory = SingleInstanceFactory(definitionFactory)
            saveMapping(mapping, factory)
            if (_createdAtStart) eagerInstances.add(factory)
            Pair(module, factory)

        }
        module.apply {
            // BannerApi is built inline from the shared Retrofit. Its proxy is created on the
            // first request and reused after that.
            val definitionFactory = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                BannerApi::class,
                null,
                { get<Retrofit>().create(BannerApi::class.java) },
                Kind.Singleton,
                emptyList()
            )
            val mapping = indexKey(definitionFactory.primaryType, null, ScopeRegistry.rootScopeQualifier)
            val factory = SingleInstanceFactory(definitionFactory)
            saveMapping(mapping, factory)
            if (_createdAtStart) eagerInstances.add(factory)
            Pair(module, factory)

        }
        module.apply {
            // ContentApi is a root-scope singleton keyed by its type alone.
            val definitionFactory = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                ContentApi::class,
                null,
                ProvideContentApiDefinition,
                Kind.Singleton,
                emptyList()
            )
            val mapping = indexKey(definitionFactory.primaryType, null, ScopeRegistry.rootScopeQualifier)
            val factory = SingleInstanceFactory(definitionFactory)
            saveMapping(mapping, factory)
            if (_createdAtStart) eagerInstances.add(factory)
            Pair(module, factory)

        }
        module.apply {
            // ConfigApi is the last registration. Because nothing is built here, code that reads
            // configuration early still triggers Retrofit's creation through this lambda on first
            // request.
            val definitionFactory = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                ConfigApi::class,
                null,
                { get<Retrofit>().create(ConfigApi::class.java) },
                Kind.Singleton,
                emptyList()
            )
            val mapping = indexKey(definitionFactory.primaryType, null, ScopeRegistry.rootScopeQualifier)
            val factory = SingleInstanceFactory(definitionFactory)
            saveMapping(mapping, factory)
            if (_createdAtStart) eagerInstances.add(factory)
            Pair(module, factory)

        }
    }

    /**
     * Implementing (Module) -> Unit lets the object be passed wherever a module-configuring
     * function is taken. Calling it twice on one module saves the same keys again.
     */
    override fun invoke(module: Module) {
        defineBeans(module)
    }
}
