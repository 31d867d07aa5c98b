/*
 * Creates a SerialPlayerVM for Koin with the SerialPlayerRepository resolved from the calling
 * scope, leaving the ParametersHolder unused.
 */
package uz.i_tv.player.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import uz.i_tv.core.repository.player.SerialPlayerRepository
import uz.i_tv.player.player.vm.SerialPlayerVM

object SerialPlayerVMFactory : Function2<Scope, ParametersHolder, SerialPlayerVM> {
    override fun invoke(s: Scope, p: ParametersHolder): SerialPlayerVM {
        return SerialPlayerVM(s.get<SerialPlayerRepository>())
    }
}
