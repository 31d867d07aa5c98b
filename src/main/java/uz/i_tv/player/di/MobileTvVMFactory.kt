/*
 * Koin definition that builds MobileTvVM around the MobileTvRepository taken from the scope. Any
 * parameters supplied at injection time are ignored.
 */
package uz.i_tv.player.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core.repository.mobileTv.MobileTvRepository
import uz.i_tv.player.ui.profile.mobileTv.MobileTvVM

object MobileTvVMFactory :
    Function2<Scope, ParametersHolder, MobileTvVM> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): MobileTvVM = MobileTvVM(
        scope.get<MobileTvRepository>()
    )
}
