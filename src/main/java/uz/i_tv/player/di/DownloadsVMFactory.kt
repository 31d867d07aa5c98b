/*
 * Builds DownloadsVM with no constructor arguments, so this definition reads neither the Koin
 * scope nor the parameters.
 */
package uz.i_tv.player.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.player.ui.library.download_movies.DownloadsVM

object DownloadsVMFactory :
    Function2<Scope, ParametersHolder, DownloadsVM> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): DownloadsVM = DownloadsVM()
}
