/*
 * Creates a TVPlayerVM for Koin around the TVPlayerRepository looked up in the given scope; passed
 * parameters are ignored.
 */
package uz.i_tv.player.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import uz.i_tv.core.repository.player.TVPlayerRepository
import uz.i_tv.player.player.vm.TVPlayerVM

object TVPlayerVMFactory : Function2<Scope, ParametersHolder, TVPlayerVM> {
    override fun invoke(s: Scope, p: ParametersHolder): TVPlayerVM {
        return TVPlayerVM(s.get<TVPlayerRepository>())
    }
}
