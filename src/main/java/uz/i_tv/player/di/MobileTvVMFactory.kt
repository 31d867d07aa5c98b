package uz.i_tv.player.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import uz.i_tv.core.repository.mobileTv.MobileTvRepository
import uz.i_tv.player.ui.profile.mobileTv.MobileTvVM

object MobileTvVMFactory :
    Function2<Scope, a_2, MobileTvVM> {
    /**
     * Returns a new MobileTvVM per call, built from the scope's MobileTvRepository.
     */
    override fun invoke(
        scope: Scope,
        params: a_2
    ): MobileTvVM = MobileTvVM(
        scope.get<MobileTvRepository>()
    )
}
