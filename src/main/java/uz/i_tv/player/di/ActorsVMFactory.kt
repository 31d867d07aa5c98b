/*
 * Builds an ActorsVM for Koin by resolving its one ActorsDataRepository dependency from the given
 * scope, and ignores any parameters passed at call time.
 */
package uz.i_tv.player.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core.repository.actors.ActorsDataRepository
import uz.i_tv.player.ui.details.actors.ActorsVM

object ActorsVMFactory :
    Function2<Scope, ParametersHolder, ActorsVM> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): ActorsVM = ActorsVM(
        scope.get<ActorsDataRepository>()
    )
}
