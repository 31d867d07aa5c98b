package uz.i_tv.player.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import uz.i_tv.player.ToggleState

object ToggleStateFactory :
    Function2<Scope, a_2, ToggleState> {
    /**
     * Takes nothing from the scope; each call returns a new ToggleState.
     */
    override fun invoke(
        scope: Scope,
        params: a_2
    ): ToggleState = ToggleState()
}
