/*
 * Shows the user's promo codes in pages of 18 loaded through PromocodesVM. A scroll listener asks
 * for the next page when the list nears its end, unless a load is running or the last page was
 * reached. Those two flags are copied from the view model's loading stream and from each
 * response's page metadata. Two buttons open the activation dialog, and its dismissal clears the
 * list and starts paging again from page one. A floating button shrinks and extends as the list
 * scrolls.
 */
package uz.i_tv.player.ui.promocode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import databinding.PromocodeBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

import uz.i_tv.core.utils.EndlessScrollListener
import uz.i_tv.core.utils.Utils
import uz.i_tv.player.vm.PromocodesVM

class PromocodeFragment : Fragment() {

    private lateinit var binding: PromocodeBinding
    private val viewModel: PromocodesVM by viewModel()
    /**
     * Number of the last page requested. It starts at 1 and is raised just before each next-page
     * request.
     */
    private var page = 1
    private var lastPageReached = false
    private var loading = false

    private val adapter = PromocodesAdapter()
    /**
     * Built anew on each read, because it needs the inflated binding and a layout manager that the
     * code never sets; onViewCreated reads it once per view, so it never holds a destroyed view's
     * layout manager.
     */
    private val pagination get() = run {
        object : EndlessScrollListener(binding.rvPromocodes.layoutManager!!) {
            override fun isLastPage(): Boolean {
                return lastPageReached
            }

            override fun isLoading(): Boolean {
                return loading
            }

            override fun loadNextPage() {
                // Pre-increment: with page at 1, this requests page 2 and leaves page at 2.
                viewModel.loadPromocodes(18, ++page)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PromocodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.emptyState.visibility = View.GONE
        binding.fabActivate.setOnClickListener {
            val dialog = PromocodeActivetedDialog()
            // Runs on every dismissal of the dialog. The list is cleared and paged in again from
            // the first page, 18 items per page.
            dialog.setListener {
                adapter.clear()
                page = 1
                lastPageReached = false
                viewModel.loadPromocodes(18, page)
            }
            dialog.show(parentFragmentManager, "promocodeActivetedDialog")
        }

        // The first page is requested before the observer is attached. LiveData hands its latest
        // value to an observer when it becomes active, so the result still arrives.
        viewModel.loadPromocodes(18, page)
        viewModel.promocodesList.observe(viewLifecycleOwner) {
            if (it != null) {
                adapter.setPromocodes(it.promoCodesList)
                // Visibility follows only the most recent response, so an empty page shows the
                // empty state.
                if (it.promoCodesList.isEmpty() || it.promoCodesList.size < 1) {
                    binding.emptyState.visibility = View.VISIBLE
                } else {
                    binding.emptyState.visibility = View.GONE
                }
                // For example, with currentPage 3 and totalPages 3, isLastPage returns true and no
                // further pages are requested.
                if (it.metaData.currentPage == it.metaData.totalPages) {
                    lastPageReached = true
                }
            } else {
                // A null result shows the error dialog only while nothing is listed. If a later
                // page fails, the loaded items stay and no message appears.
                if (binding.rvPromocodes.adapter?.itemCount == 0) {
                    Utils.createMessageDialog(this, "Error")
                }
            }
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            // Mirrors the view model's flag so the scroll listener does not request a page while
            // one is in flight.
            loading = it
        }

        binding.rvPromocodes.adapter = adapter
        // This reads the pagination getter, which builds a new listener from the current binding.
        binding.rvPromocodes.addOnScrollListener(pagination)

        binding.btnActivate.setOnClickListener {
            val dialog = PromocodeActivetedDialog()
            // Same reset as the floating button: the list is cleared and reloaded from page 1
            // whenever the dialog is dismissed.
            dialog.setListener {
                adapter.clear()
                page = 1
                lastPageReached = false
                viewModel.loadPromocodes(18, page)
            }
            dialog.show(parentFragmentManager, "promocodeActivetedDialog")
        }

        // Shrink the button while scrolling down, extend it when scrolling up or back at the top
        binding.rvPromocodes.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The 10-pixel thresholds ignore small scroll steps. For example, dy = 5 changes
                // nothing, while dy = 15 shrinks an extended button.
                if (dy > 10) { if (binding.fabActivate.isExtended) binding.fabActivate.shrink() }
                if (dy < -10) { if (!binding.fabActivate.isExtended) binding.fabActivate.extend() }
                // When the list cannot scroll further up, it is at the top, so the button is
                // always extended there, whatever dy was.
                if (!recyclerView.canScrollVertically(-1)) binding.fabActivate.extend()
            }
        })

        binding.btnBack.setOnClickListener { activity?.onBackPressed() }
    }

}
