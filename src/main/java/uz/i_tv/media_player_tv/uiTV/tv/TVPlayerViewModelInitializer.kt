/*
 * Resolves TVPlayerVM from Koin each time it is invoked, so it can serve as a view model factory
 * function.
 */
package uz.i_tv.media_player_tv.uiTV.tv

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModel

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import uz.i_tv.media_player_tv.vm.TVPlayerVM

class TVPlayerViewModelInitializer(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ViewModel {
    /**
     * A null qualifier makes Koin use its default definition, and null parameters pass no
     * arguments.
     */
    override fun invoke(): ViewModel =
        callbacks.getKoin().get(
            qualifier = qualifier,
            clazz = TVPlayerVM::class,
            parameters = parameters,
        )
}
