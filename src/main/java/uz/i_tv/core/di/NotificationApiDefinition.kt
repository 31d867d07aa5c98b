package uz.i_tv.core.di

import app.api.NotificationApi
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder as a_2

internal object NotificationApiDefinition : Function2<Scope, a_2, NotificationApi> {
    override fun invoke(scope: Scope, parameter: a_2): NotificationApi =
        CoreNetworkModules.provideNotificationApi(retrofit = scope.get<Retrofit>())
}
