/*
 * Acts as a factory lambda that fetches MovieDetailsVM through Koin's getViewModel, passing along
 * the stored qualifier and parameters on each call.
 */
package uz.i_tv.player_tv.ui.content

import android.content.ComponentCallbacks
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MovieDetailsViewModelInitializer(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {
    /**
     * If callbacks is not a ComponentActivity, the cast throws ClassCastException here.
     */
    override fun invoke(): ViewModel =
        (callbacks as ComponentActivity).getViewModel<MovieDetailsVM>(qualifier = qualifier, parameters = parameters)
}
