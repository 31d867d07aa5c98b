// Koin's published-internal module API (saveMapping, eagerInstances, rootScopeQualifier) is used directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package uz.i_tv.core_tv.di

import com.google.android.exoplayer2.upstream.cache.h_2
import userapi.AuthApi
import userapi.BannerApi
import userapi.CouponsApi
import userapi.DetailsDataSource
import userapi.FavoritesApi
import userapi.ProfileApi
import userapi.UserApi
import okhttp3.OkHttpClient
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import app.settings.AppPreferences
import retrofit2.q_2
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
import paymentapi.PaymentApi
import detailsapi.ExtraDetailsApi
import detailsapi.SeriesApi
import playerapi.PlayerApi
import searchapi.SearchApi
import configapi.ConfigApi

/**
 * Holds the network-layer bindings: preferences, the auth interceptor, the HTTP client and the API
 * interfaces, all as root-scope singletons without qualifiers.
 */
object CoreNetworkModulesCoreNetworkModules1 : (Module) -> Unit {
    /** Registers the network-layer singletons in the given module. */
    fun defineBeans(
        module: Module,
    ) {
        // Each block repeats the same five steps for one type. The order of the blocks does not
        // set construction order: instances are built on request (or at start when eager), after
        // every mapping in the module has been saved, so a definition may depend on one registered
        // further down.
        module.apply {
            // Arguments in order are the scope qualifier, the primary type, no qualifier, the
            // creating function, the kind and the secondary types. With an empty secondary list
            // the instance can only be looked up by its exact primary class, not by a supertype or
            // interface it implements.
            val definitionFactory = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                AppPreferences::class,
                null,
                CoreNetworkModulesCoreNetworkModules1_1.instance,
                Kind.Singleton,
                emptyList()
            )
            // The key is built from the type, a null qualifier and the root scope, so the type
            // alone tells two keys apart. Every block here must use a distinct type. A second
            // definition for the same type in the root scope would map to the same key, whether it
            // comes from this module or another loaded one, and would collide with or replace this
            // one.
            val mapping = indexKey(definitionFactory.primaryType, null, ScopeRegistry.rootScopeQualifier)
            // The factory creates the instance once and hands the same object to every later
            // request in the root scope. Per-call creation would need a different factory and
            // kind.
            val factory = SingleInstanceFactory(definitionFactory)
            // Registering under the key is what makes the bean resolvable. After this call a
            // lookup for the type and the root scope with no qualifier reaches this factory.
            // Skipping the call while keeping the rest would leave the definition unreachable.
            saveMapping(mapping, factory)
            // The module-wide flag applies to every definition in this method at once, so either
            // all of these singletons are built when the application starts or all are built on
            // first request. Eager construction also triggers each definition's own dependency
            // lookups at start.
            if (_createdAtStart) eagerInstances.add(factory)
            Pair(module, factory)

        }
        // The nested interceptor type is bound under its own class. Anything that needs it must
        // request CoreNetworkModules.AuthInterceptor exactly.
        module.apply {
            val definitionFactory = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                CoreNetworkModules.AuthInterceptor::class,
                null,
                CoreNetworkModulesCoreNetworkModules1_2.instance,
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
                q_2::class,
                null,
                CoreNetworkModulesCoreNetworkModules1_3.instance,
                Kind.Singleton,
                emptyList()
            )
            val mapping = indexKey(definitionFactory.primaryType, null, ScopeRegistry.rootScopeQualifier)
            val factory = SingleInstanceFactory(definitionFactory)
            saveMapping(mapping, factory)
            if (_createdAtStart) eagerInstances.add(factory)
            Pair(module, factory)

        }
        // Bound only as OkHttpClient. A consumer asking for any other type to get this client will
        // not find it, because no secondary types are declared.
        module.apply {
            val definitionFactory = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                OkHttpClient::class,
                null,
                CoreNetworkModulesCoreNetworkModules1_4.instance,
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
                h_2::class,
                null,
                CoreNetworkModulesCoreNetworkModules1_5.instance,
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
                AuthApi::class,
                null,
                CoreNetworkModulesCoreNetworkModules1_6.instance,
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
                UserApi::class,
                null,
                CoreNetworkModulesCoreNetworkModules1_7.instance,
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
                ActorApi::class,
                null,
                CoreNetworkModulesCoreNetworkModules1_8.instance,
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
                CoreNetworkModulesCoreNetworkModules1_9.instance,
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
                NotificationApi::class,
                null,
                CoreNetworkModulesCoreNetworkModules1_10.instance,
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
                ChannelApi::class,
                null,
                CoreNetworkModulesCoreNetworkModules1_11.instance,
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
                ContentDetailsApi::class,
                null,
                CoreNetworkModulesCoreNetworkModules1_12.instance,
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
                DetailsDataSource::class,
                null,
                CoreNetworkModulesCoreNetworkModules1_13.instance,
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
                ExtraDetailsApi::class,
                null,
                CoreNetworkModulesCoreNetworkModules1_14.instance,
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
                PaymentApi::class,
                null,
                CoreNetworkModulesCoreNetworkModules1_15.instance,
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
                CoreNetworkModulesCoreNetworkModules1_16.instance,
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
                FaqApi::class,
                null,
                CoreNetworkModulesCoreNetworkModules1_17.instance,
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
                SubscriptionApi::class,
                null,
                CoreNetworkModulesCoreNetworkModules1_18.instance,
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
                ProfileApi::class,
                null,
                CoreNetworkModulesCoreNetworkModules1_19.instance,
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
                CatalogueApi::class,
                null,
                CoreNetworkModulesCoreNetworkModules1_20.instance,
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
                SearchApi::class,
                null,
                CoreNetworkModulesCoreNetworkModules1_21.instance,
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
                LibraryApi::class,
                null,
                CoreNetworkModulesCoreNetworkModules1_22.instance,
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
                FavoritesApi::class,
                null,
                CoreNetworkModulesCoreNetworkModules1_23.instance,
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
                CategoriesApi::class,
                null,
                CoreNetworkModulesCoreNetworkModules1_24.instance,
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
                LiveStreamApi::class,
                null,
                CoreNetworkModulesCoreNetworkModules1_25.instance,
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
                SeriesApi::class,
                null,
                CoreNetworkModulesCoreNetworkModules1_26.instance,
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
                BuyMovieApi::class,
                null,
                CoreNetworkModulesCoreNetworkModules1_27.instance,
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
                RadioApi::class,
                null,
                CoreNetworkModulesCoreNetworkModules1_28.instance,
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
                PlayerApi::class,
                null,
                CoreNetworkModulesCoreNetworkModules1_29.instance,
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
                BannerApi::class,
                null,
                CoreNetworkModulesCoreNetworkModules1_30.instance,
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
                ContentApi::class,
                null,
                CoreNetworkModulesCoreNetworkModules1_31.instance,
                Kind.Singleton,
                emptyList()
            )
            val mapping = indexKey(definitionFactory.primaryType, null, ScopeRegistry.rootScopeQualifier)
            val factory = SingleInstanceFactory(definitionFactory)
            saveMapping(mapping, factory)
            if (_createdAtStart) eagerInstances.add(factory)
            Pair(module, factory)

        }
        // Each block pairs a type with the definition object whose suffix matches its position.
        // Swapping two of them would make a lookup return an object of the wrong type, and the
        // cast on retrieval would fail.
        module.apply {
            val definitionFactory = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                ConfigApi::class,
                null,
                CoreNetworkModulesCoreNetworkModules1_32.instance,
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
     * Implementing (Module) -> Unit lets this object stand in for a module declaration lambda.
     * Applying it to the same module twice repeats every registration under the same keys.
     */
    override fun invoke(module: Module) {
        defineBeans(module)
    }
}
