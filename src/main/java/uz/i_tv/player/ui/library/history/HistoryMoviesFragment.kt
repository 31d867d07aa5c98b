/*
 * Shows the signed-in user's watch history as a paged list with date headers, and routes taps to
 * buying, playback, details, sharing or deletion. setupViews wires the list, the scroll listeners
 * and the LibraryVM observers, then asks for page 1. The page, isLoading and isLastPage fields are
 * shared state. The pagination listener advances them, onHistoryLoaded settles them, and reload
 * resets them. Screens opened through resultLauncher report back via handleActivityResult, which
 * asks the parent LibraryFragment to refresh its pages. A 401 error or an unauthorized callback
 * switches the screen to a sign-in prompt.
 */
package uz.i_tv.player.ui.library.history

import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.core.view.MenuCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cast.CastHelper
import com.google.android.gms.cast.framework.CastContext
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import date.DateUtils
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.toast.ToastHelper
import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.HistoriesListDataModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.StatusDataModel
import uz.i_tv.core.model.content.HistoryDataModel
import uz.i_tv.core.model.player.VideoFileDataModel
import uz.i_tv.core.utils.AppUtils
import uz.i_tv.core.utils.EndlessScrollListener
import uz.i_tv.core.utils.cascade.CascadePopupMenu
import uz.i_tv.core.utils.cascade.createMenuStyler
import uz.i_tv.player.R
import uz.i_tv.player.databinding.FragmentHistoryBinding
import app.ui.binding.UnauthUserDialogBinding
import uz.i_tv.player.player.players.MoviePlayerActivity
import uz.i_tv.player.player.serials.SerialsPlayerActivity
import uz.i_tv.player.ui.auth.AuthActivity
import uz.i_tv.player.ui.details.MovieDetailActivity
import uz.i_tv.player.ui.details.buy_movie.BuyMovieDialog
import uz.i_tv.player.ui.library.LibraryFragment
import uz.i_tv.player.ui.library.LibraryVM
import uz.i_tv.player.ui.library.UnAuthUserDialog
import by.kirich1409.viewbindingdelegate.viewBinding
import uz.i_tv.core.utils.extensions.hide as gone
import uz.i_tv.core.utils.extensions.show as visible

