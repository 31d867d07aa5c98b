/*
 * Hosts the library tabs in a ViewPager and drives a floating delete button over them. The delete
 * button opens a confirmation dialog for the current page, and its callback asks LibraryVM to
 * clear favourites or history. The matching LiveData observer then reloads that child page if it
 * is resumed. adapter is assigned only in setupViews, so every method that reads it needs
 * setupViews to have run first.
 */
package uz.i_tv.player.ui.library

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.utils.extensions.hide as hideView
import uz.i_tv.core.utils.extensions.show as showView
import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.core.model.RequestDeleteFavListModel
import uz.i_tv.player.MainActivity3
import uz.i_tv.player.R
import uz.i_tv.player.databinding.FragmentLibraryBinding
import uz.i_tv.player.ui.library.history.DeleteHistoryMoviesDialog
import uz.i_tv.player.ui.library.history.HistoryMoviesFragment

class LibraryFragment : BaseFragment(R.layout.fragment_library) {
    private val binding: FragmentLibraryBinding by viewBinding(FragmentLibraryBinding::bind)

    private val libraryVM: LibraryVM by viewModel()

    private lateinit var adapter: LibraryViewPagerAdapter

    /**
     * Any non-null value from clearFavList counts as a change, and the favourites page at index 0
     * reloads only while it is resumed.
     */
    private fun onFavouritesChanged(data: Any?) {
        if (data != null)
            (adapter.getFragment(0) as? FavouriteMoviesFragment)?.let {
                if (it.isResumed)
                    it.refreshList()
            }
    }

    private fun onHistoryChanged(data: Boolean) {
        if (data) {
            // Only a true result reloads the history page at index 1, and only while it is
            // resumed.
            val historyFragment = adapter.getFragment(1)

            (historyFragment as? HistoryMoviesFragment)?.let {
                if (it.isResumed)
                    it.reload()
            }
        }
    }

    private fun onDeleteClicked(view: View) {
        // The page index picks which list to clear: 0 for favourites, 1 for history, and any other
        // index opens no dialog.
        when (binding.viewPager.currentItem) {
            0 -> {
                DeleteFavoritesMoviesDialog().apply {
                    setListener {
                        // The qualifier makes it plain that the fragment's view model gets the
                        // request, not anything belonging to the dialog that apply makes the
                        // receiver.
                        this@LibraryFragment.libraryVM.loadClearFavList(RequestDeleteFavListModel())
                    }
                }.show(parentFragmentManager, "deleteFavMoviesListDialog")
            }

            1 -> {
                DeleteHistoryMoviesDialog().apply {
                    setListener {
                        this@LibraryFragment.libraryVM.deleteAllFromHistory()
                    }
                }.show(parentFragmentManager, "deleteHistoryMoviesDialog")
            }
        }
    }

    fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // A threshold of 10 pixels ignores small movements; for example dy = 25 shrinks an
        // extended button, dy = -25 extends a shrunk one, and dy = 5 changes nothing.
        if (dy > 10) {
            if (binding.delete.isExtended)
                binding.delete.shrink()
        }
        if (dy < -10) {
            if (!binding.delete.isExtended)
                binding.delete.extend()
        }

        recyclerView.canScrollVertically(-1)
    }

    /**
     * Reloads only the page at the given index while it is resumed; indexes outside 0 to 2 are
     * ignored.
     */
    fun refreshPage(position: Int) {
        when(position) {
            0 -> {
                (adapter.getFragment(position) as? FavouriteMoviesFragment)?.let {
                    if (it.isResumed)
                        it.refreshList()
                }
            }
            1 -> {
                (adapter.getFragment(position) as? HistoryMoviesFragment)?.let {
                    if (it.isResumed)
                        it.reload()
                }
            }
            2 -> {
                (adapter.getFragment(position) as? PurchasedMoviesFragment)?.let {
                    if (it.isResumed)
                        it.refresh()
                }

            }
        }
    }

    fun showDeleteButton() {
        if (!isAvailable()) return
        binding.delete.showView()
    }

    override fun setupViews() {
        adapter = LibraryViewPagerAdapter(childFragmentManager)

        binding.viewPager.adapter = adapter

        binding.tabLayout.setViewPager(
            binding.viewPager,
            resources.getStringArray(R.array.lib_categories)
        )
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Pages 2 and 3 have no delete action, so the button is hidden there.
                if(position == 2 || position == 3){
                    hideDeleteButton()
                }else{
                    showDeleteButton()
                }

            }


        })


        libraryVM.clearFavList.observe(viewLifecycleOwner) {
            onFavouritesChanged(it)
        }

        libraryVM.deleteAllFromHistorySuccess.observe(viewLifecycleOwner) {
            onHistoryChanged(it)
        }

        binding.viewPager.offscreenPageLimit = 5
        // post queues onPostInit until after the pager has been laid out; its body is empty.
        binding.viewPager.post{
            onPostInit()
        }

        binding.delete.setOnClickListener {
            onDeleteClicked(it)
        }
    }
    private fun onPostInit() {
    }

    fun hideDeleteButton() {
        binding.delete.hideView()
    }
    fun selectLibraryTab() {
        // as? gives null when the host is another activity type, and the tab switch is then
        // skipped.
        val activity = requireActivity() as? MainActivity3
        activity?.replaceTabFragment(R.id.libraryFragment)
    }
}
