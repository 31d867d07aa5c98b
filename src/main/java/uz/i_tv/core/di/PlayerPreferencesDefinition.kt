package uz.i_tv.core.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import uz.i_tv.core.utils.PlayerPreferences
import org.koin.core.parameter.ParametersHolder as a_2

internal object PlayerPreferencesDefinition : Function2<Scope, a_2, PlayerPreferences> {
    override fun invoke(scope: Scope, parameter: a_2): PlayerPreferences = PlayerPreferences(scope.androidContext())
}
