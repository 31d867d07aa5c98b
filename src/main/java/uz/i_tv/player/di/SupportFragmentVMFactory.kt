/*
 * Builds SupportFragmentVM from the SupportsRepository and SupportDataSource resolved in the
 * calling Koin scope. The parameters holder is ignored.
 */
package uz.i_tv.player.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core.repository.supports.SupportDataSource
import uz.i_tv.core.repository.supports.SupportsRepository
import uz.i_tv.player.ui.profile.supports.SupportFragmentVM

object SupportFragmentVMFactory :
    Function2<Scope, ParametersHolder, SupportFragmentVM> {
    /**
     * Arguments are positional: the repository comes first and the data source second, matching
     * the constructor.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): SupportFragmentVM = SupportFragmentVM(
        scope.get<SupportsRepository>(),
        scope.get<SupportDataSource>()
    )
}
