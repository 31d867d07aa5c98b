/*
 * Builds StoriesVM for Koin from two dependencies resolved out of the given scope.
 */
package uz.i_tv.player.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core.repository.stories.StoriesRepo
import uz.i_tv.core.repository.stories.StoriesRepository
import uz.i_tv.player.ui.stories.StoriesVM

/**
 * StoriesRepo and StoriesRepository are distinct types, each resolved separately and passed in
 * that order.
 */
object StoriesVMFactory : Function2<Scope, ParametersHolder, StoriesVM> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): StoriesVM = StoriesVM(
        scope.get<StoriesRepo>(),
        scope.get<StoriesRepository>()
    )
}
