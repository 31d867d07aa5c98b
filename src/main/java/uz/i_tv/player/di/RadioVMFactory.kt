/*
 * Koin definition that builds RadioVM with the RadioRepository resolved from the scope, ignoring
 * parameters.
 */
package uz.i_tv.player.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core.repository.RadioRepository
import uz.i_tv.player.ui.radio.RadioVM

object RadioVMFactory :
    Function2<Scope, ParametersHolder, RadioVM> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): RadioVM = RadioVM(
        scope.get<RadioRepository>()
    )
}
