/*
 * Builds a SubscriptionVM for Koin, resolving a SubscribeRepository and a UserInfoRepository from
 * the scope in constructor order; resolution fails if either lacks a definition.
 */
package uz.i_tv.player.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import uz.i_tv.core.repository.SubscribeRepository
import uz.i_tv.core.repository.user.UserInfoRepository
import uz.i_tv.player.player.vm.SubscriptionVM

object SubscriptionVMFactory : Function2<Scope, ParametersHolder, SubscriptionVM> {
    override fun invoke(s: Scope, p: ParametersHolder): SubscriptionVM {
        return SubscriptionVM(
            s.get<SubscribeRepository>(),
            s.get<UserInfoRepository>()
        )
    }
}
