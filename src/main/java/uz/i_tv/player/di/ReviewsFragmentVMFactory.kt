/*
 * Builds a ReviewsFragmentVM for Koin around the DetailsRepository found in the scope, the same
 * type that is also injected into ItemSeriesVM.
 */
package uz.i_tv.player.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import uz.i_tv.core.repository.DetailsRepository
import uz.i_tv.player.ui.details.reviews.ReviewsFragmentVM

object ReviewsFragmentVMFactory : Function2<Scope, ParametersHolder, ReviewsFragmentVM> {
    override fun invoke(s: Scope, p: ParametersHolder): ReviewsFragmentVM {
        return ReviewsFragmentVM(s.get<DetailsRepository>())
    }
}
