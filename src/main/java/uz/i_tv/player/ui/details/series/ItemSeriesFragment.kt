/*
 * Shows a paged list of episodes for one season, opens the player for a tapped episode, and lets
 * the user manage each episode's offline download. setupViews wires the adapter's click, menu,
 * play and pause callbacks, and passes the fragment arguments to ItemSeriesVM. It then collects
 * the paging flow into the adapter. LiveData from the view model drives three jobs: refreshing
 * after a history delete, copying live download progress into the already loaded row models, and
 * building and starting a download. All download actions go through the shared tracker from
 * DownloadManagerHolder. The player MediaItem being built is kept in the view model between steps.
 */
package uz.i_tv.player.ui.details.series

import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.MenuCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.cast.framework.CastContext
import com.google.gson.Gson
import uz.i_tv.core.utils.extensions.makeInvisible as invisible
import uz.i_tv.core.utils.extensions.show as visible
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import messaging.FragmentMessenger
import ui.toast.ToastHelper
import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.core.download.ByteCountFormatter
import uz.i_tv.core.download.DownloadManagerHolder
import uz.i_tv.core.download.MediaItemTag
import uz.i_tv.core.model.download.VideoDownloadData
import uz.i_tv.core.model.pieces.series.SeriesDataModel
import uz.i_tv.core.utils.AppUtils
import uz.i_tv.core.utils.cascade.CascadePopupMenu
import uz.i_tv.core.utils.cascade.fragmentStyler
import uz.i_tv.player.R
import uz.i_tv.player.databinding.FragmentItemSeriesBinding
import app.ui.binding.UnauthUserDialogBinding
import uz.i_tv.player.player.serials.SerialsPlayerActivity
import uz.i_tv.player.ui.auth.AuthActivity
import uz.i_tv.player.ui.library.UnAuthUserDialog
import uz.i_tv.player.ui.library.download_movies.DownloadsActivity
import by.kirich1409.viewbindingdelegate.viewBinding

class ItemSeriesFragment : BaseFragment(R.layout.fragment_item_series) {

        private val seriesVM: ItemSeriesVM by viewModel()
        /**
         * Adapter position of the last tapped episode, set in the click listener before the player
         * is launched.
         */
        private var selectedPosition = 0

        private  val binding by viewBinding(FragmentItemSeriesBinding::bind)

        /**
         * Holds the shared CastContext only when Google services are available, and stays null
         * otherwise.
         */
        private var interstitialHelper: CastContext? = null

        private val adapter = SeriesAdapter()

