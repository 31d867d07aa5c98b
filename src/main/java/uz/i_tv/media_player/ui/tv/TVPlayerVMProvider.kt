/*
 * Wraps a Koin view-model lookup in a no-argument function object, so each call resolves a
 * TVPlayerVM for the stored component callbacks, qualifier and optional parameters.
 */
package uz.i_tv.media_player.ui.tv

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import uz.i_tv.media_player.vm.TVPlayerVM

class TVPlayerVMProvider(
    @JvmField val callbacks: ComponentCallbacks,
    @JvmField val qualifier: Qualifier?,
    @JvmField val parameters: ParametersDefinition?
) : Lambda<ViewModel>(0), () -> ViewModel {
    /**
     * The class is fixed to TVPlayerVM, and only the qualifier and parameter definition change
     * which instance Koin resolves.
     */
    override fun invoke(): ViewModel {
        return callbacks.getViewModel(
            qualifier,
            TVPlayerVM::class,
            parameters = parameters
        )
    }
}
