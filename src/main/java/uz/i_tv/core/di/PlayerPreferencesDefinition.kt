/*
 * Koin factory that builds PlayerPreferences from the Android context given to Koin at startup.
 * androidContext() throws if none was set.
 */
package uz.i_tv.core.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import uz.i_tv.core.utils.PlayerPreferences
import org.koin.core.parameter.ParametersHolder

internal object PlayerPreferencesDefinition : Function2<Scope, ParametersHolder, PlayerPreferences> {
    override fun invoke(scope: Scope, parameter: ParametersHolder): PlayerPreferences = PlayerPreferences(scope.androidContext())
}
