package uz.i_tv.player.di

import org.koin.dsl.module
import uz.i_tv.core.core.BaseViewModel
import uz.i_tv.player.ui.auth.ConfirmEmailVM
import uz.i_tv.player.ui.auth.SignInVM
import uz.i_tv.player.ui.auth.SignUpVM
import uz.i_tv.player.ui.home.HomeFragmentVM
import uz.i_tv.player.ui.nav_search.CatalogueVM
import uz.i_tv.player.ui.notifications.NotificationsVM
import uz.i_tv.player.ui.profile.ProfileVM
import uz.i_tv.player.ui.profile.acountInfoAndChange.AccountInfoVM
import uz.i_tv.player.ui.profile.order_film.OrderFilmDialogVM
import uz.i_tv.player.ui.profile.order_film.OrderFilmVM
import uz.i_tv.player.ui.profile.pay_systems.EnterPaySumDialogVM
import uz.i_tv.player.ui.profile.pay_systems.PaySystemsVM
import uz.i_tv.player.ui.profile.payment_history.PaymentHistoryVM
import uz.i_tv.player.ui.profile.promocode.PromocodesVM
import uz.i_tv.player.ui.profile.subscriptions.SubscriptionInfoDialogVM
import uz.i_tv.player.ui.profile.subscriptions.active_subscribe.ActiveSubscribeVM
import uz.i_tv.player.ui.profile.subscriptions.buying_subscribe.BuyingSubscribeVM
import uz.i_tv.player.ui.profile.subscriptions.renewal_subscribe.RenewalSubscribeVM

object AppModules {
    val viewModelModule = module{
        // factory builds a new instance on every request, so two screens asking for the same view
        // model never share its state.
        // Each get() is resolved by parameter type when the view model is created. If no loaded
        // module defines one of those types, Koin throws at that request rather than at startup.
        ViewModelModule(this)
    }

    /**
     * The screens and dialogs built by the *Factory objects, a new one per request.
     */
    val viewModule = module{
        factory(definition = EnterPaySumDialogFactory)
        factory(definition = FilterDialogFragmentFactory)
        factory(definition = ForgotPasswordScreenFactory)
        factory(definition = ItemActorDetailFragmentFactory)
        factory(definition = PaySystemsFragmentFactory)
        factory(definition = SearchScreenFactory)
        factory(definition = SignInFragmentFactory)
        factory(definition = VideoClubFragmentFactory)
    }
}
