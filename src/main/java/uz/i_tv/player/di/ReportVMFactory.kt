/*
 * Creates a ReportVM for Koin, injecting the ReportPlayerRepository resolved from the scope;
 * resolution throws if that repository has no definition.
 */
package uz.i_tv.player.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import uz.i_tv.core.repository.player.ReportPlayerRepository
import uz.i_tv.player.player.vm.ReportVM

object ReportVMFactory : Function2<Scope, ParametersHolder, ReportVM> {
    override fun invoke(s: Scope, p: ParametersHolder): ReportVM {
        return ReportVM(s.get<ReportPlayerRepository>())
    }
}
