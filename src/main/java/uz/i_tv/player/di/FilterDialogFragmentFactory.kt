/*
 * Gives Koin a new FilterDialogFragment on every call, built with no arguments, so neither the
 * scope nor the parameters are read.
 */
package uz.i_tv.player.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import uz.i_tv.player.ui.videoClub.filter.FilterDialogFragment

object FilterDialogFragmentFactory : Function2<Scope, ParametersHolder, FilterDialogFragment> {
    override fun invoke(s: Scope, p: ParametersHolder): FilterDialogFragment {
        return FilterDialogFragment()
    }
}
