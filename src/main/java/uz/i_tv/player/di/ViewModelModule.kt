package uz.i_tv.player.di

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import re.a_2
import ue.c_2
import uz.i_tv.core.core.BaseViewModel
import uz.i_tv.player.player.serials.SeasonsPlayerVM
import uz.i_tv.player.player.serials.SerialSeasonPlayerVM
import uz.i_tv.player.player.vm.LiveStreamPlayerVM
import uz.i_tv.player.player.vm.MoviePlayerVM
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
 * An object that is itself a function of a_2 can be passed anywhere such a function is expected,
 * and every caller shares this single instance. It holds no state of its own, so calling it again
 * on the same module repeats the same 52 registrations.
 */
internal object ViewModelModule : (a_2) -> Unit {

    // Each view model is registered as a factory in the root scope, keyed by its type.
    private fun defineViewModels(module: a_2) {
        // Each block fetches its own scope qualifier instead of reusing the one from an earlier
        // block. The same value feeds both the definition and the key a few lines down. Keeping
        // those two in step is what ties the stored factory to the definition it was built from.
        val scopeQualifier1 = c_2.e.a()
        // Every definition here has an empty secondaryTypes list, so each one answers only to its
        // own primaryType. Asking for BaseViewModel goes through ViewModelModule1.instance and
        // never yields one of the subclasses listed below. Asking for HomeFragmentVM or any other
        // subclass never falls back to this entry.
        val definition1 = BeanDefinition(
            scopeQualifier = scopeQualifier1,
            primaryType = BaseViewModel::class,
            qualifier = null,
            definition = ViewModelModule1.instance,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        // pe.a_2 has to be written with its package because the import already makes the plain
        // name a_2 mean re.a_2 in this file. The middle argument is null to match qualifier = null
        // in the definition. If a qualifier is ever set on the definition, the same value belongs
        // here, so the key is built from what the definition holds.
        val key1 = pe.a_2.a(definition1.c(), null, scopeQualifier1)
        // FactoryInstanceFactory keeps no created instance. Every time this key is resolved it
        // calls the definition again, so two requests give two separate objects. This class has to
        // stay paired with Kind.Factory in the definition above, since both describe the same
        // no-caching behaviour.
        val factory1 = FactoryInstanceFactory(definition1)
        // The definition and factory are fully built before this call, so the entry is complete at
        // the moment it is stored.
        module.f(key1, factory1)
        Pair(module, factory1)
        // Blocks 2 to 52 repeat block 1 step for step. They differ only in primaryType and in
        // which ViewModelModuleN.instance they use, and N always equals the block number. Together
        // they register 52 definitions and 52 factories, one per type, and no type appears twice
        // in the list.
        val scopeQualifier2 = c_2.e.a()
        val definition2 = BeanDefinition(
            scopeQualifier = scopeQualifier2,
            primaryType = HomeFragmentVM::class,
            qualifier = null,
            definition = ViewModelModule2.instance,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key2 = pe.a_2.a(definition2.c(), null, scopeQualifier2)
        val factory2 = FactoryInstanceFactory(definition2)
        module.f(key2, factory2)
        Pair(module, factory2)
        val scopeQualifier3 = c_2.e.a()
        val definition3 = BeanDefinition(
            scopeQualifier = scopeQualifier3,
            primaryType = StoriesVM::class,
            qualifier = null,
            definition = ViewModelModule3.instance,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key3 = pe.a_2.a(definition3.c(), null, scopeQualifier3)
        val factory3 = FactoryInstanceFactory(definition3)
        module.f(key3, factory3)
        Pair(module, factory3)
        val scopeQualifier4 = c_2.e.a()
        val definition4 = BeanDefinition(
            scopeQualifier = scopeQualifier4,
            primaryType = MovieDetailsFragmentVM::class,
            qualifier = null,
            definition = ViewModelModule4.instance,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key4 = pe.a_2.a(definition4.c(), null, scopeQualifier4)
        val factory4 = FactoryInstanceFactory(definition4)
        module.f(key4, factory4)
        Pair(module, factory4)
        val scopeQualifier5 = c_2.e.a()
        val definition5 = BeanDefinition(
            scopeQualifier = scopeQualifier5,
            primaryType = SeriesListVM::class,
            qualifier = null,
            definition = ViewModelModule5.instance,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key5 = pe.a_2.a(definition5.c(), null, scopeQualifier5)
        val factory5 = FactoryInstanceFactory(definition5)
        module.f(key5, factory5)
        Pair(module, factory5)
        val scopeQualifier6 = c_2.e.a()
        val definition6 = BeanDefinition(
            scopeQualifier = scopeQualifier6,
            primaryType = ItemSeriesVM::class,
            qualifier = null,
            definition = ViewModelModule6.instance,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key6 = pe.a_2.a(definition6.c(), null, scopeQualifier6)
        val factory6 = FactoryInstanceFactory(definition6)
        module.f(key6, factory6)
        Pair(module, factory6)
        val scopeQualifier7 = c_2.e.a()
        val definition7 = BeanDefinition(
            scopeQualifier = scopeQualifier7,
            primaryType = ReviewsFragmentVM::class,
            qualifier = null,
            definition = ViewModelModule7.instance,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key7 = pe.a_2.a(definition7.c(), null, scopeQualifier7)
        val factory7 = FactoryInstanceFactory(definition7)
        module.f(key7, factory7)
        Pair(module, factory7)
        val scopeQualifier8 = c_2.e.a()
        val definition8 = BeanDefinition(
            scopeQualifier = scopeQualifier8,
            primaryType = ActorDetailsFragmentVM::class,
            qualifier = null,
            definition = ViewModelModule8.instance,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key8 = pe.a_2.a(definition8.c(), null, scopeQualifier8)
        val factory8 = FactoryInstanceFactory(definition8)
        module.f(key8, factory8)
        Pair(module, factory8)
        val scopeQualifier9 = c_2.e.a()
        val definition9 = BeanDefinition(
            scopeQualifier = scopeQualifier9,
            primaryType = ChannelsVM::class,
            qualifier = null,
            definition = ViewModelModule9.instance,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key9 = pe.a_2.a(definition9.c(), null, scopeQualifier9)
        val factory9 = FactoryInstanceFactory(definition9)
        module.f(key9, factory9)
        Pair(module, factory9)
        val scopeQualifier10 = c_2.e.a()
        val definition10 = BeanDefinition(
            scopeQualifier = scopeQualifier10,
            primaryType = ProfileVM::class,
            qualifier = null,
            definition = ViewModelModule10.instance,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key10 = pe.a_2.a(definition10.c(), null, scopeQualifier10)
        val factory10 = FactoryInstanceFactory(definition10)
        module.f(key10, factory10)
        Pair(module, factory10)
        val scopeQualifier11 = c_2.e.a()
        val definition11 = BeanDefinition(
            scopeQualifier = scopeQualifier11,
            primaryType = AccountInfoVM::class,
            qualifier = null,
            definition = ViewModelModule11.instance,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key11 = pe.a_2.a(definition11.c(), null, scopeQualifier11)
        val factory11 = FactoryInstanceFactory(definition11)
        module.f(key11, factory11)
        Pair(module, factory11)
        val scopeQualifier12 = c_2.e.a()
        val definition12 = BeanDefinition(
            scopeQualifier = scopeQualifier12,
            primaryType = SignInVM::class,
            qualifier = null,
            definition = ViewModelModule12.instance,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key12 = pe.a_2.a(definition12.c(), null, scopeQualifier12)
        val factory12 = FactoryInstanceFactory(definition12)
        module.f(key12, factory12)
        Pair(module, factory12)
        val scopeQualifier13 = c_2.e.a()
        val definition13 = BeanDefinition(
            scopeQualifier = scopeQualifier13,
            primaryType = SignUpVM::class,
            qualifier = null,
            definition = ViewModelModule13.instance,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key13 = pe.a_2.a(definition13.c(), null, scopeQualifier13)
        val factory13 = FactoryInstanceFactory(definition13)
        module.f(key13, factory13)
        Pair(module, factory13)
        val scopeQualifier14 = c_2.e.a()
        val definition14 = BeanDefinition(
            scopeQualifier = scopeQualifier14,
            primaryType = ConfirmEmailVM::class,
            qualifier = null,
            definition = ViewModelModule14.instance,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key14 = pe.a_2.a(definition14.c(), null, scopeQualifier14)
        val factory14 = FactoryInstanceFactory(definition14)
        module.f(key14, factory14)
        Pair(module, factory14)
        val scopeQualifier15 = c_2.e.a()
        val definition15 = BeanDefinition(
            scopeQualifier = scopeQualifier15,
            primaryType = NotificationsVM::class,
            qualifier = null,
            definition = ViewModelModule15.instance,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key15 = pe.a_2.a(definition15.c(), null, scopeQualifier15)
        val factory15 = FactoryInstanceFactory(definition15)
        module.f(key15, factory15)
        Pair(module, factory15)
        // The subscription view models in blocks 16 to 19 are separate factory entries. Opening
        // the buy, active, renewal and info screens creates four unrelated objects, one per
        // request.
        val scopeQualifier16 = c_2.e.a()
        val definition16 = BeanDefinition(
            scopeQualifier = scopeQualifier16,
            primaryType = BuyingSubscribeVM::class,
            qualifier = null,
            definition = ViewModelModule16.instance,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key16 = pe.a_2.a(definition16.c(), null, scopeQualifier16)
        val factory16 = FactoryInstanceFactory(definition16)
        module.f(key16, factory16)
        Pair(module, factory16)
        val scopeQualifier17 = c_2.e.a()
        val definition17 = BeanDefinition(
            scopeQualifier = scopeQualifier17,
            primaryType = ActiveSubscribeVM::class,
            qualifier = null,
            definition = ViewModelModule17.instance,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key17 = pe.a_2.a(definition17.c(), null, scopeQualifier17)
        val factory17 = FactoryInstanceFactory(definition17)
        module.f(key17, factory17)
        Pair(module, factory17)
        val scopeQualifier18 = c_2.e.a()
        val definition18 = BeanDefinition(
            scopeQualifier = scopeQualifier18,
            primaryType = RenewalSubscribeVM::class,
            qualifier = null,
            definition = ViewModelModule18.instance,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key18 = pe.a_2.a(definition18.c(), null, scopeQualifier18)
        val factory18 = FactoryInstanceFactory(definition18)
        module.f(key18, factory18)
        Pair(module, factory18)
        val scopeQualifier19 = c_2.e.a()
        val definition19 = BeanDefinition(
            scopeQualifier = scopeQualifier19,
            primaryType = SubscriptionInfoDialogVM::class,
            qualifier = null,
            definition = ViewModelModule19.instance,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key19 = pe.a_2.a(definition19.c(), null, scopeQualifier19)
        val factory19 = FactoryInstanceFactory(definition19)
        module.f(key19, factory19)
        Pair(module, factory19)
        val scopeQualifier20 = c_2.e.a()
        val definition20 = BeanDefinition(
            scopeQualifier = scopeQualifier20,
            primaryType = PaymentHistoryVM::class,
            qualifier = null,
            definition = ViewModelModule20.instance,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key20 = pe.a_2.a(definition20.c(), null, scopeQualifier20)
        val factory20 = FactoryInstanceFactory(definition20)
        module.f(key20, factory20)
        Pair(module, factory20)
        val scopeQualifier21 = c_2.e.a()
        val definition21 = BeanDefinition(
            scopeQualifier = scopeQualifier21,
            primaryType = PaySystemsVM::class,
            qualifier = null,
            definition = ViewModelModule21.instance,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key21 = pe.a_2.a(definition21.c(), null, scopeQualifier21)
        val factory21 = FactoryInstanceFactory(definition21)
        module.f(key21, factory21)
        Pair(module, factory21)
        val scopeQualifier22 = c_2.e.a()
        val definition22 = BeanDefinition(
            scopeQualifier = scopeQualifier22,
            primaryType = EnterPaySumDialogVM::class,
            qualifier = null,
            definition = ViewModelModule22.instance,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key22 = pe.a_2.a(definition22.c(), null, scopeQualifier22)
        val factory22 = FactoryInstanceFactory(definition22)
        module.f(key22, factory22)
        Pair(module, factory22)
        val scopeQualifier23 = c_2.e.a()
        val definition23 = BeanDefinition(
            scopeQualifier = scopeQualifier23,
            primaryType = PromocodesVM::class,
            qualifier = null,
            definition = ViewModelModule23.instance,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key23 = pe.a_2.a(definition23.c(), null, scopeQualifier23)
        val factory23 = FactoryInstanceFactory(definition23)
        module.f(key23, factory23)
        Pair(module, factory23)
        val scopeQualifier24 = c_2.e.a()
        val definition24 = BeanDefinition(
            scopeQualifier = scopeQualifier24,
            primaryType = OrderFilmVM::class,
            qualifier = null,
            definition = ViewModelModule24.instance,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key24 = pe.a_2.a(definition24.c(), null, scopeQualifier24)
        val factory24 = FactoryInstanceFactory(definition24)
        module.f(key24, factory24)
        Pair(module, factory24)
        // OrderFilmDialogVM and OrderFilmVM in block 24 are two entries. A dialog and its screen
        // each get their own instance rather than one shared object.
        val scopeQualifier25 = c_2.e.a()
        val definition25 = BeanDefinition(
            scopeQualifier = scopeQualifier25,
            primaryType = OrderFilmDialogVM::class,
            qualifier = null,
            definition = ViewModelModule25.instance,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key25 = pe.a_2.a(definition25.c(), null, scopeQualifier25)
        val factory25 = FactoryInstanceFactory(definition25)
        module.f(key25, factory25)
        Pair(module, factory25)
        val scopeQualifier26 = c_2.e.a()
        val definition26 = BeanDefinition(
            scopeQualifier = scopeQualifier26,
            primaryType = CatalogueVM::class,
            qualifier = null,
            definition = ViewModelModule26.instance,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key26 = pe.a_2.a(definition26.c(), null, scopeQualifier26)
        val factory26 = FactoryInstanceFactory(definition26)
        module.f(key26, factory26)
        Pair(module, factory26)
        val scopeQualifier27 = c_2.e.a()
        val definition27 = BeanDefinition(
            scopeQualifier = scopeQualifier27,
            primaryType = FilterDialogFragmentVM::class,
            qualifier = null,
            definition = ViewModelModule27.instance,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key27 = pe.a_2.a(definition27.c(), null, scopeQualifier27)
        val factory27 = FactoryInstanceFactory(definition27)
        module.f(key27, factory27)
        Pair(module, factory27)
        val scopeQualifier28 = c_2.e.a()
        val definition28 = BeanDefinition(
            scopeQualifier = scopeQualifier28,
            primaryType = SearchVM::class,
            qualifier = null,
            definition = ViewModelModule28.instance,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key28 = pe.a_2.a(definition28.c(), null, scopeQualifier28)
        val factory28 = FactoryInstanceFactory(definition28)
        module.f(key28, factory28)
        Pair(module, factory28)
        val scopeQualifier29 = c_2.e.a()
        val definition29 = BeanDefinition(
            scopeQualifier = scopeQualifier29,
            primaryType = LibraryVM::class,
            qualifier = null,
            definition = ViewModelModule29.instance,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key29 = pe.a_2.a(definition29.c(), null, scopeQualifier29)
        val factory29 = FactoryInstanceFactory(definition29)
        module.f(key29, factory29)
        Pair(module, factory29)
        val scopeQualifier30 = c_2.e.a()
        val definition30 = BeanDefinition(
            scopeQualifier = scopeQualifier30,
            primaryType = ResetPasswordVM::class,
            qualifier = null,
            definition = ViewModelModule30.instance,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key30 = pe.a_2.a(definition30.c(), null, scopeQualifier30)
        val factory30 = FactoryInstanceFactory(definition30)
        module.f(key30, factory30)
        Pair(module, factory30)
        val scopeQualifier31 = c_2.e.a()
        // LiveSteamVM is a different type from LiveStreamPlayerVM in block 51. Each has its own
        // entry and its own definition object, and swapping their ViewModelModule numbers would
        // build the wrong class under the other's key.
        val definition31 = BeanDefinition(
            scopeQualifier = scopeQualifier31,
            primaryType = LiveSteamVM::class,
            qualifier = null,
            definition = ViewModelModule31.instance,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key31 = pe.a_2.a(definition31.c(), null, scopeQualifier31)
        val factory31 = FactoryInstanceFactory(definition31)
        module.f(key31, factory31)
        Pair(module, factory31)
        val scopeQualifier32 = c_2.e.a()
        val definition32 = BeanDefinition(
            scopeQualifier = scopeQualifier32,
            primaryType = SupportFragmentVM::class,
            qualifier = null,
            definition = ViewModelModule32.instance,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key32 = pe.a_2.a(definition32.c(), null, scopeQualifier32)
        val factory32 = FactoryInstanceFactory(definition32)
        module.f(key32, factory32)
        Pair(module, factory32)
        val scopeQualifier33 = c_2.e.a()
        val definition33 = BeanDefinition(
            scopeQualifier = scopeQualifier33,
            primaryType = BuyMovieVM::class,
            qualifier = null,
            definition = ViewModelModule33.instance,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key33 = pe.a_2.a(definition33.c(), null, scopeQualifier33)
        val factory33 = FactoryInstanceFactory(definition33)
        module.f(key33, factory33)
        Pair(module, factory33)
        val scopeQualifier34 = c_2.e.a()
        val definition34 = BeanDefinition(
            scopeQualifier = scopeQualifier34,
            primaryType = RadioVM::class,
            qualifier = null,
            definition = ViewModelModule34.instance,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key34 = pe.a_2.a(definition34.c(), null, scopeQualifier34)
        val factory34 = FactoryInstanceFactory(definition34)
        module.f(key34, factory34)
        Pair(module, factory34)
        val scopeQualifier35 = c_2.e.a()
        val definition35 = BeanDefinition(
            scopeQualifier = scopeQualifier35,
            primaryType = SessionsVM::class,
            qualifier = null,
            definition = ViewModelModule35.instance,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key35 = pe.a_2.a(definition35.c(), null, scopeQualifier35)
        val factory35 = FactoryInstanceFactory(definition35)
        module.f(key35, factory35)
        Pair(module, factory35)
        val scopeQualifier36 = c_2.e.a()
        val definition36 = BeanDefinition(
            scopeQualifier = scopeQualifier36,
            primaryType = VideoClubVM::class,
            qualifier = null,
            definition = ViewModelModule36.instance,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key36 = pe.a_2.a(definition36.c(), null, scopeQualifier36)
        val factory36 = FactoryInstanceFactory(definition36)
        module.f(key36, factory36)
        Pair(module, factory36)
        val scopeQualifier37 = c_2.e.a()
        val definition37 = BeanDefinition(
            scopeQualifier = scopeQualifier37,
            primaryType = ActorsVM::class,
            qualifier = null,
            definition = ViewModelModule37.instance,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key37 = pe.a_2.a(definition37.c(), null, scopeQualifier37)
        val factory37 = FactoryInstanceFactory(definition37)
        module.f(key37, factory37)
        Pair(module, factory37)
        val scopeQualifier38 = c_2.e.a()
        val definition38 = BeanDefinition(
            scopeQualifier = scopeQualifier38,
            primaryType = MobileTvVM::class,
            qualifier = null,
            definition = ViewModelModule38.instance,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key38 = pe.a_2.a(definition38.c(), null, scopeQualifier38)
        val factory38 = FactoryInstanceFactory(definition38)
        module.f(key38, factory38)
        Pair(module, factory38)
        // The four card view models in blocks 39 to 42 are registered independently. Since all are
        // factories, the container never hands two of them the same object, so anything they share
        // has to come through their own dependencies.
        val scopeQualifier39 = c_2.e.a()
        val definition39 = BeanDefinition(
            scopeQualifier = scopeQualifier39,
            primaryType = AddCreditCardsVM::class,
            qualifier = null,
            definition = ViewModelModule39.instance,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key39 = pe.a_2.a(definition39.c(), null, scopeQualifier39)
        val factory39 = FactoryInstanceFactory(definition39)
        module.f(key39, factory39)
        Pair(module, factory39)
        val scopeQualifier40 = c_2.e.a()
        val definition40 = BeanDefinition(
            scopeQualifier = scopeQualifier40,
            primaryType = MyCardsVM::class,
            qualifier = null,
            definition = ViewModelModule40.instance,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key40 = pe.a_2.a(definition40.c(), null, scopeQualifier40)
        val factory40 = FactoryInstanceFactory(definition40)
        module.f(key40, factory40)
        Pair(module, factory40)
        val scopeQualifier41 = c_2.e.a()
        val definition41 = BeanDefinition(
            scopeQualifier = scopeQualifier41,
            primaryType = ConfirmCreditCardVM::class,
            qualifier = null,
            definition = ViewModelModule41.instance,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key41 = pe.a_2.a(definition41.c(), null, scopeQualifier41)
        val factory41 = FactoryInstanceFactory(definition41)
        module.f(key41, factory41)
        Pair(module, factory41)
        val scopeQualifier42 = c_2.e.a()
        val definition42 = BeanDefinition(
            scopeQualifier = scopeQualifier42,
            primaryType = CardListVM::class,
            qualifier = null,
            definition = ViewModelModule42.instance,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key42 = pe.a_2.a(definition42.c(), null, scopeQualifier42)
        val factory42 = FactoryInstanceFactory(definition42)
        module.f(key42, factory42)
        Pair(module, factory42)
        val scopeQualifier43 = c_2.e.a()
        // ToggleState is registered the same way as the view models. Because it is a factory, each
        // request gets a fresh ToggleState, so a change made through one holder is not seen by
        // another one obtained from this module.
        val definition43 = BeanDefinition(
            scopeQualifier = scopeQualifier43,
            primaryType = ToggleState::class,
            qualifier = null,
            definition = ViewModelModule43.instance,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key43 = pe.a_2.a(definition43.c(), null, scopeQualifier43)
        val factory43 = FactoryInstanceFactory(definition43)
        module.f(key43, factory43)
        Pair(module, factory43)
        val scopeQualifier44 = c_2.e.a()
        val definition44 = BeanDefinition(
            scopeQualifier = scopeQualifier44,
            primaryType = DownloadsVM::class,
            qualifier = null,
            definition = ViewModelModule44.instance,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key44 = pe.a_2.a(definition44.c(), null, scopeQualifier44)
        val factory44 = FactoryInstanceFactory(definition44)
        module.f(key44, factory44)
        Pair(module, factory44)
        // The player view models in blocks 45 to 52 follow the same pattern. A new instance is
        // built on each request, so a player screen that asks twice gets two objects.
        val scopeQualifier45 = c_2.e.a()
        val definition45 = BeanDefinition(
            scopeQualifier = scopeQualifier45,
            primaryType = MoviePlayerVM::class,
            qualifier = null,
            definition = ViewModelModule45.instance,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key45 = pe.a_2.a(definition45.c(), null, scopeQualifier45)
        val factory45 = FactoryInstanceFactory(definition45)
        module.f(key45, factory45)
        Pair(module, factory45)
        val scopeQualifier46 = c_2.e.a()
        val definition46 = BeanDefinition(
            scopeQualifier = scopeQualifier46,
            primaryType = SerialPlayerVM::class,
            qualifier = null,
            definition = ViewModelModule46.instance,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key46 = pe.a_2.a(definition46.c(), null, scopeQualifier46)
        val factory46 = FactoryInstanceFactory(definition46)
        module.f(key46, factory46)
        Pair(module, factory46)
        val scopeQualifier47 = c_2.e.a()
        val definition47 = BeanDefinition(
            scopeQualifier = scopeQualifier47,
            primaryType = SerialSeasonPlayerVM::class,
            qualifier = null,
            definition = ViewModelModule47.instance,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key47 = pe.a_2.a(definition47.c(), null, scopeQualifier47)
        val factory47 = FactoryInstanceFactory(definition47)
        module.f(key47, factory47)
        Pair(module, factory47)
        val scopeQualifier48 = c_2.e.a()
        val definition48 = BeanDefinition(
            scopeQualifier = scopeQualifier48,
            primaryType = SeasonsPlayerVM::class,
            qualifier = null,
            definition = ViewModelModule48.instance,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key48 = pe.a_2.a(definition48.c(), null, scopeQualifier48)
        val factory48 = FactoryInstanceFactory(definition48)
        module.f(key48, factory48)
        Pair(module, factory48)
        val scopeQualifier49 = c_2.e.a()
        val definition49 = BeanDefinition(
            scopeQualifier = scopeQualifier49,
            primaryType = ReportVM::class,
            qualifier = null,
            definition = ViewModelModule49.instance,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key49 = pe.a_2.a(definition49.c(), null, scopeQualifier49)
        val factory49 = FactoryInstanceFactory(definition49)
        module.f(key49, factory49)
        Pair(module, factory49)
        val scopeQualifier50 = c_2.e.a()
        val definition50 = BeanDefinition(
            scopeQualifier = scopeQualifier50,
            primaryType = TVPlayerVM::class,
            qualifier = null,
            definition = ViewModelModule50.instance,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key50 = pe.a_2.a(definition50.c(), null, scopeQualifier50)
        val factory50 = FactoryInstanceFactory(definition50)
        module.f(key50, factory50)
        Pair(module, factory50)
        val scopeQualifier51 = c_2.e.a()
        val definition51 = BeanDefinition(
            scopeQualifier = scopeQualifier51,
            primaryType = LiveStreamPlayerVM::class,
            qualifier = null,
            definition = ViewModelModule51.instance,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key51 = pe.a_2.a(definition51.c(), null, scopeQualifier51)
        val factory51 = FactoryInstanceFactory(definition51)
        module.f(key51, factory51)
        Pair(module, factory51)
        // A new type belongs after this block as block 53. It needs its import, its own
        // ViewModelModule53.instance, and a primaryType not already in the list, so that its key
        // stays distinct from the 52 above.
        val scopeQualifier52 = c_2.e.a()
        val definition52 = BeanDefinition(
            scopeQualifier = scopeQualifier52,
            primaryType = SubscriptionVM::class,
            qualifier = null,
            definition = ViewModelModule52.instance,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val key52 = pe.a_2.a(definition52.c(), null, scopeQualifier52)
        val factory52 = FactoryInstanceFactory(definition52)
        module.f(key52, factory52)
        Pair(module, factory52)
    }

    /**
     * The whole list is registered in one pass. If any call inside defineViewModels throws partway
     * through, the blocks already run stay registered and the later ones are never reached.
     */
    override fun invoke(module: a_2) {
        defineViewModels(module)
    }

}
