/*
 * Lists downloads in a RecyclerView fed by the view model's LiveData, observed with the activity
 * as lifecycle owner so that only a started activity gets updates. The view model fills that
 * LiveData from a collection that onStart begins, and a final destroy ends it.
 */
package uz.i_tv.player.ui.library.download_movies

import android.os.Bundle
import android.view.View
import com.google.android.exoplayer2.offline.Download
import app.ui.binding.ActivityDownloadsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseActivity

class DownloadsActivity : BaseActivity() {
    private lateinit var binding: ActivityDownloadsBinding
    private val viewModel: DownloadsVM by viewModel()
    private val adapter: DownloadMoviesAdapter = DownloadMoviesAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDownloadsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.recyclerView.adapter = adapter
        // The LiveData keeps its last list, so a recreated activity gets that list again as soon
        // as it starts observing.
        viewModel.getDownloads().observe(this, ::observeDownloads)
        binding.backButton.setOnClickListener { onBackClicked(it) }
    }

    /**
     * Unless the activity is being recreated for a configuration change, cancels the view model's
     * scope for good; startFlow cannot collect again afterwards.
     */
    override fun onDestroy() {
        if (!isChangingConfigurations) {
            viewModel.stopFlow()
        }
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, and each call launches another collector in the view model's shared
        // scope; they all end together only when stopFlow cancels that scope.
        viewModel.startFlow(this)
    }

    private fun observeDownloads(list: List<Download>?) {
        adapter.submitList(list)
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }
}