        override fun setupViews() {
            binding.seriesRv.adapter = adapter
            // The episode is started through authLauncher rather than startActivity, so a
            // returning result code can refresh the list. A null item sends file id 0 and a null
            // payment module id.
            adapter.setOnItemClickListener { item, position ->
                selectedPosition = position
                val intent = Intent(requireContext(), SerialsPlayerActivity::class.java)
                intent.putExtra("movie_id", seriesVM.getSeasonId())
                intent.putExtra("file_id", item?.fileId ?: 0)
                intent.putExtra("payment_module_id", item?.paymentModuleId)
                authLauncher.launch(intent)
            }
            adapter.setMenuListener { v, item ->
                val popup = CascadePopupMenu(
                    requireContext(),
                    v,
                    styler = fragmentStyler(this)
                )
                val menu = popup.menu
                MenuCompat.setGroupDividerEnabled(menu, true)


                // The history entry appears only for a saved position above zero. A null
                // lastPosition counts as 0, so no entry is added.
                if ((item.lastPosition ?: 0) > 0) {
                    menu.add(getString(R.string.delete_from_history))
                        .setIcon(R.drawable.ic_delete_from_history)
                        .setOnMenuItemClickListener {
                            seriesVM.deleteFromHistory(item.fileId ?: 0)
                            true
                        }
                }

                val tracker = DownloadManagerHolder.getDownloadTracker(requireContext())
                // Download entries appear only when the tracker knows this row's URI. A finished
                // or failed download is offered as delete, and any other state (queued, running,
                // stopped) is offered as cancel. Both entries call removeDownload.
                if (tracker.hasDownload(item.downloadUri)) {
                    val download =
                        tracker.getDownloads()[item.downloadUri]
                    if (download?.state == Download.STATE_COMPLETED || download?.state == Download.STATE_FAILED) {
                        menu.add(getString(R.string.delete_from_downloads))
                            .setIcon(R.drawable.delete_grey)
                            .setOnMenuItemClickListener {
                                tracker.removeDownload(item.downloadUri)
                                true
                            }
                    } else {
                        menu.add(getString(R.string.cancel_download))
                            .setIcon(R.drawable.ic_cancel_download)
                            .setOnMenuItemClickListener {
                                tracker.removeDownload(item.downloadUri)
                                true
                            }
                    }
                }
                popup.show()
            }

            // Resume and pause act only when the tracker holds a Download for the row's URI. An
            // unknown URI is ignored silently.
            adapter.setPlayListener { _, item ->
                val tracker = DownloadManagerHolder.getDownloadTracker(requireContext())
                val dl: Download? = tracker.getDownloads()[item.downloadUri]
                dl?.let { tracker.resumeDownload(it) }
            }

            adapter.setPauseListener { _, item ->
                val tracker = DownloadManagerHolder.getDownloadTracker(requireContext())
                val dl: Download? = tracker.getDownloads()[item.downloadUri]
                dl?.let { tracker.pauseDownload(it) }
            }

            // Filter by season & order
            seriesVM.setSeasonId(requireArguments().getInt("movie_id"))
            seriesVM.setFilterId(requireArguments().getInt("season_id"))
            val order = requireArguments().getString("order_type") ?: "asc"
            seriesVM.setSortOrder(order)
            viewLifecycleOwner.lifecycleScope.launch {
                // whenStarted runs the block only while the view is at least STARTED and suspends
                // it otherwise. The two child launches let the paging data and the load states be
                // collected at the same time.
                viewLifecycleOwner.whenStarted {
                    launch {
                        seriesVM.getSeriesPagingFlow().collectLatest(::collectData)
                    }
                    // Error / loading handling
                    launch {
                        adapter.loadStateFlow
                            .collectLatest { loadStates ->
                                val refresh = loadStates.refresh
                                // Only the refresh state is checked, so errors during append or
                                // prepend produce no toast. For an empty result the list becomes
                                // invisible, which keeps its layout space, and it is shown again
                                // once items exist.
                                when (refresh) {
                                    is LoadState.Error -> {
                                        val error = refresh.error
                                        showToast(error.message)
                                    }
                                    is LoadState.NotLoading -> {
                                        if(adapter.itemCount == 0){
                                            binding.seriesRv.invisible()
                                        }
                                        else {
                                            binding.seriesRv.visible()
                                        }
                                    }
                                    is LoadState.Loading -> Unit
                                }
                            }
                    }
                }
            }
            // A true value means the history entry was removed. The adapter refresh reloads the
            // pages so the row no longer shows its saved position.
            seriesVM.getDeleteSuccessData().observe(viewLifecycleOwner) {
                if(it){
                    val message = getString(R.string.deleted_from_history)
                    ToastHelper.showFragmentToast(this, message)
                    adapter.refresh()
                }
            }

            // Sync download progress into the loaded series items
            seriesVM.getDownloads().observe(viewLifecycleOwner) { downloads ->
                for (index in downloads.indices) {
                    // Each download's request id is JSON for VideoDownloadData, and its fileId
                    // links the download to a list row. The row models are changed in place, so
                    // paging diffing never sees the change. That is why each matched row gets an
                    // explicit notifyItemChanged.
                    val download = downloads[index]
                    val fileId = Gson().fromJson(
                        download.request.id,
                        VideoDownloadData::class.java
                    ).fileId
                    val items = adapter.snapshot().items
                    for (mediaIndex in items.indices){
                        val model = items[mediaIndex]
                        if(model.fileId == fileId){
                            model.downloadState = download.state
                            model.downloadedPercent = download.percentDownloaded
                            model.downloadUri = download.request.uri
                            model.downloadedBytes = download.bytesDownloaded
                            // The request data must be the UTF-8 decimal text of the total size in
                            // bytes. For example, the bytes of "1048576" become 1048576L before
                            // ByteCountFormatter formats them.
                            model.downloadSize = ByteCountFormatter.format(Util.fromUtf8Bytes(download.request.data).toLong())
                            // A non-null payload makes RecyclerView pass it to a partial rebind
                            // instead of a full rebind. The payload is the row index plus 200, so
                            // row 3 gets 203.
                            adapter.notifyItemChanged(mediaIndex, mediaIndex + 200)
                        }
                    }
                }
                // Clears download fields on a row whose URI no longer matches any current
                // download. This runs after the per-download loop, so an empty list clears
                // every loaded row that still holds download state.
                val loadedItems = adapter.snapshot().items
                for (mediaIndex in loadedItems.indices) {
                    val model = loadedItems[mediaIndex]
                        if (model.downloadUri != null){
                            // Here the match is by URI, while the loop above matches by file id.
                            val dl = downloads.firstOrNull { model.downloadUri == it.request.uri }
                            if (dl == null){
                                model.downloadState = null
                                model.downloadedPercent = null
                                model.downloadUri = null
                                model.downloadedBytes = null
                                model.downloadSize = null
                                adapter.notifyItemChanged(mediaIndex, mediaIndex + 200)
                            }
                        }
                }
            }

            // The emitted data describes one episode to download. A download the tracker already
            // has for the file id (0 when the id is null) is reused as a MediaItem. Otherwise an
            // HLS item is built from the video URL.
            seriesVM.getDownloadData().observe(viewLifecycleOwner) {
                it?.let {
                    val downloadTracker = DownloadManagerHolder.getDownloadTracker(requireContext())
                    val download: Download? = downloadTracker.getDownload(it.fileId ?: 0)
                    if (download != null) {
                        seriesVM.setPlayer(download.request.toMediaItem())
                    } else {
                        // The whole download data goes into the tag as JSON, together with
                        // fileDuration or 1 when it is null. The title reads like "Title - 2, 5"
                        // for season 2, episode 5.
                        val s: String = Gson().toJson(it)
                        seriesVM.setPlayer(
                            MediaItem.Builder()
                                .setUri(it.files?.videoUrl)
                                .setMimeType(MimeTypes.APPLICATION_M3U8)
                                .setMediaMetadata(
                                    MediaMetadata.Builder()
                                        .setTitle(it.itemData?.movieTitle + " - ${it.itemData?.episodeSeason}, ${it.itemData?.episodeNumber}")
                                        .build()
                                )
                                .setTag(MediaItemTag(it.fileDuration?.toLong() ?: 1, s))
                                .build()
                        )
                    }
                    // Any stored DownloadRequest for the item's URI is merged into the player item
                    // by buildRequestItem. With no request the item passes through unchanged.
                    val request = DownloadManagerHolder.getDownloadTracker(requireContext())
                        .getDownloadRequest(seriesVM.getPlayer()?.localConfiguration?.uri)
                    seriesVM.setPlayer(
                        buildRequestItem(seriesVM.getPlayer()!!, request)
                    )

                    val mediaItem: MediaItem = seriesVM.getPlayer()!!
                    // An item that is already downloaded shows a message and opens the downloads
                    // screen instead of starting again.
                    if (DownloadManagerHolder.getDownloadTracker(requireContext()).isDownloaded(mediaItem)) {
                        FragmentMessenger.showMessage(
                            this,
                            "You've already downloaded the video"
                        )
                        startActivity(Intent(requireActivity(), DownloadsActivity::class.java))
                    } else {
                        // Tag the item with its duration in milliseconds before downloading
                        val taggedItem = seriesVM.getPlayer()?.buildUpon()?.let { builder ->
                            val tag =
                                seriesVM.getPlayer()?.localConfiguration?.tag as? MediaItemTag
                            // The tag's duration is replaced by fileDuration times 1000, so 1500
                            // becomes 1,500,000. A missing duration gives 1000. The tag is only
                            // copied when it is a MediaItemTag; otherwise setTag receives null.
                            val copy: MediaItemTag? = tag?.copy(
                                duration = 1000L * (seriesVM.getDownloadData().value
                                    ?.fileDuration ?: 1)
                            )
                            builder.setTag(copy)
                        }?.build()
                        // A new download starts only when the tracker has none for this URI. If
                        // one is already queued or running, the downloads screen opens instead.
                        if (!DownloadManagerHolder.getDownloadTracker(requireContext())
                                .hasDownload(taggedItem?.localConfiguration?.uri)) {
                            taggedItem?.let { item ->
                                DownloadManagerHolder.getDownloadTracker(requireContext()).startDownload(
                                    requireContext(),
                                    item
                                )
                            }
                        } else {
                            startActivity(Intent(requireActivity(), DownloadsActivity::class.java))
                        }
                    }
                }
            }

            // CastContext.getSharedInstance needs Google Play services, so the check keeps it from
            // being called on devices without them.
            if (AppUtils.isGoogleServicesAvailable(requireContext())) {
                interstitialHelper = CastContext.getSharedInstance(requireContext())
            }
        }

