/*
 * Supplies the actor-details view model on demand: each call casts the stored callbacks to a
 * ComponentActivity and fetches the view model through Koin with the given qualifier and
 * parameters.
 */
package uz.i_tv.player_tv.ui.content.actor_details

import android.content.ComponentCallbacks
import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class ActorDetailsVmProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ActorDetailsVM {
    /**
     * The cast throws ClassCastException when the callbacks object is not a ComponentActivity.
     */
    override fun invoke(): ActorDetailsVM =
        (callbacks as ComponentActivity).getViewModel(qualifier = qualifier, parameters = parameters)
}
