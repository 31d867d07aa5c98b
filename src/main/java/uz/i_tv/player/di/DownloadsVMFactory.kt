package uz.i_tv.player.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import uz.i_tv.player.ui.library.download_movies.DownloadsVM

object DownloadsVMFactory :
    Function2<Scope, a_2, DownloadsVM> {
    /**
     * Resolves no dependencies; every call constructs a fresh DownloadsVM.
     */
    override fun invoke(
        scope: Scope,
        params: a_2
    ): DownloadsVM = DownloadsVM()
}
