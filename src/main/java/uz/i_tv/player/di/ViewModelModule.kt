// rootScopeQualifier and saveMapping are Koin internals that its own inline DSL uses
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package uz.i_tv.player.di

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.definition.indexKey
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import uz.i_tv.core.core.BaseViewModel
import uz.i_tv.player.player.serials.SeasonsPlayerVM
import uz.i_tv.player.player.serials.SerialSeasonPlayerVM
import uz.i_tv.media_player.vm.LiveStreamPlayerVM
import uz.i_tv.media_player.vm.MoviePlayerVM
import uz.i_tv.player.player.vm.ReportVM
import uz.i_tv.player.player.vm.SerialPlayerVM
import uz.i_tv.player.player.vm.SubscriptionVM
import uz.i_tv.player.player.vm.TVPlayerVM
import uz.i_tv.player.ui.auth.ConfirmEmailVM
import uz.i_tv.player.ui.auth.SignInVM
import uz.i_tv.player.ui.auth.SignUpVM
import uz.i_tv.player.ui.auth.reset_password.ResetPasswordVM
import uz.i_tv.player.ui.channels.ChannelsVM
import uz.i_tv.player.ui.details.MovieDetailsFragmentVM
import uz.i_tv.player.ui.details.actor_details.ActorDetailsFragmentVM
import uz.i_tv.player.ui.details.actors.ActorsVM
import uz.i_tv.player.ui.details.buy_movie.BuyMovieVM
import uz.i_tv.player.ui.details.reviews.ReviewsFragmentVM
import uz.i_tv.player.ui.details.series.ItemSeriesVM
import uz.i_tv.player.ui.details.series.SeriesListVM
import uz.i_tv.player.ui.home.HomeFragmentVM
import uz.i_tv.player.ui.library.LibraryVM
import uz.i_tv.player.ui.library.download_movies.DownloadsVM
import uz.i_tv.player.ui.live_stream.LiveSteamVM
import uz.i_tv.player.ui.nav_search.CatalogueVM
import uz.i_tv.player.ui.nav_search.SearchVM
import uz.i_tv.player.ui.notifications.NotificationsVM
import uz.i_tv.player.ui.profile.ProfileVM
import uz.i_tv.player.ui.profile.acountInfoAndChange.AccountInfoVM
import uz.i_tv.player.ui.profile.mobileTv.MobileTvVM
import uz.i_tv.player.ui.profile.mycards.AddCreditCardsVM
import uz.i_tv.player.ui.profile.mycards.ConfirmCreditCardVM
import uz.i_tv.player.ui.profile.mycards.CardListVM
import uz.i_tv.player.ui.profile.mycards.MyCardsVM
import uz.i_tv.player.ui.profile.order_film.OrderFilmDialogVM
import uz.i_tv.player.ui.profile.order_film.OrderFilmVM
import uz.i_tv.player.ui.profile.pay_systems.EnterPaySumDialogVM
import uz.i_tv.player.ui.profile.pay_systems.PaySystemsVM
import uz.i_tv.player.ui.profile.payment_history.PaymentHistoryVM
import uz.i_tv.player.ui.profile.promocode.PromocodesVM
import uz.i_tv.player.ui.profile.sessions.SessionsVM
import uz.i_tv.player.ui.profile.subscriptions.SubscriptionInfoDialogVM
import uz.i_tv.player.ui.profile.subscriptions.active_subscribe.ActiveSubscribeVM
import uz.i_tv.player.ui.profile.subscriptions.buying_subscribe.BuyingSubscribeVM
import uz.i_tv.player.ui.profile.subscriptions.renewal_subscribe.RenewalSubscribeVM
import uz.i_tv.player.ui.profile.supports.SupportFragmentVM
import uz.i_tv.player.ui.radio.RadioVM
import uz.i_tv.player.ui.stories.StoriesVM
import uz.i_tv.player.ui.videoClub.VideoClubVM
import uz.i_tv.player.ui.videoClub.filter.FilterDialogFragmentVM
import uz.i_tv.player.ToggleState

/**
 * An object that is itself a function of Module can be passed anywhere such a function is expected,
 * and every caller shares this single instance. It holds no state of its own, so calling it again
 * on the same module repeats the same 52 registrations.
 */
internal object ViewModelModule : (Module) -> Unit {

