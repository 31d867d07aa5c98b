/*
 * Keeps an ExoPlayer and its stream URL in a ViewModel, so both survive configuration changes.
 */
package uz.i_tv.player.ui.radio

import androidx.lifecycle.ViewModel
import com.google.android.exoplayer2.ExoPlayer

class PlayerViewModel : ViewModel(){
    var player: ExoPlayer? = null
    var url: String? = null
}
