/*
 * Builds the player screen's TVPlayerVM on demand through Koin. invoke casts the stored callbacks
 * to ComponentActivity, which throws ClassCastException for any other type, then resolves the view
 * model with the given qualifier and parameters.
 */
package uz.i_tv.player.player.tv

import android.content.ComponentCallbacks
import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import uz.i_tv.player.player.vm.TVPlayerVM

class TVPlayerActivityViewModelInitializer(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<TVPlayerVM> {

    override fun invoke() = (callbacks as ComponentActivity).getViewModel<TVPlayerVM>(qualifier, parameters = parameters)
}
