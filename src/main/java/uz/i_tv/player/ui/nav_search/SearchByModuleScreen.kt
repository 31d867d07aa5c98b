/*
 * Shows paged search results limited to one module, seeded from navigation arguments. setupViews
 * assigns the module id and query to SearchVM before any flow is collected, then feeds the view
 * model's paging flow into VideoClubPosterAdapter. It also toggles the empty view after each page
 * update and wires the input field so every edit replaces the query and refreshes the adapter.
 * Tapping a poster opens MovieDetailActivity with that movie's id.
 */
package uz.i_tv.player.ui.nav_search

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.paging.PagingData
import uz.i_tv.core.utils.extensions.gone
import uz.i_tv.core.utils.extensions.show
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.core.model.content.ContentDataModel
import uz.i_tv.player.R
import app.ui.binding.ModuleSearchScreenBinding as ScreenSearchByModuleBinding
import uz.i_tv.player.ui.details.MovieDetailActivity
import uz.i_tv.player.ui.videoClub.VideoClubPosterAdapter
import by.kirich1409.viewbindingdelegate.viewBinding

class SearchByModuleScreen :
    BaseFragment(R.layout.screen_search_by_module) {
    private val searchViewModel by viewModel<SearchVM>()
    private val binding by viewBinding(ScreenSearchByModuleBinding::bind)
    private val args: SearchByModuleScreenArgs by navArgs()

    private val adapterNewSearch by lazy { VideoClubPosterAdapter() }

    override fun setupViews() {
        binding.emptyViewGroup.visibility = View.GONE

        Log.d("SEARCH_F", "onCreate: SearchByModuleScreen")
        // The module id goes into the view model's page field.
        searchViewModel.page = args.moduleId
        searchViewModel.query = args.searchingQuery

        collectFlows()
        collectUi()
        collectInfo()

        // Null items are ignored; a non-null item starts the detail screen with its movieId under
        // the "movie_id" extra.
        adapterNewSearch.setOnItemClickListener { item, i ->
            item?.let {
                val intent = Intent(requireContext(), MovieDetailActivity::class.java)
                intent.putExtra("movie_id", it.movieId)
                startActivity(intent)
            }
        }
    }

    private fun collectFlows() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The block runs once the view lifecycle reaches STARTED, and its two child coroutines
            // then run side by side in the view's lifecycle scope.
            viewLifecycleOwner.lifecycle.withStarted {
                launch {
                    searchViewModel.allResultsFlow.collectLatest(::collectSearchAllResult)
                }
                launch {
                    adapterNewSearch.loadStateFlow.collectLatest {
                        // Only the refresh state is inspected; loading and errors are just logged,
                        // and other states do nothing.
                        when (it.refresh) {
                            is LoadState.Loading -> {
                                Log.d("ZZZ", "${String::class.java.simpleName} Loading")
                            }

                            is LoadState.Error -> {
                                val error = (it.refresh as LoadState.Error).error.message
                                Log.d("ZZZ", "${String::class.java.simpleName} $error")
                            }

                            else -> {
                            }
                        }
                    }
                }
            }
        }


    }

    private fun collectUi() {
        launchInLifecycle {
            adapterNewSearch.onPagesUpdatedFlow.collect {
                // After each page update the empty view shows if the adapter holds zero items, for
                // example when a query matches nothing, and is hidden otherwise.
                if (adapterNewSearch.itemCount == 0)
                    binding.emptyViewGroup.show()
                else
                    binding.emptyViewGroup.gone()
            }
        }
    }

    private fun collectInfo() {
        binding.title.text = args.moduleName
        // The query is filled in before the text watcher is attached, so this prefill does not
        // trigger a refresh.
        binding.inputSearchModule.setText(args.searchingQuery)

        binding.rvCategories.adapter = adapterNewSearch

        binding.backButton.setOnClickListener {
            onBackClick()
        }

        binding.inputSearchModule.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every edit, including clearing the field to empty text, overwrites the query and
                // asks the adapter to reload.
                s?.let {
                    searchViewModel.query = it.toString()
                    adapterNewSearch.refresh()
                }
            }
        })
    }

    private fun collectSearchAllResult(items: PagingData<ContentDataModel>) {
        // submitData suspends while its data is in use, so it runs in its own coroutine in the
        // view's lifecycle scope.
        viewLifecycleOwner.lifecycleScope.launch {
            adapterNewSearch.submitData(items)
        }
    }

    private fun onBackClick() {
        navigateBack()
    }
}
