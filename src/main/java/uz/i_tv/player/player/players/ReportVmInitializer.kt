/*
 * An object used as a no-argument function returns a ReportVM on each call. It passes its optional
 * qualifier and parameter factory unchanged to Koin's view model lookup.
 */
package uz.i_tv.player.player.players

import android.content.ComponentCallbacks
import androidx.activity.ComponentActivity

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import uz.i_tv.player.player.vm.ReportVM

// Resolves the ReportVM for the given component through Koin.
class ReportVmInitializer(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier? = null,
    private val parameters: (() -> ParametersHolder)? = null
) : () -> ReportVM {
    /**
     * Precondition: callbacks must be a ComponentActivity, because any other type makes this cast
     * throw ClassCastException.
     */
    override fun invoke(): ReportVM =
        (callbacks as ComponentActivity).getViewModel<ReportVM>(qualifier = qualifier, parameters = parameters)
}
