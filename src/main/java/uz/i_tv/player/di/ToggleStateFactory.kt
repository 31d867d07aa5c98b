/*
 * Builds a new ToggleState with its no-argument constructor and reads neither the scope nor the
 * parameters.
 */
package uz.i_tv.player.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.player.ToggleState

object ToggleStateFactory :
    Function2<Scope, ParametersHolder, ToggleState> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): ToggleState = ToggleState()
}
