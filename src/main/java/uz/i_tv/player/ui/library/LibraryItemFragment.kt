/*
 * Shows one of three library lists, chosen by the "id" argument: 0 for favorites, 1 for view
 * history and 2 for purchased items. LibraryVM loads each page, and the matching bind method
 * appends its items to one LibraryItemAdapter. A scroll listener raises the page and loads the
 * same list again. Loading state and errors are observed on the view lifecycle, and errors turn
 * into a sign-in prompt. onCreate must set type before onViewCreated and onResume read it.
 */
package uz.i_tv.player.ui.library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import rj.FragmentLibraryItemBinding
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.LibFavoritesListDataModel
import uz.i_tv.core.model.LibPurchasedListDataModel
import uz.i_tv.core.model.LibViewHistoryListDataModel
import uz.i_tv.core.utils.AppTypeStore
import uz.i_tv.core.utils.EndlessScrollListener
import uz.i_tv.player.R
import uz.i_tv.player.ui.home.LibraryItemAdapter
import uz.i_tv.player.vm.LibraryVM
import xj.NavigationHelper

class LibraryItemFragment : Fragment() {
    private lateinit var binding: FragmentLibraryItemBinding
    /**
     * Stays null when no arguments are given, and then no when branch matches, so no list is
     * observed or loaded.
     */
    private var type: Int? = null
    private val viewModel: LibraryVM by viewModel()
    private val adapter = LibraryItemAdapter(1)
    private val contentHelper: AppTypeStore by inject()
    /**
     * Lazy, so it is first built in onViewCreated after binding is inflated; the !! throws if
     * binding.k has no layoutManager at that point.
     */
    private val pagination by lazy {
        object : EndlessScrollListener(binding.k.layoutManager!!) {
            override fun isLoading(): Boolean = viewModel.isLoadedFlag
            override fun hasNextPage(): Boolean = viewModel.isRefreshFlag
            /**
             * From page 2, for example, it sets page 3 and reloads the list for the current type;
             * the matching bind method appends the result to the adapter.
             */
            override fun loadMore() {
                viewModel.setPage(viewModel.page + 1)
                when (type) {
                    0 -> viewModel.loadFavorites()
                    1 -> viewModel.loadViewList()
                    2 -> viewModel.loadPurchased()
                }
            }
        }
    }

    /**
     * Only favorites are cleared and reloaded from page 1; for types 1 and 2 a pull only stops the
     * refresh indicator.
     */
    private fun refreshContent() {
        if (type == 0) {
            adapter.clear()
            viewModel.setPage(1)
            viewModel.loadFavorites()
        }
        binding.m.isRefreshing = false
    }

    private fun bindFavorites(it: LibFavoritesListDataModel?) {
        it?.let {
            binding.f.visibility = View.GONE
            adapter.addItems(it.favoritesList)
            // On page 3 of 3, for example, the loaded flag becomes true, and isLoading() then
            // reports true to the pagination listener.
            if (viewModel.page == it.metaData.totalPages) {
                viewModel.setLoadedFlag(true)
            }
            // The empty view is hidden first and shown again only when the server reports zero
            // items in total.
            if (it.metaData.totalItems == 0) binding.f.visibility = View.VISIBLE
        }
    }

    private fun bindViewHistory(it: LibViewHistoryListDataModel?) {
        it?.let {
            binding.g.visibility = View.GONE
            adapter.addItems(it.viewHistoryList)
            if (viewModel.page == it.metaData.totalPages) {
                viewModel.setLoadedFlag(true)
            }
            if (it.metaData.totalItems == 0) binding.g.visibility = View.VISIBLE
        }
    }

    private fun bindPurchased(it: LibPurchasedListDataModel?) {
        it?.let {
            binding.e.visibility = View.GONE
            adapter.addItems(it.purchasedList)
            if (viewModel.page == it.metaData.totalPages) {
                viewModel.setLoadedFlag(true)
            }
            if (it.metaData.totalItems == 0) binding.e.visibility = View.VISIBLE
        }
    }

    /**
     * Only false changes visibility; true leaves binding.l and binding.k as they are.
     */
    private fun bindLoading(it: Boolean) {
        if (!it) {
            binding.l.visibility = View.GONE
            binding.k.visibility = View.VISIBLE
        }
    }

    /**
     * The ErrorModel's content is not read: any error shows notAuth_txt and a button that
     * navigates to sign-in for the current type.
     */
    private fun bindError(it: ErrorModel) {
        when (type) {
            0 -> {
                binding.f.visibility = View.VISIBLE
                binding.o.text = getText(R.string.notAuth_txt)
                binding.c.visibility = View.VISIBLE
                // Only the favorites branch also clears the shared AppTypeStore loading state.
                contentHelper.setLoading(false)
                binding.c.setOnClickListener(::openSignInFromSignInButton)
            }

            1 -> {
                binding.g.visibility = View.VISIBLE
                binding.p.text = getText(R.string.notAuth_txt)
                binding.d.visibility = View.VISIBLE
                binding.d.setOnClickListener(::openSignInFromRetryButton)
            }

            2 -> {
                binding.e.visibility = View.VISIBLE
                binding.n.text = getText(R.string.notAuth_txt)
                binding.b.visibility = View.VISIBLE
                binding.b.setOnClickListener(::openSignInFromAuthButton)
            }
        }
    }

    private fun openSignInFromSignInButton(view: View) {
        NavigationHelper.navigate(this, R.id.signInFragment)
    }

    private fun openSignInFromRetryButton(view: View) {
        NavigationHelper.navigate(this, R.id.signInFragment)
    }

    private fun openSignInFromAuthButton(view: View) {
        NavigationHelper.navigate(this, R.id.signInFragment)
    }

    companion object {
        /**
         * Stores id under "id", the key that onCreate reads into type.
         */
        fun newInstance(id: Int): LibraryItemFragment {
            return LibraryItemFragment().apply {
                arguments = Bundle().apply {
                    putInt("id", id)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getInt("id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLibraryItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Favorites are cleared and reloaded from page 1 on every resume, so returning to the screen
     * does not duplicate items. Types 1 and 2 load only once, in onViewCreated.
     */
    override fun onResume() {
        super.onResume()
        if (type == 0) {
            adapter.clear()
            viewModel.setPage(1)
            viewModel.loadFavorites()
        }
        binding.m.setOnRefreshListener { refreshContent() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        when (type) {
            // Favorites are only observed here because onResume, which runs after this, starts
            // their load.
            0 -> viewModel.favorites.observe(viewLifecycleOwner) { bindFavorites(it) }
            1 -> {
                viewModel.loadViewList()
                viewModel.viewHistory.observe(viewLifecycleOwner) { bindViewHistory(it) }
            }

            2 -> {
                viewModel.loadPurchased()
                viewModel.purchased.observe(viewLifecycleOwner) { bindPurchased(it) }
            }
        }
        binding.k.adapter = adapter
        binding.k.addOnScrollListener(pagination)
        viewModel.loadingState.observe(viewLifecycleOwner, ::bindLoading)
        viewModel.errorEvent.observe(viewLifecycleOwner, ::bindError)
        // A missing movieId or moduleId is passed on as -1.
        adapter.setOnItemClick {
            val bundle = Bundle().apply {
                putInt("movie_id", it.movieId ?: -1)
                putInt("module_id", it.moduleId ?: -1)
            }
            NavigationHelper.navigate(this, R.id.itemLibraryToMovieDetails, bundle)
        }
    }

}
