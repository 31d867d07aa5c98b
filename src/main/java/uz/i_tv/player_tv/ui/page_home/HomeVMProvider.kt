/*
 * Supplies the home view model on demand: every invoke asks Koin, through the stored owner, for
 * HomeVM with the stored qualifier and parameters.
 */
package uz.i_tv.player_tv.ui.page_home

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import te.Qualifier

// Resolves HomeVM through Koin for the given component.
class HomeVMProvider(
    private val owner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    /**
     * Typed as ViewModel, so callers must cast to HomeVM.
     */
    override fun invoke(): ViewModel =
        owner.getViewModel(
            qualifier = qualifier,
            clazz = HomeVM::class,
            parameters = parameters
        )
}
