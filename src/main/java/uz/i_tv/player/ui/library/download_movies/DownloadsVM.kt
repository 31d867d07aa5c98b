/*
 * Turns the download tracker's flow of Download lists into LiveData. startFlow collects
 * downloadsFlow in a coroutine on the IO dispatcher and publishes each list with postValue,
 * because the collection runs off the main thread; stopFlow cancels the scope.
 */
package uz.i_tv.player.ui.library.download_movies

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.offline.Download
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import uz.i_tv.core.core.BaseViewModel
import uz.i_tv.core.download.DownloadManagerHolder
import uz.i_tv.core.download.DownloadTracker

class DownloadsVM : BaseViewModel() {
    private val _downloads = MutableLiveData<List<Download>>()
    fun getDownloads(): LiveData<List<Download>> = _downloads

    private var job: Job = Job()
    /**
     * The scope is built once, so after stopFlow cancels its job, any later launch starts already
     * cancelled and collects nothing.
     */
    private var scope = CoroutineScope(Dispatchers.IO + job)

    fun startFlow(context: Context) {
        scope.launch {
            val trackerr: DownloadTracker = DownloadManagerHolder.getTracker(context)
            trackerr.downloadsFlow().collect { list ->
                _downloads.postValue(list)
            }
        }
    }

    fun stopFlow() {
        scope.cancel()
    }
}