class HistoryMoviesFragment : BaseFragment(R.layout.fragment_history),
    SwipeRefreshLayout.OnRefreshListener {

    private val binding by viewBinding(FragmentHistoryBinding::bind)
    private val viewModel by viewModel<LibraryVM>()
    private val adapter = HistoryAdapter()

    /**
     * Set when a page request goes out and cleared when its response arrives, so scrolling cannot
     * request the next page twice.
     */
    var isLoading = false
    /**
     * Becomes true once the page counter equals the server's totalPages; reload clears it.
     */
    var isLastPage = false
    /**
     * One-based page counter kept by the fragment; it is not taken from the response.
     */
    var page = 1
    private var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Stays null when Google services are unavailable, so every cast check then falls through to
     * local playback.
     */
    private var mCastContext : CastContext? = null

    /**
     * This is built on each read because the layout manager is assigned in initialize, and
     * reading it earlier would hit the !! and throw. It is read at addOnScrollListener, after that
     * assignment, so each new view gets a listener bound to its own layout manager.
     */
    private val pagination get() = run {
        // The listener reads the fragment's flags through these overrides rather than holding its
        // own copies, so reload's resets take effect at once.
        object : EndlessScrollListener(binding.libraryRV.layoutManager!!) {
            override fun isLoading(): Boolean = isLoading
            override fun isLastPage(): Boolean = isLastPage
            override fun loadMoreItems() {
                if (!isLoading()) {
                    isLoading = true
                    page++
                    viewModel.loadHistories(page)
                }
            }
        }
    }

    /**
     * Receives results from every screen launched through resultLauncher: players, auth and detail
     * screens. The result code selects which parent pages to refresh, and codes not listed are
     * ignored.
     */
    private fun handleActivityResult(result: ActivityResult) {
        val message = "libraryItem --> " + result.resultCode
        Log.d("ON_LIKE_CHANGED_RESULT", String::class.java.simpleName + " " + message)
        when (result.resultCode) {
            -1001 -> {
                (requireParentFragment() as? LibraryFragment)?.apply {
                    refreshPage(0)
                }
            }

            -1002 -> {
                (requireParentFragment() as? LibraryFragment)?.apply {
                    refreshPage(0)
                }
            }

            -3005 -> {
                (requireParentFragment() as? LibraryFragment)?.apply {
                    // This code refreshes both parent pages, unlike the other cases, which refresh
                    // only page 0.
                    refreshPage(0)
                    refreshPage(1)
                }
            }

            -2003 -> {
                (requireParentFragment() as? LibraryFragment)?.apply {
                    refreshPage(0)
                }
            }
        }
    }

    init {
        // Registered in init because the Activity Result API requires registration before the
        // fragment is created; registering later in setupViews would throw.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            handleActivityResult(result)
        }
    }

    override fun setupViews() {
        if (AppUtils.isGoogleServicesAvailable(requireContext()))
            mCastContext = CastContext.getSharedInstance(requireContext())
        // Must be assigned before pagination is read on the next line, whose getter dereferences
        // the layout manager with !!.
        binding.libraryRV.layoutManager = LinearLayoutManager(requireContext())
        binding.libraryRV.adapter = adapter
        binding.libraryRV.addOnScrollListener(pagination)
        binding.swipeRefresh.setOnRefreshListener(this)

        // Page 1 is requested before the observers attach; a LiveData observer still receives the
        // latest value once it is observed.
        reload()
        viewModel.histories.observe(viewLifecycleOwner) { onHistoryLoaded(it) }
        viewModel.deleteFromHistorySuccess.observe(viewLifecycleOwner) { onDeleted(it) }
        viewModel.deleteAllFromHistorySuccess.observe(viewLifecycleOwner) { onReloadRequested(it) }
        viewModel.loading.observe(viewLifecycleOwner) { onLoadingChanged(it) }
        viewModel.errors.observe(viewLifecycleOwner) { onError(it) }
        binding.authBtnViewHistory.setOnClickListener { onAuthButtonClick(it) }
        // The payment type is checked first, so content sold per item opens the purchase dialog
        // even when it is a TV show.
        adapter.setOnItemClickListener { itemData ->
            if (itemData.details?.paymentParams?.paymentType.toString() == "content") {
                val movieDialog = BuyMovieDialog()
                val arg = Bundle()
                // -1 is passed when the history entry has no content id.
                arg.putInt("movie_id", itemData.contentId ?: -1)
                movieDialog.arguments = arg
                movieDialog.show(parentFragmentManager, "MovieBuyDialog")
            } else if (itemData.details?.params?.isTvShow == true) {
                val intent = Intent(requireContext(), SerialsPlayerActivity::class.java)
                intent.putExtra("movie_id",itemData.contentId?:-1)
                intent.putExtra("file_id",itemData.fileId?:-1)
                intent.putExtra("payment_module_id",itemData.paymentModuleId)
                resultLauncher.launch(intent)
            } else {
                val intent = Intent(requireContext(), MoviePlayerActivity::class.java)
                intent.putExtra("movie_id",itemData.contentId?:-1)
                intent.putExtra("file_id",itemData.fileId?:-1)
                intent.putExtra("payment_module_id",itemData.paymentModuleId)
                resultLauncher.launch(intent)
            }
        }

        adapter.setOnMenuClickListener { view, itemData ->
            showItemMenu(view, itemData)
        }
        // A second listener, separate from pagination, that forwards every scroll to the parent
        // LibraryFragment.
        binding.libraryRV.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                (requireParentFragment() as? LibraryFragment)?.onScrolled(
                    recyclerView,
                    dx,
                    dy
                )
            }
        })
    }

    /**
     * Adds a page of results to the adapter and inserts a header item (type 0) wherever the
     * formatted watch date changes.
     */
    private fun onHistoryLoaded(data: HistoriesListDataModel?) {
        isLoading = false
        data?.let { pageData ->
            if (pageData.metaData.currentPage == 1)
                adapter.clearItems()
            // Example: totalPages 3 and the counter at 3 set isLastPage. A response for another
            // page leaves the flag as it is.
            if (page == pageData.metaData.totalPages)
                isLastPage = true
            if (pageData.historyList.isNotEmpty()) {
                val updatedList = ArrayList<HistoryDataModel>()
                updatedList.addAll(adapter.getCurrentList())
                // Page 1 always starts with a header dated like its first entry.
                if (pageData.metaData.currentPage == 1) {
                    val header = HistoryDataModel()
                    header.type = 0
                    header.watchedAt = pageData.historyList[0].watchedAt
                    updatedList.add(header)
                } else {
                    // On later pages the last item already shown may be an entry or a header;
                    // headers copy their entry's watchedAt, so the date comparison works either
                    // way. Example: the list ends on a day-A entry and the new page starts with
                    // day B, so a day-B header is inserted.
                    val last = updatedList.lastOrNull()
                    if (last != null && last.watchedAt?.let { DateUtils.formatDate(it) } !=
                        pageData.historyList[0].watchedAt?.let { DateUtils.formatDate(it) }
                    ) {
                        val header = HistoryDataModel()
                        header.type = 0
                        header.watchedAt = pageData.historyList[0].watchedAt
                        updatedList.add(header)
                    }
                }

                pageData.historyList.forEachIndexed { index, current ->
                    val prev = pageData.historyList.getOrNull(index - 1)

                    // Within a page, a header goes before each entry whose formatted date differs
                    // from the entry before it; the first entry was handled above.
                    if (prev != null && prev.watchedAt?.let { DateUtils.formatDate(it) } !=
                        current.watchedAt?.let { DateUtils.formatDate(it) }
                    ) {
                        val header = HistoryDataModel()
                        header.type = 0
                        header.watchedAt = current.watchedAt
                        updatedList.add(header)
                    }
                    updatedList.add(current)
                }

                adapter.setItems(updatedList)
            }
        }

        // Only an explicit total of zero shows the empty view. A null response gives a null total,
        // so it falls to the else branch and leaves the list visible.
        if (data?.metaData?.totalItems == 0) {
            binding.emptyNoVieesHistory.visible()
            binding.libraryRV.gone()
            (requireParentFragment() as? LibraryFragment)?.hideDeleteButton()
            binding.emptyText.text = getText(R.string.empty_NoViewsHistory)
            binding.authBtnViewHistory.gone()
        } else {
            binding.emptyNoVieesHistory.gone()
            binding.libraryRV.visible()
            (requireParentFragment() as? LibraryFragment)?.showDeleteButton()
        }
    }

    /**
     * After a single deletion the whole history reloads from page 1, not just the removed row.
     */
    private fun onDeleted(success: Boolean) {
        if (success) {
            ToastHelper.showFragmentToast(this, getString(R.string.deleted_from_history))
            reload()
        }
    }

    private fun onReloadRequested(reload: Boolean) {
        if (reload) {
            reload()
        }
    }

    /**
     * The swipe-refresh spinner mirrors the view model's loading flag in both directions, but the
     * list is only made visible here, never hidden.
     */
    private fun onLoadingChanged(loading: Boolean) {
        if (!loading) {
            binding.libraryRV.visibility = View.VISIBLE
        }
        binding.swipeRefresh.isRefreshing = loading
    }

    /**
     * Only a 401 is handled: the list is replaced by the not-signed-in text and the auth button.
     * Other error codes leave the screen unchanged.
     */
    private fun onError(error: ErrorModel) {
        if (error.code == 401) {
            binding.emptyNoVieesHistory.visible()
            binding.libraryRV.gone()
            (requireParentFragment() as? LibraryFragment)?.hideDeleteButton()
            binding.emptyText.text = getText(R.string.notAuth_txt)
            binding.authBtnViewHistory.visible()
        }
    }

    /**
     * Launched through resultLauncher so that the auth screen's result code reaches
     * handleActivityResult.
     */
    private fun onAuthButtonClick(view: View) {
        val intent = Intent(requireActivity(), AuthActivity::class.java)
        resultLauncher.launch(intent)
    }

    override fun onUnauthorized(message: String?) {
        super.onUnauthorized(message)
        // Below KITKAT_WATCH a plain AlertDialog built from the inflated layout is shown; newer
        // versions use the UnAuthUserDialog fragment.
        if (Build.VERSION.SDK_INT< Build.VERSION_CODES.KITKAT_WATCH) {
            val binding = UnauthUserDialogBinding.inflate(layoutInflater, null, false)
            val builder = AlertDialog.Builder(
                requireContext(),
                R.style.TransparentAlertDialog
            )
            builder.setView(binding.root)
            val alertDialog = builder.create()

            binding.authButton.setOnClickListener { view -> onDialogAuthClick(alertDialog, view) }
            binding.cancelButton.setOnClickListener { view -> onDialogCancelClick(alertDialog, view) }

            alertDialog.show()
        }else{
            val unAuthDialog = UnAuthUserDialog()
            unAuthDialog.setListener {
                unAuthDialog.dismiss()
                val intent = Intent(requireActivity(), AuthActivity::class.java)
                resultLauncher.launch(intent)
            }
            unAuthDialog.show(parentFragmentManager, "UnAuthDialog")
        }
    }

    private fun onDialogAuthClick(dialog: AlertDialog, view: View) {
        dialog.dismiss()
        val intent = Intent(requireActivity(), AuthActivity::class.java)
        resultLauncher.launch(intent)
    }

    private fun onDialogCancelClick(dialog: AlertDialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Builds a three-entry popup for one history item. Each click handler returns true to mark the
     * click as consumed.
     */
    private fun showItemMenu(anchor: View, itemData: HistoryDataModel) {
        CascadePopupMenu(requireContext(),
            anchor,
            menuStyler = createMenuStyler()).apply {
            MenuCompat.setGroupDividerEnabled(menu, true)
            menu.add(getString(R.string.about_movie))
                .setIcon(R.drawable.ic_info)
                .setOnMenuItemClickListener { onAboutMovieClick(itemData, it) }
            menu.add(getString(R.string.share))
                .setIcon(R.drawable.share_grey)
                .setOnMenuItemClickListener { onShareClick(itemData, it) }
            menu.add(getString(R.string.delete_from_history))
                .setIcon(R.drawable.delete_grey)
                .setOnMenuItemClickListener { onDeleteClick(itemData, it) }
        }.show()
    }

    private fun onAboutMovieClick(itemData: HistoryDataModel, it: MenuItem): Boolean {
        val intent = Intent(requireContext(), MovieDetailActivity::class.java)
        // This defaults to 0 for a missing content id, while the play paths use -1.
        intent.putExtra("movie_id", itemData.contentId ?: 0)
        resultLauncher.launch(intent)
        return true
    }

    private fun onShareClick(itemData: HistoryDataModel, it: MenuItem): Boolean {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        // The shared text is a detail link built from the content id; a null id is appended as the
        // text "null".
        intent.putExtra(Intent.EXTRA_TEXT, "https://media-portal.example/detail/" + itemData.contentId)
        intent.type = "text/plain"
        // A null chooser title leaves the system's default title in place.
        startActivity(Intent.createChooser(intent, null))
        return true
    }

    private fun onDeleteClick(itemData: HistoryDataModel, it: MenuItem): Boolean {
        // Deletion is keyed by file id, not content id, with 0 sent when it is missing. The list
        // refreshes later through onDeleted.
        viewModel.deleteFromHistory(itemData.fileId ?: 0)
        return true
    }

    override fun onRefresh() {
        reload()
    }

    /**
     * Resets all paging state and requests page 1; isLoading is cleared so that a request stuck in
     * flight cannot block the fresh load.
     */
    fun reload() {
        page = 1
        isLastPage = false
        isLoading = false
        viewModel.loadHistories(page)
    }

    /**
     * Hands each video file value from the result to CastHelper along with the current cast
     * session, which is null when no cast context exists.
     */
    private fun collectVideoUrl(it: Result<VideoFileDataModel>) = it.collect {
        with(CastHelper) {
            castMovieFragment(mCastContext?.sessionManager?.currentCastSession, it)
        }
    }

    @Keep
    private fun  collectStatus(movieID: Int, fileID: Int,screenId: Int,isTvShow: Boolean, it:Result<StatusDataModel>) = it.collect { it->
        if (it.trafficRate){
            MaterialAlertDialogBuilder(requireContext(),R.style.TestDialog)
                .setTitle(getString(R.string.traffic_rate_desc))
                .setBackground(ContextCompat.getDrawable(requireContext(),R.drawable.bg_view_new_gray))
                .setPositiveButton(getString(R.string.close),{ dialog, which -> dialog.dismiss() })
                .setNegativeButton(getString(R.string.okay_good),{ dialog, which ->
                    if (it.subscriptionStatus == "active") {
                        // A connected cast session takes priority: the video URL is fetched, with
                        // the stream type defaulting to "dash", and cast instead of opening a
                        // local player.
                        if (mCastContext?.sessionManager?.currentCastSession?.isConnected == true){
                            launchInLifecycle {
                                viewModel.getVideoUrl(movieID,fileID, playerPreferences.getStreamType() ?: "dash")
                                    .collect(::collectVideoUrl)
                            }
                        }else{
                            if (isTvShow){
                                val intent = Intent(requireContext(),SerialsPlayerActivity::class.java)
                                // Unlike the item-click path, no payment_module_id extra is passed
                                // here.
                                intent.putExtra("movie_id",movieID)
                                intent.putExtra("file_id",fileID)
                                resultLauncher.launch(intent)
                            }else{
                                val intent = Intent(requireContext(),MoviePlayerActivity::class.java)
                                intent.putExtra("movie_id",movieID)
                                intent.putExtra("file_id",fileID)
                                resultLauncher.launch(intent)
                            }
                        }
                    }
                    dialog.dismiss()
                })
                .show()
                .window?.setGravity(Gravity.CENTER)

        } else {
            // Same play path as the dialog's confirm button, taken without asking when trafficRate
            // is false.
            if (it.subscriptionStatus == "active") {
                if (mCastContext?.sessionManager?.currentCastSession?.isConnected == true){
                    launchInLifecycle {
                        viewModel.getVideoUrl(movieID,fileID, playerPreferences.getStreamType() ?: "dash")
                            .collect(::collectVideoUrl)
                    }
                }else{
                    if (isTvShow){
                        val intent = Intent(requireContext(),SerialsPlayerActivity::class.java)
                        intent.putExtra("movie_id",movieID)
                        intent.putExtra("file_id",fileID)
                        resultLauncher.launch(intent)
                    }else{
                        val intent = Intent(requireContext(),MoviePlayerActivity::class.java)
                        intent.putExtra("movie_id",movieID)
                        intent.putExtra("file_id",fileID)
                        resultLauncher.launch(intent)
                    }
                }
            }
        }
    }
}
