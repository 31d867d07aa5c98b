/*
 * Shows an actor's content as a paged list and opens a movie's details when an item is tapped.
 * newInstance puts the actor id, module id and person type into the arguments, and onCreate reads
 * them back. initialize wires the recycler view, asks for the first page and starts observing.
 * After that, the scroll listener asks the view model for pages of 10 items, and the view model's
 * pending flag marks the last page.
 */
package uz.i_tv.player.ui.actor_details

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import navigation.NavigationUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.core.model.content.ContentDataModel
import uz.i_tv.core.utils.EndlessScrollListener
import uz.i_tv.player.R
import uz.i_tv.player.databinding.FragmentItemActorDetailBinding
import uz.i_tv.player.ui.home.LibraryItemAdapter

class ItemActorDetailFragment : BaseFragment(R.layout.fragment_item_actor_detail) {
    private val binding by viewBinding(FragmentItemActorDetailBinding::bind)
    private var moduleId: Int? = null
    private var actorId: Int? = null
    private var personType: String? = null
    private val viewModel: ActorDetailsFragmentVM by viewModel()
    private val adapter = LibraryItemAdapter(1)
    private val pagination get() = run {
        // Built anew on each read (once per view, in initViews) because the binding exists only
        // once the view does, so it never keeps a destroyed view's layout manager. Throws if the
        // recycler view has no layout manager.
        object : EndlessScrollListener(binding.recyclerView.layoutManager!!) {
            override fun isLastPage() = viewModel.pending
            override fun isLoading() = viewModel.loading
            override fun loadMoreItems() {
                viewModel.apply {
                    // The page counter goes up before the request, so the next page is fetched.
                    // For example, after page 1 is shown, scrolling near the end sets currentPage
                    // to 2 and asks for items 11–20.
                    currentPage++
                    getContentList(actorId ?: 0, personType ?: "", currentPage, 10)
                }
            }
        }
    }

    companion object {
        /**
         * These arguments must be set before the fragment is created, because onCreate reads them
         * into the fields below.
         */
        fun newInstance(
            moduleId: Int, actorId: Int, personType: String
        ): ItemActorDetailFragment{
            val fragment = ItemActorDetailFragment()
            val bundle = Bundle()
            bundle.putInt("module_id", moduleId)
            bundle.putInt("actor_id", actorId)
            bundle.putString("person_type", personType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initialize() {
        initViews()
        observeData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt gives 0 for a missing key and getString gives null, so a fragment built
        // without newInstance asks for actor 0 with an empty person type.
        arguments?.let { bundle->
            moduleId = bundle.getInt("module_id")
            actorId = bundle.getInt("actor_id")
            personType = bundle.getString("person_type")
        }
    }

    private fun initViews() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(pagination)
        adapter.setOnItemClickListener { contentDataModel ->
            val bundle = Bundle()
            // A missing movie or module id is sent as 0, not left out of the bundle.
            bundle.putInt("movie_id", contentDataModel.movieId ?: 0)
            bundle.putInt("module_id", contentDataModel.moduleId ?: 0)
            NavigationUtils.navigateWithArgs(this, R.id.itemActorToMovieDetails, bundle)
        }
    }

    private fun observeData() {
        // The first request uses the view model's current page number, so it loads whichever page
        // that counter holds. The LiveData observers added next still get the latest value even if
        // it was set before they subscribed.
        viewModel.getContentList(actorId ?: 0, personType ?: "", viewModel.currentPage, 10)
        viewModel.contentListLiveData.observe(viewLifecycleOwner) { onItemsLoaded(it) }
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { onLoadingChanged(it) }
    }

    private fun onItemsLoaded(list: List<ContentDataModel>?) {
        list?.let {
            // The list passed in replaces what the adapter shows.
            adapter.submitList(list)

            // Last page reached: stop requesting further pages
            if (viewModel.currentPage == viewModel.totalPages) viewModel.pending = true
        }
    }

    private fun onLoadingChanged(isLoading: Boolean?) {
        if (isLoading == true) binding.progressBar.visibility = View.VISIBLE
        else binding.progressBar.visibility = View.GONE
    }
}
