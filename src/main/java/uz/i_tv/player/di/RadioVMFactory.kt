package uz.i_tv.player.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import uz.i_tv.core.repository.RadioRepository
import uz.i_tv.player.ui.radio.RadioVM

object RadioVMFactory :
    Function2<Scope, a_2, RadioVM> {
    /**
     * RadioRepository must be registered in this scope, or get throws.
     */
    override fun invoke(
        scope: Scope,
        params: a_2
    ): RadioVM = RadioVM(
        scope.get<RadioRepository>()
    )
}
