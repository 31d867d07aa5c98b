/*
 * Builds NotificationApi for Koin from the scope's Retrofit through
 * CoreNetworkModules.provideNotificationApi. Koin throws if Retrofit is not registered.
 */
package uz.i_tv.core.di

import app.api.NotificationApi
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder

internal object NotificationApiDefinition : Function2<Scope, ParametersHolder, NotificationApi> {
    override fun invoke(scope: Scope, parameter: ParametersHolder): NotificationApi =
        CoreNetworkModules.provideNotificationApi(retrofit = scope.get<Retrofit>())
}
