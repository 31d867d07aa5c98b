/*
 * Resolves HomeVM lazily: each invocation asks Koin for the view model scoped to the component,
 * using the stored qualifier and parameters.
 */
package uz.i_tv.player_tv.ui.page_home

import android.content.ComponentCallbacks
import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class HomeViewModelProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: () -> ParametersHolder,
) : () -> HomeVM {
    /**
     * The callbacks object must be a ComponentActivity, otherwise this cast throws.
     */
    override fun invoke(): HomeVM = (callbacks as ComponentActivity).getViewModel<HomeVM>(qualifier = qualifier,
        parameters = parameters
    )
}
