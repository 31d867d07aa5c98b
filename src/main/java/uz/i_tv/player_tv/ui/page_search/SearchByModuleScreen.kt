/*
 * Shows one module's paged search results in a grid. It reads the module id, query and title from
 * the launching intent, assigns the id and query to SearchVM and sets the title. Once the activity
 * reaches STARTED, it feeds every PagingData from the view model into MoviesGridAdapter and logs
 * the adapter's refresh state. Tapping a non-null item opens MovieDetailActivity with that item's
 * movie id.
 */
package uz.i_tv.player_tv.ui.page_search

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.paging.LoadState
import androidx.paging.PagingData
import databinding.SearchByModuleBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core_tv.core.ui.BaseActivity
import uz.i_tv.core_tv.model.content.ContentDataModel
import uz.i_tv.player_tv.ui.content.MovieDetailActivity
import uz.i_tv.player_tv.ui.video_club.MoviesGridAdapter

class SearchByModuleScreen : BaseActivity() {
    private lateinit var binding: SearchByModuleBinding
    private val viewModel: SearchVM by viewModel()

    private val adapter = MoviesGridAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchByModuleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initialize()
    }

    private fun initialize() {
        // A missing "module_id" extra gives -1, and a missing query or title gives an empty
        // string; these values are set before any collector starts.
        viewModel.page = intent.getIntExtra("module_id", -1)
        viewModel.query = intent.getStringExtra("searching_query") ?: ""

        binding.title.text = intent.getStringExtra("module_title") ?: ""

        lifecycleScope.launch {
            // Start both collectors once the screen has reached STARTED
            withStarted {
                launch {
                    // Each PagingData emitted by the view model is handed to the adapter.
                    viewModel.searchResults
                        .collectLatest { pagingData ->
                            collectSearchByModuleResult(pagingData)
                        }
                }

                launch {
                    adapter.loadStateFlow.collectLatest { loadState ->
                        val refresh = loadState.refresh
                        // Only the refresh state is checked: Loading and Error are logged, and
                        // NotLoading does nothing.
                        if (refresh is LoadState.Loading) {
                            Log.d("ZZZ", String::class.java.simpleName + " Loading")
                        } else if (refresh is LoadState.Error) {
                            Log.d("ZZZ", String::class.java.simpleName + " ${refresh.error.message}")
                        }
                    }
                }
            }
        }

        adapter.setItemClickListener { data, i ->
            if (data != null) {
                val intent = Intent(this, MovieDetailActivity::class.java)
                intent.putExtra("movie_id", data.movieId)
                startActivity(intent)
            }
        }

        binding.recycler.adapter = adapter
    }

    private fun collectSearchByModuleResult(pagingData: PagingData<ContentDataModel>) {
        lifecycleScope.launch {
            // submitData suspends, so it runs inside a coroutine started on lifecycleScope.
            adapter.submitData(pagingData)
        }
    }
}
