/*
 * Koin factory that creates MovieDetailsApi from the scope-resolved Retrofit via
 * CoreNetworkModules. Parameters passed at lookup time are ignored.
 */
package uz.i_tv.core.di

import app.api.MovieDetailsApi
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder

internal object MovieDetailsApiDefinition : Function2<Scope, ParametersHolder, MovieDetailsApi> {
    override fun invoke(scope: Scope, parameter: ParametersHolder): MovieDetailsApi =
        CoreNetworkModules.provideMovieDetailsApi(retrofit = scope.get<Retrofit>())
}
