/*
 * Search screen that shows paged results for the typed text in a poster list and opens a detail
 * activity for a tapped item. Typing stores the text in the view model's query and then calls the
 * adapter's refresh. The refresh makes the pager build a new source that reads that query. The
 * collector started in setupViews passes each new set of results to the adapter.
 */
package uz.i_tv.player.ui.nav_search

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.paging.PagingData
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.settings.AppUtils
import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.core.model.content.ContentDataModel
import uz.i_tv.player.R
import app.ui.binding.SearchScreenBinding as ScreenSearchBinding
import uz.i_tv.player.ui.details.MovieDetailActivity
import uz.i_tv.player.ui.videoClub.VideoClubPosterAdapter

class SearchScreen : BaseFragment(R.layout.screen_search) {
    private val binding by viewBinding(ScreenSearchBinding::bind)
    private val viewModel by viewModel<SearchVM>()
    private val searchAdapter by lazy { VideoClubPosterAdapter() }

    override fun setupViews() {
        binding.rvContentMovies.adapter = searchAdapter
        Log.d("SEARCH_F", "onCreate: SearchScreen")
        binding.inputSearch.requestFocus()
        with(AppUtils) { showKeyboard(binding.inputSearch) }
        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            // The elvis binds before the comparison, so a null editable counts as length 0. For
            // example, "ab" (length 2) takes the else branch, which clears the query and
            // refreshes, while "abc" starts a search.
            override fun afterTextChanged(s: Editable?) {
                // Search only once at least three characters are typed
                if (s?.length?:0 >= 3) onSearchTextChanged(s)
                else {
                    // The query must be set before refresh because the new paging source reads it
                    // when it is created.
                    viewModel.query = ""
                    searchAdapter.refresh()
                }
            }



            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })

        // Emptying the field fires afterTextChanged with length 0, which resets the query and
        // refreshes the list.
        binding.clearSearchBtn.setOnClickListener {
            binding.inputSearch.setText("")
        }
        binding.backButton.setOnClickListener {
            navigateBack()
        }
        // The extra is put even when the item or its movieId is null.
        searchAdapter.setOnItemClickListener { t, pos ->
            startActivity(Intent(requireContext(), MovieDetailActivity::class.java).apply {
                putExtra("movie_id", t?.movieId)
            })
        }
        searchAllNew()
    }



    /**
     * submitData suspends while this data is shown, so it runs in its own coroutine and the
     * collector returns at once.
     */
    private fun collectSearchAllResult(r: PagingData<ContentDataModel>) {
        lifecycleScope.launch {
            searchAdapter.submitData(r)
        }
    }

    /**
     * withStarted waits until the fragment is at least STARTED, and the inner launch lets
     * collection keep running in lifecycleScope after that block ends.
     */
    private fun searchAllNew() {
        viewModel.apply {
            lifecycleScope.launch {
                withStarted {
                    launch {
                        allResultsFlow.collectLatest(::collectSearchAllResult)
                    }
                }
            }
        }
    }

    /**
     * The pager's factory reads this stored query on refresh, so refresh has to follow the
     * assignment.
     */
    private fun onSearchTextChanged(s: Editable?) {
        viewModel.query = s.toString()
        searchAdapter.refresh()
    }

}
