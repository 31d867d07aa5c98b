package uz.i_tv.core.di

import app.api.MovieDetailsApi
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder as a_2

internal object MovieDetailsApiDefinition : Function2<Scope, a_2, MovieDetailsApi> {
    override fun invoke(scope: Scope, parameter: a_2): MovieDetailsApi =
        CoreNetworkModules.provideMovieDetailsApi(retrofit = scope.get<Retrofit>())
}
