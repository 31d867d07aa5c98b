package uz.i_tv.player.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import uz.i_tv.core.repository.actors.ActorsDataRepository
import uz.i_tv.player.ui.details.actors.ActorsVM

object ActorsVMFactory :
    Function2<Scope, a_2, ActorsVM> {
    /**
     * ActorsDataRepository is resolved by type; a missing definition makes this call throw.
     */
    override fun invoke(
        scope: Scope,
        params: a_2
    ): ActorsVM = ActorsVM(
        scope.get<ActorsDataRepository>()
    )
}
