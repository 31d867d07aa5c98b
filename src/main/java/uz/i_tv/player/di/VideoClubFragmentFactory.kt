/*
 * Gives Koin a freshly constructed VideoClubFragment on each call, reading nothing from the scope
 * or the parameters.
 */
package uz.i_tv.player.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import uz.i_tv.player.ui.videoClub.VideoClubFragment

object VideoClubFragmentFactory : Function2<Scope, ParametersHolder, VideoClubFragment> {
    override fun invoke(s: Scope, p: ParametersHolder): VideoClubFragment {
        return VideoClubFragment()
    }
}
