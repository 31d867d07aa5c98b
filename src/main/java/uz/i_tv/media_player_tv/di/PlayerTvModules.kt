/*
 * Declares two Koin modules telling the dependency container how to build the player screens' view
 * models and UI components. Every definition is a factory, so each lookup constructs a fresh
 * instance. Each view model's repository comes from Koin's get, so that repository must be defined
 * in a module loaded into the same container.
 */
package uz.i_tv.media_player_tv.di

import org.koin.dsl.module
import uz.i_tv.core_tv.model.content.EpgGuideDataModel
import uz.i_tv.core_tv.repository.ChannelsRepository
import uz.i_tv.core_tv.repository.liveStream.LiveStreamRepository
import uz.i_tv.core_tv.repository.player.MoviePlayerRepository
import uz.i_tv.core_tv.repository.player.ReportPlayerRepository
import uz.i_tv.core_tv.repository.player.SerialPlayerRepository
import uz.i_tv.core_tv.repository.player.TVPlayerRepository
import uz.i_tv.media_player_tv.uiTV.players.LiveStreamPlayerTVActivity
import uz.i_tv.media_player_tv.uiTV.players.MoviePlayerTVActivity
import uz.i_tv.media_player_tv.uiTV.settings.PlayBackSpeedTVDialog
import uz.i_tv.media_player_tv.uiTV.tv.ChannelsViewModel
import uz.i_tv.media_player_tv.uiTV.tv.TVPlayerActivityTV
import uz.i_tv.media_player_tv.uiTV.tv.epg.EPGDateBD
import uz.i_tv.media_player_tv.vm.LiveStreamPlayerVM
import uz.i_tv.media_player_tv.vm.MoviePlayerVM
import uz.i_tv.media_player_tv.vm.ReportVM
import uz.i_tv.media_player_tv.vm.SerialPlayerVM
import uz.i_tv.media_player_tv.vm.TVPlayerVM

object PlayerTvModules {
    /**
     * These are plain factories rather than Koin viewModel definitions, so Koin does not tie them
     * to a lifecycle owner.
     */
    val viewModelModule = module {
        factory { MoviePlayerVM(get<MoviePlayerRepository>()) }
        factory { SerialPlayerVM(get<SerialPlayerRepository>()) }
        factory { ReportVM(get<ReportPlayerRepository>()) }
        factory { TVPlayerVM(get<TVPlayerRepository>()) }
        factory { LiveStreamPlayerVM(get<LiveStreamRepository>()) }
        factory { ChannelsViewModel(get<ChannelsRepository>()) }
    }

    val viewModule = module {
        factory { MoviePlayerTVActivity() }
        factory { TVPlayerActivityTV() }
        factory { LiveStreamPlayerTVActivity() }
        factory { PlayBackSpeedTVDialog() }
        // All three constructor arguments are resolved from the scope, not from the parameters
        factory {
            // The third argument's type is inferred from EPGDateBD's constructor; without
            // definitions for Int and EpgGuideDataModel, resolving EPGDateBD fails.
            EPGDateBD(
                get<Int>(),
                get<EpgGuideDataModel>(),
                get()
            )
        }
    }
}
