/*
 * Hosts the movie playback screen. On creation it inflates the movie player layout and binds the
 * player controls found inside it. Koin supplies two view models.
 */
package uz.i_tv.player.player.players

import android.os.Bundle
import app.ui.binding.MoviePlayerBinding
import app.ui.binding.PlayerControlsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseActivity
import uz.i_tv.player.R
import uz.i_tv.player.player.vm.MoviePlayerVM
import uz.i_tv.player.player.vm.ReportVM

class MoviesPlayerActivity : BaseActivity() {
    private lateinit var binding: MoviePlayerBinding
    private lateinit var controlBinding: PlayerControlsBinding
    private val reportViewModel by viewModel<ReportVM>()
    private val moviePlayerViewModel by viewModel<MoviePlayerVM>()
    /**
     * These values are read on first access. The activity must be started with extras, or the
     * non-null assertion throws. A missing key reads as 0.
     */
    private val movieId: Int by lazy { intent.extras!!.getInt("movie_id") }
    private val fileId: Int by lazy { intent.extras!!.getInt("file_id") }
    private var autoPlay: Boolean = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = MoviePlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This must run after setContentView, because findViewById searches the content that was
        // just set.
        controlBinding = PlayerControlsBinding.bind(findViewById(R.id.controlView))
    }
}