        /**
         * Overlays a stored download request onto a player item: its media id, URI, cache key,
         * MIME type and stream keys. A null request returns the item as it is. The item must have
         * a local configuration, or the `!!` throws.
         */
        private fun buildRequestItem(item: MediaItem, request: DownloadRequest?): MediaItem {
            request?: return item
            val builder: MediaItem.Builder = item.buildUpon()
                .setMediaId(request.id)
                .setUri(request.uri)
                .setCustomCacheKey(request.customCacheKey)
                .setMimeType(request.mimeType)
                .setStreamKeys(request.streamKeys)
            val drmConfiguration: MediaItem.DrmConfiguration? = item.localConfiguration!!.drmConfiguration
            if (drmConfiguration != null) {
                // Copying the request's key set id into the DRM configuration lets playback of the
                // downloaded file use its stored offline licence.
                builder.setDrmConfiguration(drmConfiguration.buildUpon().setKeySetId(request.keySetId).build())
            }
            return builder.build()
        }

        private fun collectData(x: PagingData<SeriesDataModel>) {
            // submitData suspends for as long as this generation of data is in use, so it runs in
            // its own coroutine. That lets collectLatest move on to the next PagingData.
            lifecycleScope.launch {
                adapter.submitData(x)
            }
        }

        /**
         * Registering in a property initializer registers the launcher before the fragment starts,
         * as the Activity Result API requires. Only the two listed result codes refresh the list;
         * every other result is ignored.
         */
        private val authLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == -3005) {
                    adapter.refresh()
                }
                else if(result.resultCode == -1001){
                    adapter.refresh()
                }
            }

        override fun onUnauthorized(s: String?) {
            super.onUnauthorized(s)
            // On SDK levels below KITKAT_WATCH the prompt is a plain AlertDialog built from
            // UnauthUserDialogBinding. Newer levels use the UnAuthUserDialog fragment. Both open
            // AuthActivity through authLauncher, so a successful login result can refresh the
            // list.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                val dialogBinding = UnauthUserDialogBinding.inflate(layoutInflater, null, false)
                val builder = AlertDialog.Builder(requireContext(), R.style.TransparentAlertDialog)
                builder.setView(dialogBinding.root)
                val dialog = builder.create()
                dialogBinding.authButton.setOnClickListener {
                    dialog.dismiss()
                    val authIntent = Intent(requireActivity(), AuthActivity::class.java)
                    authLauncher.launch(authIntent)
                }
                dialogBinding.cancelButton.setOnClickListener {
                    dialog.dismiss()
                }
                dialog.show()
            } else {
                val dialog = UnAuthUserDialog()
                dialog.setListener {
                    dialog.dismiss()
                    val authIntent = Intent(requireActivity(), AuthActivity::class.java)
                    authLauncher.launch(authIntent)
                }
                dialog.show(parentFragmentManager, "UnAuthDialog")
            }
        }

        /**
         * Adds nothing to the superclass behaviour.
         */
        override fun onDestroy() {
            super.onDestroy()
         }

        /**
         * Adds nothing to the superclass behaviour. Collection starts from whenStarted in
         * setupViews, not here.
         */
        override fun onStart() {
            super.onStart()
        }
    }
