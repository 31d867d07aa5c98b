/*
 * Search screen that sends the typed text to SearchVM and shows paged results in a poster list.
 * Text of three or more characters is written to viewModel.query and the adapter is cleared;
 * shorter text only clears the adapter. Paging data from the view model's allResultsFlow is
 * collected once the activity is started and submitted to the adapter. The adapter's load state
 * switches between the progress animation, the list and the empty view, and tapping a poster opens
 * MovieDetailActivity.
 */
package uz.i_tv.player.ui.nav_search

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.paging.LoadState
import androidx.paging.PagingData
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.utils.extensions.hide as gone
import extensions.textString
import uz.i_tv.core.utils.extensions.show as visible
import uz.i_tv.core.core.ui.BaseActivity
import uz.i_tv.core.model.content.ContentDataModel
import uz.i_tv.core.utils.AppUtils
import uz.i_tv.player.ui.details.MovieDetailActivity
import uz.i_tv.player.ui.videoClub.VideoClubPosterAdapter
import app.ui.binding.SearchScreenBinding

class SearchActivity : BaseActivity() {

    private val viewModel by viewModel<SearchVM>()
    private lateinit var binding: SearchScreenBinding
    /**
     * Created lazily on first use and shared by the list, the text watcher, the click handler and
     * the load-state collector.
     */
    private val adapter by lazy { VideoClubPosterAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        makeStatusBarTransparent()
        Log.d("SEARCH_F", "onCreate: SearchActivity")
        binding.rvContentMovies.adapter = adapter

        binding.inputSearch.requestFocus()
        with(AppUtils) { showKeyboard(binding.inputSearch) }

        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Search starts only from three characters
                if (s != null && s.toString().length >= 3) {
                    // For example, typing "ab" only clears the list, while "abc" updates the
                    // query.
                    onSearchTextChanged(s)
                } else {
                    adapter.clearItems()
                }
            }
        })

        binding.clearSearchBtn.setOnClickListener { onClearOrCloseClick(it) }
        binding.backButton.setOnClickListener { onBackClick(it) }

        adapter.setOnItemClickListener { model, position ->
            val intent = Intent(this, MovieDetailActivity::class.java)
            // The clicked model is nullable, so this extra can be null.
            intent.putExtra("movie_id", model?.movieId)
            startActivity(intent)
        }

        lifecycleScope.launchWhenCreated {
            launch {
                // Only the refresh state is checked, so loading more pages at the end of the list
                // does not toggle these views.
                adapter.loadStateFlow.collectLatest { loadState ->
                    if (loadState.refresh is LoadState.NotLoading) {
                        binding.progressLottie.gone()
                        // The refresh has finished here, so zero items means the query found
                        // nothing.
                        if (adapter.itemCount == 0) {
                            binding.rvContentMovies.gone()
                            binding.emptyViewGroup.visible()
                        } else {
                            binding.rvContentMovies.visible()
                            binding.emptyViewGroup.gone()
                        }
                    } else if (loadState.refresh is LoadState.Loading) {
                        binding.progressLottie.visible()
                        binding.emptyViewGroup.gone()
                    } else if (loadState.refresh is LoadState.Error) {
                        // On error only the progress is hidden; the list and empty view keep their
                        // previous visibility.
                        binding.progressLottie.gone()
                    }
                }
            }
        }

        searchAllNew()

    }

    private fun searchAllNew() {
        viewModel.apply {
            lifecycleScope.launch {
                lifecycle.withStarted {
                    launch {
                        // The collector starts only when the activity reaches STARTED, after the
                        // adapter and listeners above are set up.
                        allResultsFlow.collectLatest(::collectSearchAllResult)
                    }
                }
            }
        }
    }

    private fun collectSearchAllResult(list: PagingData<ContentDataModel>) {
        // submitData suspends while the paging data is in use, so it runs in its own coroutine and
        // does not block the collector.
        lifecycleScope.launch {
            adapter.submitData(list)
        }
    }

    private fun onClearOrCloseClick(view: View) {
        // The button closes the screen when the field is empty; otherwise it clears the text,
        // which fires afterTextChanged and clears the list.
        if (binding.inputSearch.textString().isEmpty()) {
            finish()
        } else {
            binding.inputSearch.setText("")
        }
    }

    private fun onSearchTextChanged(s: Editable?) {
        viewModel.query = s.toString()
        // Old results are removed right away so they do not stay on screen while new data loads.
        adapter.clearItems()
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }
}
