/*
 * Creates a LiveStreamPlayerVM for Koin, handing it the LiveStreamRepository registered in the
 * scope it is resolved from; parameters are ignored.
 */
package uz.i_tv.player.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import uz.i_tv.core.repository.LiveStreamRepository
import uz.i_tv.media_player.vm.LiveStreamPlayerVM

object LiveStreamPlayerVMFactory : Function2<Scope, ParametersHolder, LiveStreamPlayerVM> {
    override fun invoke(s: Scope, p: ParametersHolder): LiveStreamPlayerVM {
        return LiveStreamPlayerVM(
            s.get<LiveStreamRepository>()
        )
    }
}
