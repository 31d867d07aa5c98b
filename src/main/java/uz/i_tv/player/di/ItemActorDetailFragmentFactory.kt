/*
 * Creates an ItemActorDetailFragment with its no-argument constructor whenever Koin calls it,
 * ignoring both the scope and any passed parameters.
 */
package uz.i_tv.player.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import uz.i_tv.player.ui.details.actor_details.ItemActorDetailFragment

object ItemActorDetailFragmentFactory : Function2<Scope, ParametersHolder, ItemActorDetailFragment> {
    override fun invoke(s: Scope, p: ParametersHolder): ItemActorDetailFragment {
        return ItemActorDetailFragment()
    }
}
