/*
 * Shows paged search results for one module, using the module id, query and title passed in the
 * launching intent. The activity stores the id and query on the view model, then, once started,
 * feeds the view model's paging stream into the poster adapter and logs and toasts refresh errors.
 * Each edit of the search field replaces the view model's query and refreshes the adapter. Page
 * updates toggle the empty view, and tapping a poster opens the movie detail screen.
 */
package uz.i_tv.player.ui.nav_search

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.paging.LoadState
import androidx.paging.PagingData
import app.ui.binding.ModuleSearchScreenBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.ViewUtils.gone
import utils.ViewUtils.hide
import utils.ViewUtils.show
import uz.i_tv.core.core.ui.BaseActivity
import uz.i_tv.core.model.content.ContentDataModel
import uz.i_tv.player.ui.details.MovieDetailActivity
import uz.i_tv.player.ui.videoClub.VideoClubPosterAdapter

class SearchByModuleActivity : BaseActivity() {
    private lateinit var binding: ModuleSearchScreenBinding
    private val viewModel: SearchVM by viewModel()
    private val adapter: VideoClubPosterAdapter by lazy { VideoClubPosterAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ModuleSearchScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        makeStatusBarTransparent()
        gone(binding.emptyViewGroup)
        Log.d("SEARCH_F", "onCreate: SearchByModuleActivity")

        viewModel.apply {
            // A missing module id arrives as -1.
            page = intent.getIntExtra("module_id", -1)
            // Kotlin's toString on a null extra yields the text "null", so a missing query becomes
            // that string.
            query = intent.getStringExtra("search_query").toString()
        }

        lifecycleScope.launch {
            // Both collectors start only once the lifecycle reaches STARTED; collectLatest drops
            // work on an older value when a newer one arrives.
            withStarted {
                launch { viewModel.allResultsFlow.collectLatest { collectSearchAllResult(it) } }
                launch {
                    adapter.loadStateFlow.collectLatest { loadStates ->
                        when (loadStates.refresh) {
                            is LoadState.Loading -> Log.d("ZZZ", String::class.java.simpleName + " Loading")
                            is LoadState.Error -> {
                                // refresh is re-read and cast here because the compiler cannot
                                // smart-cast a property from another module.
                                val error = (loadStates.refresh as LoadState.Error).error
                                Log.d("ZZZ", String::class.java.simpleName + " " + error.message)
                                showToast(error.message)
                            }
                            else -> {}
                        }
                    }
                }
            }
        }

        adapter.setOnItemClick { video, _ ->
            video?.let {
                val i = Intent(this, MovieDetailActivity::class.java)
                i.putExtra("movie_id", video.movieId)
                startActivity(i)
            }
        }

        launchInLifecycle {
            adapter.onPagesUpdatedFlow.collect {
                // An update that leaves zero items reveals the empty group; any item hides it
                // again.
                if (adapter.itemCount == 0) show(binding.emptyViewGroup) else hide(binding.emptyViewGroup)
            }
        }

        binding.title.text = intent.getStringExtra("module_title").toString()
        binding.inputSearchModule.setText(intent.getStringExtra("search_query").toString())
        binding.rvCategories.adapter = adapter
        binding.backButton.setOnClickListener { onBackPressed() }
        // The watcher is attached after the initial setText, so filling the field from the intent
        // does not trigger a refresh.
        binding.inputSearchModule.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    viewModel.query = it.toString()
                    // The query is stored before refresh, so a reload that reads it sees the new
                    // text.
                    adapter.refresh()
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun collectSearchAllResult(pagingData: PagingData<ContentDataModel>) {
        // submitData suspends, so it runs in its own coroutine rather than inside the collector.
        lifecycleScope.launch { adapter.submitData(pagingData) }
    }
}
