/*
 * Declares two Koin modules that register the player view models, activities and dialogs; both
 * must be loaded into Koin before these types can be resolved.
 */
package uz.i_tv.media_player.di

import org.koin.dsl.module
import uz.i_tv.media_player.ui.players.LiveStreamPlayerActivity
import uz.i_tv.media_player.ui.players.MoviePlayerActivity
import uz.i_tv.media_player.ui.serials.SerialsPlayerActivity
import uz.i_tv.media_player.ui.settings.PlayBackSpeedDialog
import uz.i_tv.media_player.ui.settings.PlayerSettingsDialog
import uz.i_tv.media_player.ui.tv.TVPlayerActivity
import uz.i_tv.media_player.vm.LiveStreamPlayerVM
import uz.i_tv.media_player.vm.MoviePlayerVM
import uz.i_tv.media_player.vm.ReportVM
import uz.i_tv.media_player.vm.SerialPlayerVM
import uz.i_tv.media_player.vm.TVPlayerVM

object PlayerModules {
    val viewModelModule = module {
        // Each view model takes one constructor argument that get() resolves by type from loaded
        // modules, failing at runtime if none matches.
        factory { MoviePlayerVM(get()) }
        factory { SerialPlayerVM(get()) }
        factory { ReportVM(get()) }
        factory { TVPlayerVM(get()) }
        factory { LiveStreamPlayerVM(get()) }
    }

    val viewModule = module {
        // Factory means every lookup builds a new instance.
        factory { MoviePlayerActivity() }
        factory { SerialsPlayerActivity() }
        factory { TVPlayerActivity() }
        factory { LiveStreamPlayerActivity() }
        factory { PlayerSettingsDialog() }
        factory { PlayBackSpeedDialog() }
    }
}