    // Each view model is registered as a factory in the root scope, keyed by its type.
    private fun defineViewModels(module: Module) {
        // Each block reads rootScopeQualifier again, and all reads give the same root qualifier,
        // so all 52 definitions live in the root scope. They resolve from the Koin root without
        // any child scope being opened. The one local feeds both the BeanDefinition and indexKey,
        // and the two must agree. If they differed, the factory would be stored under a key for a
        // scope other than the one its definition names, and lookups in the definition's own scope
        // would not find it.
        val scopeQualifier1 = ScopeRegistry.rootScopeQualifier
        // Every definition here has an empty secondaryTypes list, so each one answers only to its
        // own primaryType. Asking for BaseViewModel goes through its own definition and
        // never yields one of the subclasses listed below. Asking for HomeFragmentVM or any other
        // subclass never falls back to this entry.
        val definition1 = BeanDefinition(
            scopeQualifier = scopeQualifier1,
            primaryType = BaseViewModel::class,
            qualifier = null,
            definition = { BaseViewModel() },
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        // The middle argument is null to match qualifier = null
        // in the definition. If a qualifier is ever set on the definition, the same value belongs
        // here, so the key is built from what the definition holds.
        val key1 = indexKey(definition1.primaryType, null, scopeQualifier1)
        // FactoryInstanceFactory wraps the definition so that every resolution runs the definition
        // function again and returns a new object. Koin keeps no reference to what it builds, so
        // keeping the object alive is up to the caller. For example, two requests for
        // BaseViewModel give two separate instances that share no fields.
        val factory1 = FactoryInstanceFactory(definition1)
        // saveMapping stores the factory in the module's mapping table under key1, and only this
        // step makes the type resolvable. Building definition1 and factory1 without it registers
        // nothing. The key is what a later lookup matches, so two blocks with the same primaryType
        // and the same null qualifier would compete for one entry. That is why each primaryType
        // appears once.
        module.saveMapping(key1, factory1)
        Pair(module, factory1)
        // Blocks 2 to 52 repeat block 1 step for step. They differ only in primaryType and in
        // their definition (a *Factory object of this package, or a constructor call). Together
        // they register 52 definitions and 52 factories, one per type, and no type appears twice
        // in the list.
        val scopeQualifier2 = ScopeRegistry.rootScopeQualifier
        // HomeFragmentVM is built from four get() calls. Each call resolves one constructor
        // parameter, by that parameter's declared type, from the scope doing the resolving. This
        // happens each time a HomeFragmentVM is created, not here. If any of the four types has no
        // binding, the failure shows up when HomeFragmentVM is requested, because registration
        // only stores the function.
        val definition2 = BeanDefinition(
            scopeQualifier = scopeQualifier2,
            primaryType = HomeFragmentVM::class,
            qualifier = null,
            definition = { HomeFragmentVM(get(), get(), get(), get()) },
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        // The key combines HomeFragmentVM::class, no qualifier and the root qualifier. A request
        // for HomeFragmentVM without a qualifier, made against the root scope, lands on exactly
        // this entry.
        val key2 = indexKey(definition2.primaryType, null, scopeQualifier2)
        val factory2 = FactoryInstanceFactory(definition2)
        // From here on, every saveMapping call follows the same order: build the definition, build
        // its key from that definition's primaryType, wrap it in a factory, then store the
        // factory. The key must be built from the same definition that the factory wraps, so the
        // stored factory creates the type the key names.
        module.saveMapping(key2, factory2)
        Pair(module, factory2)
        val scopeQualifier3 = ScopeRegistry.rootScopeQualifier
        // StoriesVM takes its definition from the StoriesVMFactory object rather than an inline
        // function. The compiler only accepts that object where a function of Scope and parameters
        // returning StoriesVM is expected, so Koin calls it the same way it would call a lambda.
        // Which dependencies StoriesVM receives is decided inside that object, not here.
        val definition3 = BeanDefinition(
            scopeQualifier = scopeQualifier3,
            primaryType = StoriesVM::class,
            qualifier = null,
            definition = StoriesVMFactory,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        // Because the definition is an object, the key is still built from
        // definition3.primaryType, the same as for lambda-based blocks. How the definition is
        // written has no effect on the key.
        val key3 = indexKey(definition3.primaryType, null, scopeQualifier3)
        val factory3 = FactoryInstanceFactory(definition3)
        module.saveMapping(key3, factory3)
        Pair(module, factory3)
        val scopeQualifier4 = ScopeRegistry.rootScopeQualifier
        // MovieDetailsFragmentVM is also created through a package-level object. Any parameters
        // passed at resolution time reach that object as its ParametersHolder argument, since it
        // has the same function type as a definition lambda.
        val definition4 = BeanDefinition(
            scopeQualifier = scopeQualifier4,
            primaryType = MovieDetailsFragmentVM::class,
            qualifier = null,
            definition = MovieDetailsFragmentVMFactory,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key4 = indexKey(definition4.primaryType, null, scopeQualifier4)
        val factory4 = FactoryInstanceFactory(definition4)
        // Each saveMapping writes into the module passed to invoke. Nothing here holds the module
        // afterwards, so all 52 entries exist only in that module.
        module.saveMapping(key4, factory4)
        Pair(module, factory4)
        val scopeQualifier5 = ScopeRegistry.rootScopeQualifier
        // SeriesListVM and ItemSeriesVM, in the next block, come from the same package but get
        // separate keys. A request for one never returns an instance of the other.
        val definition5 = BeanDefinition(
            scopeQualifier = scopeQualifier5,
            primaryType = SeriesListVM::class,
            qualifier = null,
            definition = SeriesListVMFactory,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key5 = indexKey(definition5.primaryType, null, scopeQualifier5)
        val factory5 = FactoryInstanceFactory(definition5)
        module.saveMapping(key5, factory5)
        Pair(module, factory5)
        val scopeQualifier6 = ScopeRegistry.rootScopeQualifier
        // ItemSeriesVM is a Factory like the rest, so each request gets its own instance. Two list
        // items that both ask for ItemSeriesVM therefore do not share state through Koin.
        val definition6 = BeanDefinition(
            scopeQualifier = scopeQualifier6,
            primaryType = ItemSeriesVM::class,
            qualifier = null,
            definition = ItemSeriesVMFactory,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key6 = indexKey(definition6.primaryType, null, scopeQualifier6)
        val factory6 = FactoryInstanceFactory(definition6)
        module.saveMapping(key6, factory6)
        Pair(module, factory6)
        val scopeQualifier7 = ScopeRegistry.rootScopeQualifier
        // ReviewsFragmentVM follows the object-based pattern of blocks 3 to 9. These seven blocks
        // are the only object-based ones before the run of inline constructor calls that starts at
        // ProfileVM.
        val definition7 = BeanDefinition(
            scopeQualifier = scopeQualifier7,
            primaryType = ReviewsFragmentVM::class,
            qualifier = null,
            definition = ReviewsFragmentVMFactory,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key7 = indexKey(definition7.primaryType, null, scopeQualifier7)
        val factory7 = FactoryInstanceFactory(definition7)
        module.saveMapping(key7, factory7)
        Pair(module, factory7)
        val scopeQualifier8 = ScopeRegistry.rootScopeQualifier
        // ActorDetailsFragmentVM and ActorsVM, registered further down, are distinct primary
        // types. Their keys differ even though both sit under the details package.
        val definition8 = BeanDefinition(
            scopeQualifier = scopeQualifier8,
            primaryType = ActorDetailsFragmentVM::class,
            qualifier = null,
            definition = ActorDetailsFragmentVMFactory,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key8 = indexKey(definition8.primaryType, null, scopeQualifier8)
        val factory8 = FactoryInstanceFactory(definition8)
        module.saveMapping(key8, factory8)
        Pair(module, factory8)
        val scopeQualifier9 = ScopeRegistry.rootScopeQualifier
        // ChannelsVM closes the first run of object-based definitions. The next seventeen blocks,
        // ProfileVM through CatalogueVM, call their constructors inline instead.
        val definition9 = BeanDefinition(
            scopeQualifier = scopeQualifier9,
            primaryType = ChannelsVM::class,
            qualifier = null,
            definition = ChannelsVMFactory,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key9 = indexKey(definition9.primaryType, null, scopeQualifier9)
        val factory9 = FactoryInstanceFactory(definition9)
        module.saveMapping(key9, factory9)
        Pair(module, factory9)
        val scopeQualifier10 = ScopeRegistry.rootScopeQualifier
        // ProfileVM has a single get(), so resolving it needs exactly one other binding, of
        // whatever type ProfileVM's constructor declares.
        val definition10 = BeanDefinition(
            scopeQualifier = scopeQualifier10,
            primaryType = ProfileVM::class,
            qualifier = null,
            definition = { ProfileVM(get()) },
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key10 = indexKey(definition10.primaryType, null, scopeQualifier10)
        val factory10 = FactoryInstanceFactory(definition10)
        module.saveMapping(key10, factory10)
        Pair(module, factory10)
        val scopeQualifier11 = ScopeRegistry.rootScopeQualifier
        // With two get() calls, each one is typed by the constructor parameter in its position. If
        // both parameters had the same type, both calls would resolve through the same definition.
        // For example, under a Factory binding that means two separate instances, while a
        // single-instance binding would pass the same object twice.
        val definition11 = BeanDefinition(
            scopeQualifier = scopeQualifier11,
            primaryType = AccountInfoVM::class,
            qualifier = null,
            definition = { AccountInfoVM(get(), get()) },
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key11 = indexKey(definition11.primaryType, null, scopeQualifier11)
        val factory11 = FactoryInstanceFactory(definition11)
        module.saveMapping(key11, factory11)
        Pair(module, factory11)
        val scopeQualifier12 = ScopeRegistry.rootScopeQualifier
        // SignInVM resolves two constructor dependencies at creation time. Changing its
        // constructor signature requires only that every parameter type has some binding reachable
        // from the resolving scope, because the get() calls adapt to the declared types.
        val definition12 = BeanDefinition(
            scopeQualifier = scopeQualifier12,
            primaryType = SignInVM::class,
            qualifier = null,
            definition = { SignInVM(get(), get()) },
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key12 = indexKey(definition12.primaryType, null, scopeQualifier12)
        val factory12 = FactoryInstanceFactory(definition12)
        module.saveMapping(key12, factory12)
        Pair(module, factory12)
        val scopeQualifier13 = ScopeRegistry.rootScopeQualifier
        // SignUpVM needs one dependency. If its constructor gains a parameter, this call needs a
        // matching additional get(), or it will not compile.
        val definition13 = BeanDefinition(
            scopeQualifier = scopeQualifier13,
            primaryType = SignUpVM::class,
            qualifier = null,
            definition = { SignUpVM(get()) },
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key13 = indexKey(definition13.primaryType, null, scopeQualifier13)
        val factory13 = FactoryInstanceFactory(definition13)
        module.saveMapping(key13, factory13)
        Pair(module, factory13)
        val scopeQualifier14 = ScopeRegistry.rootScopeQualifier
        // ConfirmEmailVM is resolved with one get(). Like every inline block, the constructor call
        // runs inside the definition function, so no dependency is fetched until the view model
        // itself is requested.
        val definition14 = BeanDefinition(
            scopeQualifier = scopeQualifier14,
            primaryType = ConfirmEmailVM::class,
            qualifier = null,
            definition = { ConfirmEmailVM(get()) },
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key14 = indexKey(definition14.primaryType, null, scopeQualifier14)
        val factory14 = FactoryInstanceFactory(definition14)
        module.saveMapping(key14, factory14)
        Pair(module, factory14)
        val scopeQualifier15 = ScopeRegistry.rootScopeQualifier
        // NotificationsVM takes two resolved dependencies. The argument order follows the
        // constructor's parameter order, and each get() is inferred independently.
        val definition15 = BeanDefinition(
            scopeQualifier = scopeQualifier15,
            primaryType = NotificationsVM::class,
            qualifier = null,
            definition = { NotificationsVM(get(), get()) },
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key15 = indexKey(definition15.primaryType, null, scopeQualifier15)
        val factory15 = FactoryInstanceFactory(definition15)
        module.saveMapping(key15, factory15)
        Pair(module, factory15)
        val scopeQualifier16 = ScopeRegistry.rootScopeQualifier
        // The three subscription view models that follow, buying, active and renewal, are three
        // separate keys. BuyingSubscribeVM alone takes two dependencies, and the other two take
        // one each.
        val definition16 = BeanDefinition(
            scopeQualifier = scopeQualifier16,
            primaryType = BuyingSubscribeVM::class,
            qualifier = null,
            definition = { BuyingSubscribeVM(get(), get()) },
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key16 = indexKey(definition16.primaryType, null, scopeQualifier16)
        val factory16 = FactoryInstanceFactory(definition16)
        module.saveMapping(key16, factory16)
        Pair(module, factory16)
        val scopeQualifier17 = ScopeRegistry.rootScopeQualifier
        // ActiveSubscribeVM has one get(). A new instance is built on each request, so any state
        // it loads is not shared with RenewalSubscribeVM or BuyingSubscribeVM.
        val definition17 = BeanDefinition(
            scopeQualifier = scopeQualifier17,
            primaryType = ActiveSubscribeVM::class,
            qualifier = null,
            definition = { ActiveSubscribeVM(get()) },
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key17 = indexKey(definition17.primaryType, null, scopeQualifier17)
        val factory17 = FactoryInstanceFactory(definition17)
        module.saveMapping(key17, factory17)
        Pair(module, factory17)
        val scopeQualifier18 = ScopeRegistry.rootScopeQualifier
        // RenewalSubscribeVM is resolved with one dependency, in the root scope like its
        // neighbours.
        val definition18 = BeanDefinition(
            scopeQualifier = scopeQualifier18,
            primaryType = RenewalSubscribeVM::class,
            qualifier = null,
            definition = { RenewalSubscribeVM(get()) },
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key18 = indexKey(definition18.primaryType, null, scopeQualifier18)
        val factory18 = FactoryInstanceFactory(definition18)
        module.saveMapping(key18, factory18)
        Pair(module, factory18)
        val scopeQualifier19 = ScopeRegistry.rootScopeQualifier
        // SubscriptionInfoDialogVM takes two dependencies. As a Factory, a dialog shown twice
        // receives two different instances unless the caller keeps the first one.
        val definition19 = BeanDefinition(
            scopeQualifier = scopeQualifier19,
            primaryType = SubscriptionInfoDialogVM::class,
            qualifier = null,
            definition = { SubscriptionInfoDialogVM(get(), get()) },
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key19 = indexKey(definition19.primaryType, null, scopeQualifier19)
        val factory19 = FactoryInstanceFactory(definition19)
        module.saveMapping(key19, factory19)
        Pair(module, factory19)
        val scopeQualifier20 = ScopeRegistry.rootScopeQualifier
        // PaymentHistoryVM needs one binding. A missing binding surfaces only when this view model
        // is first requested.
        val definition20 = BeanDefinition(
            scopeQualifier = scopeQualifier20,
            primaryType = PaymentHistoryVM::class,
            qualifier = null,
            definition = { PaymentHistoryVM(get()) },
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key20 = indexKey(definition20.primaryType, null, scopeQualifier20)
        val factory20 = FactoryInstanceFactory(definition20)
        module.saveMapping(key20, factory20)
        Pair(module, factory20)
        val scopeQualifier21 = ScopeRegistry.rootScopeQualifier
        // PaySystemsVM and EnterPaySumDialogVM, in the next block, each take one dependency and
        // are separate entries. A value held in one is not visible to the other through Koin.
        val definition21 = BeanDefinition(
            scopeQualifier = scopeQualifier21,
            primaryType = PaySystemsVM::class,
            qualifier = null,
            definition = { PaySystemsVM(get()) },
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key21 = indexKey(definition21.primaryType, null, scopeQualifier21)
        val factory21 = FactoryInstanceFactory(definition21)
        module.saveMapping(key21, factory21)
        Pair(module, factory21)
        val scopeQualifier22 = ScopeRegistry.rootScopeQualifier
        // EnterPaySumDialogVM is built fresh on every request, so a dialog gets no leftover state
        // from an earlier instance.
        val definition22 = BeanDefinition(
            scopeQualifier = scopeQualifier22,
            primaryType = EnterPaySumDialogVM::class,
            qualifier = null,
            definition = { EnterPaySumDialogVM(get()) },
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key22 = indexKey(definition22.primaryType, null, scopeQualifier22)
        val factory22 = FactoryInstanceFactory(definition22)
        module.saveMapping(key22, factory22)
        Pair(module, factory22)
        val scopeQualifier23 = ScopeRegistry.rootScopeQualifier
        // PromocodesVM resolves two dependencies by their declared types.
        val definition23 = BeanDefinition(
            scopeQualifier = scopeQualifier23,
            primaryType = PromocodesVM::class,
            qualifier = null,
            definition = { PromocodesVM(get(), get()) },
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key23 = indexKey(definition23.primaryType, null, scopeQualifier23)
        val factory23 = FactoryInstanceFactory(definition23)
        module.saveMapping(key23, factory23)
        Pair(module, factory23)
        val scopeQualifier24 = ScopeRegistry.rootScopeQualifier
        // OrderFilmVM and OrderFilmDialogVM each take one dependency and use separate keys, even
        // though they share a package.
        val definition24 = BeanDefinition(
            scopeQualifier = scopeQualifier24,
            primaryType = OrderFilmVM::class,
            qualifier = null,
            definition = { OrderFilmVM(get()) },
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key24 = indexKey(definition24.primaryType, null, scopeQualifier24)
        val factory24 = FactoryInstanceFactory(definition24)
        module.saveMapping(key24, factory24)
        Pair(module, factory24)
        val scopeQualifier25 = ScopeRegistry.rootScopeQualifier
        val definition25 = BeanDefinition(
            scopeQualifier = scopeQualifier25,
            primaryType = OrderFilmDialogVM::class,
            qualifier = null,
            definition = { OrderFilmDialogVM(get()) },
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key25 = indexKey(definition25.primaryType, null, scopeQualifier25)
        val factory25 = FactoryInstanceFactory(definition25)
        module.saveMapping(key25, factory25)
        Pair(module, factory25)
        val scopeQualifier26 = ScopeRegistry.rootScopeQualifier
        // CatalogueVM is the last inline constructor call. From the next block to the end, every
        // definition comes from a package-level object named after its type.
        val definition26 = BeanDefinition(
            scopeQualifier = scopeQualifier26,
            primaryType = CatalogueVM::class,
            qualifier = null,
            definition = { CatalogueVM(get(), get()) },
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key26 = indexKey(definition26.primaryType, null, scopeQualifier26)
        val factory26 = FactoryInstanceFactory(definition26)
        module.saveMapping(key26, factory26)
        Pair(module, factory26)
        val scopeQualifier27 = ScopeRegistry.rootScopeQualifier
        // FilterDialogFragmentVM starts the run of twenty-six object-based blocks that ends the
        // list. Each of these objects must produce the exact type set as primaryType, or the
        // assignment will not compile.
        val definition27 = BeanDefinition(
            scopeQualifier = scopeQualifier27,
            primaryType = FilterDialogFragmentVM::class,
            qualifier = null,
            definition = FilterDialogFragmentVMFactory,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key27 = indexKey(definition27.primaryType, null, scopeQualifier27)
        val factory27 = FactoryInstanceFactory(definition27)
        module.saveMapping(key27, factory27)
        Pair(module, factory27)
        val scopeQualifier28 = ScopeRegistry.rootScopeQualifier
        // SearchVM and CatalogueVM share a package but are separate keys. Resolving SearchVM runs
        // only SearchVMFactory.
        val definition28 = BeanDefinition(
            scopeQualifier = scopeQualifier28,
            primaryType = SearchVM::class,
            qualifier = null,
            definition = SearchVMFactory,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key28 = indexKey(definition28.primaryType, null, scopeQualifier28)
        val factory28 = FactoryInstanceFactory(definition28)
        module.saveMapping(key28, factory28)
        Pair(module, factory28)
        val scopeQualifier29 = ScopeRegistry.rootScopeQualifier
        // LibraryVM is registered the same way as its sibling DownloadsVM further down. Neither
        // key overlaps the other.
        val definition29 = BeanDefinition(
            scopeQualifier = scopeQualifier29,
            primaryType = LibraryVM::class,
            qualifier = null,
            definition = LibraryVMFactory,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key29 = indexKey(definition29.primaryType, null, scopeQualifier29)
        val factory29 = FactoryInstanceFactory(definition29)
        module.saveMapping(key29, factory29)
        Pair(module, factory29)
        val scopeQualifier30 = ScopeRegistry.rootScopeQualifier
        // ResetPasswordVM is registered in the root scope like the other auth view models, so it
        // resolves from anywhere those do.
        val definition30 = BeanDefinition(
            scopeQualifier = scopeQualifier30,
            primaryType = ResetPasswordVM::class,
            qualifier = null,
            definition = ResetPasswordVMFactory,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key30 = indexKey(definition30.primaryType, null, scopeQualifier30)
        val factory30 = FactoryInstanceFactory(definition30)
        module.saveMapping(key30, factory30)
        Pair(module, factory30)
        val scopeQualifier31 = ScopeRegistry.rootScopeQualifier
        // LiveSteamVM is used under exactly this name, both in its primaryType and in its factory
        // object. A lookup must ask for this same class for the key to match.
        val definition31 = BeanDefinition(
            scopeQualifier = scopeQualifier31,
            primaryType = LiveSteamVM::class,
            qualifier = null,
            definition = LiveSteamVMFactory,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key31 = indexKey(definition31.primaryType, null, scopeQualifier31)
        val factory31 = FactoryInstanceFactory(definition31)
        module.saveMapping(key31, factory31)
        Pair(module, factory31)
        val scopeQualifier32 = ScopeRegistry.rootScopeQualifier
        // SupportFragmentVM comes from its factory object. As with the other object-based blocks,
        // any ParametersHolder supplied at resolution is passed straight through to it.
        val definition32 = BeanDefinition(
            scopeQualifier = scopeQualifier32,
            primaryType = SupportFragmentVM::class,
            qualifier = null,
            definition = SupportFragmentVMFactory,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key32 = indexKey(definition32.primaryType, null, scopeQualifier32)
        val factory32 = FactoryInstanceFactory(definition32)
        module.saveMapping(key32, factory32)
        Pair(module, factory32)
        val scopeQualifier33 = ScopeRegistry.rootScopeQualifier
        // BuyMovieVM gets a new instance per request, the same as every entry here, because the
        // kind is Factory throughout.
        val definition33 = BeanDefinition(
            scopeQualifier = scopeQualifier33,
            primaryType = BuyMovieVM::class,
            qualifier = null,
            definition = BuyMovieVMFactory,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key33 = indexKey(definition33.primaryType, null, scopeQualifier33)
        val factory33 = FactoryInstanceFactory(definition33)
        module.saveMapping(key33, factory33)
        Pair(module, factory33)
        val scopeQualifier34 = ScopeRegistry.rootScopeQualifier
        // RadioVM uses the same root-scope, no-qualifier key shape as the other 51 entries.
        val definition34 = BeanDefinition(
            scopeQualifier = scopeQualifier34,
            primaryType = RadioVM::class,
            qualifier = null,
            definition = RadioVMFactory,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key34 = indexKey(definition34.primaryType, null, scopeQualifier34)
        val factory34 = FactoryInstanceFactory(definition34)
        module.saveMapping(key34, factory34)
        Pair(module, factory34)
        val scopeQualifier35 = ScopeRegistry.rootScopeQualifier
        // SessionsVM is created by SessionsVMFactory each time it is resolved. Koin caches nothing
        // between calls.
        val definition35 = BeanDefinition(
            scopeQualifier = scopeQualifier35,
            primaryType = SessionsVM::class,
            qualifier = null,
            definition = SessionsVMFactory,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key35 = indexKey(definition35.primaryType, null, scopeQualifier35)
        val factory35 = FactoryInstanceFactory(definition35)
        module.saveMapping(key35, factory35)
        Pair(module, factory35)
        val scopeQualifier36 = ScopeRegistry.rootScopeQualifier
        // VideoClubVM and FilterDialogFragmentVM share a package path but have separate entries.
        // Resolving one does not create the other.
        val definition36 = BeanDefinition(
            scopeQualifier = scopeQualifier36,
            primaryType = VideoClubVM::class,
            qualifier = null,
            definition = VideoClubVMFactory,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key36 = indexKey(definition36.primaryType, null, scopeQualifier36)
        val factory36 = FactoryInstanceFactory(definition36)
        module.saveMapping(key36, factory36)
        Pair(module, factory36)
        val scopeQualifier37 = ScopeRegistry.rootScopeQualifier
        // ActorsVM is distinct from ActorDetailsFragmentVM, registered earlier. Each keeps its own
        // key.
        val definition37 = BeanDefinition(
            scopeQualifier = scopeQualifier37,
            primaryType = ActorsVM::class,
            qualifier = null,
            definition = ActorsVMFactory,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key37 = indexKey(definition37.primaryType, null, scopeQualifier37)
        val factory37 = FactoryInstanceFactory(definition37)
        module.saveMapping(key37, factory37)
        Pair(module, factory37)
        val scopeQualifier38 = ScopeRegistry.rootScopeQualifier
        // MobileTvVM uses the same Factory kind and root scope as every other entry.
        val definition38 = BeanDefinition(
            scopeQualifier = scopeQualifier38,
            primaryType = MobileTvVM::class,
            qualifier = null,
            definition = MobileTvVMFactory,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key38 = indexKey(definition38.primaryType, null, scopeQualifier38)
        val factory38 = FactoryInstanceFactory(definition38)
        module.saveMapping(key38, factory38)
        Pair(module, factory38)
        val scopeQualifier39 = ScopeRegistry.rootScopeQualifier
        // The four card view models that follow, add, list of cards, confirm and card list, are
        // four primary types from one package with four keys. Requesting any one builds only that
        // one.
        val definition39 = BeanDefinition(
            scopeQualifier = scopeQualifier39,
            primaryType = AddCreditCardsVM::class,
            qualifier = null,
            definition = AddCreditCardsVMFactory,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key39 = indexKey(definition39.primaryType, null, scopeQualifier39)
        val factory39 = FactoryInstanceFactory(definition39)
        module.saveMapping(key39, factory39)
        Pair(module, factory39)
        val scopeQualifier40 = ScopeRegistry.rootScopeQualifier
        // MyCardsVM is resolved through its own object. A new instance per request means it does
        // not share state with CardListVM.
        val definition40 = BeanDefinition(
            scopeQualifier = scopeQualifier40,
            primaryType = MyCardsVM::class,
            qualifier = null,
            definition = MyCardsVMFactory,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key40 = indexKey(definition40.primaryType, null, scopeQualifier40)
        val factory40 = FactoryInstanceFactory(definition40)
        module.saveMapping(key40, factory40)
        Pair(module, factory40)
        val scopeQualifier41 = ScopeRegistry.rootScopeQualifier
        // ConfirmCreditCardVM is created fresh on each request, so nothing carries over from a
        // previous confirmation.
        val definition41 = BeanDefinition(
            scopeQualifier = scopeQualifier41,
            primaryType = ConfirmCreditCardVM::class,
            qualifier = null,
            definition = ConfirmCreditCardVMFactory,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key41 = indexKey(definition41.primaryType, null, scopeQualifier41)
        val factory41 = FactoryInstanceFactory(definition41)
        module.saveMapping(key41, factory41)
        Pair(module, factory41)
        val scopeQualifier42 = ScopeRegistry.rootScopeQualifier
        // CardListVM is the last of the card view models. Its key differs from MyCardsVM's because
        // the primary types differ.
        val definition42 = BeanDefinition(
            scopeQualifier = scopeQualifier42,
            primaryType = CardListVM::class,
            qualifier = null,
            definition = CardListVMFactory,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key42 = indexKey(definition42.primaryType, null, scopeQualifier42)
        val factory42 = FactoryInstanceFactory(definition42)
        module.saveMapping(key42, factory42)
        Pair(module, factory42)
        val scopeQualifier43 = ScopeRegistry.rootScopeQualifier
        // ToggleState is imported from the player package rather than a view model package, but it
        // is registered the same way. As a Factory, each class that requests ToggleState gets its
        // own object, so two holders never see each other's toggle value through Koin.
        val definition43 = BeanDefinition(
            scopeQualifier = scopeQualifier43,
            primaryType = ToggleState::class,
            qualifier = null,
            definition = ToggleStateFactory,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key43 = indexKey(definition43.primaryType, null, scopeQualifier43)
        val factory43 = FactoryInstanceFactory(definition43)
        module.saveMapping(key43, factory43)
        Pair(module, factory43)
        val scopeQualifier44 = ScopeRegistry.rootScopeQualifier
        // DownloadsVM is registered in the root scope like LibraryVM, with its own key.
        val definition44 = BeanDefinition(
            scopeQualifier = scopeQualifier44,
            primaryType = DownloadsVM::class,
            qualifier = null,
            definition = DownloadsVMFactory,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key44 = indexKey(definition44.primaryType, null, scopeQualifier44)
        val factory44 = FactoryInstanceFactory(definition44)
        module.saveMapping(key44, factory44)
        Pair(module, factory44)
        val scopeQualifier45 = ScopeRegistry.rootScopeQualifier
        // MoviePlayerVM comes from the media_player.vm package, outside this module's own
        // packages. This file still registers it, so the type resolves through this module once
        // that module is loaded.
        val definition45 = BeanDefinition(
            scopeQualifier = scopeQualifier45,
            primaryType = MoviePlayerVM::class,
            qualifier = null,
            definition = MoviePlayerVMFactory,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key45 = indexKey(definition45.primaryType, null, scopeQualifier45)
        val factory45 = FactoryInstanceFactory(definition45)
        module.saveMapping(key45, factory45)
        Pair(module, factory45)
        val scopeQualifier46 = ScopeRegistry.rootScopeQualifier
        // SerialPlayerVM is registered from the player.vm package, separately from the two
        // serial-season view models that follow.
        val definition46 = BeanDefinition(
            scopeQualifier = scopeQualifier46,
            primaryType = SerialPlayerVM::class,
            qualifier = null,
            definition = SerialPlayerVMFactory,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key46 = indexKey(definition46.primaryType, null, scopeQualifier46)
        val factory46 = FactoryInstanceFactory(definition46)
        module.saveMapping(key46, factory46)
        Pair(module, factory46)
        val scopeQualifier47 = ScopeRegistry.rootScopeQualifier
        // SerialSeasonPlayerVM and SeasonsPlayerVM both come from the serials package and have
        // separate keys. A request for one never falls back to the other.
        val definition47 = BeanDefinition(
            scopeQualifier = scopeQualifier47,
            primaryType = SerialSeasonPlayerVM::class,
            qualifier = null,
            definition = SerialSeasonPlayerVMFactory,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key47 = indexKey(definition47.primaryType, null, scopeQualifier47)
        val factory47 = FactoryInstanceFactory(definition47)
        module.saveMapping(key47, factory47)
        Pair(module, factory47)
        val scopeQualifier48 = ScopeRegistry.rootScopeQualifier
        // SeasonsPlayerVM gets a new instance on each request, built by its own factory object.
        val definition48 = BeanDefinition(
            scopeQualifier = scopeQualifier48,
            primaryType = SeasonsPlayerVM::class,
            qualifier = null,
            definition = SeasonsPlayerVMFactory,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key48 = indexKey(definition48.primaryType, null, scopeQualifier48)
        val factory48 = FactoryInstanceFactory(definition48)
        module.saveMapping(key48, factory48)
        Pair(module, factory48)
        val scopeQualifier49 = ScopeRegistry.rootScopeQualifier
        // ReportVM is created fresh per request, with the same key shape as every other entry.
        val definition49 = BeanDefinition(
            scopeQualifier = scopeQualifier49,
            primaryType = ReportVM::class,
            qualifier = null,
            definition = ReportVMFactory,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key49 = indexKey(definition49.primaryType, null, scopeQualifier49)
        val factory49 = FactoryInstanceFactory(definition49)
        module.saveMapping(key49, factory49)
        Pair(module, factory49)
        val scopeQualifier50 = ScopeRegistry.rootScopeQualifier
        // TVPlayerVM sits beside LiveStreamPlayerVM below, and each is built only by its own
        // factory object.
        val definition50 = BeanDefinition(
            scopeQualifier = scopeQualifier50,
            primaryType = TVPlayerVM::class,
            qualifier = null,
            definition = TVPlayerVMFactory,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key50 = indexKey(definition50.primaryType, null, scopeQualifier50)
        val factory50 = FactoryInstanceFactory(definition50)
        module.saveMapping(key50, factory50)
        Pair(module, factory50)
        val scopeQualifier51 = ScopeRegistry.rootScopeQualifier
        // LiveStreamPlayerVM is imported from media_player.vm, like MoviePlayerVM, and is
        // registered in the same root scope as the rest.
        val definition51 = BeanDefinition(
            scopeQualifier = scopeQualifier51,
            primaryType = LiveStreamPlayerVM::class,
            qualifier = null,
            definition = LiveStreamPlayerVMFactory,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key51 = indexKey(definition51.primaryType, null, scopeQualifier51)
        val factory51 = FactoryInstanceFactory(definition51)
        module.saveMapping(key51, factory51)
        Pair(module, factory51)
        // A new type belongs after this block as block 53. It needs its import, its own
        // definition, and a primaryType not already in the list, so that its key
        // stays distinct from the 52 above.
        val scopeQualifier52 = ScopeRegistry.rootScopeQualifier
        // SubscriptionVM is the 52nd and final entry. It is distinct from the subscription-info,
        // buying, active and renewal view models registered earlier.
        val definition52 = BeanDefinition(
            scopeQualifier = scopeQualifier52,
            primaryType = SubscriptionVM::class,
            qualifier = null,
            definition = SubscriptionVMFactory,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        // As in every block, this key is derived from the definition's own primaryType rather than
        // written out separately, so the key cannot disagree with the type being built.
        val key52 = indexKey(definition52.primaryType, null, scopeQualifier52)
        val factory52 = FactoryInstanceFactory(definition52)
        module.saveMapping(key52, factory52)
        Pair(module, factory52)
    }

    /**
     * This is the only public entry point. The caller supplies the module, and each call adds all
     * 52 mappings to it. Nothing here creates or loads the module, so the registrations take
     * effect only when that module is loaded into Koin.
     */
    override fun invoke(module: Module) {
        // All registration work is delegated to one private method. Calling invoke twice on the
        // same module repeats every saveMapping, using the same 52 keys.
        defineViewModels(module)
    }

}
