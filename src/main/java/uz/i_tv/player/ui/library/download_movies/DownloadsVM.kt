package uz.i_tv.player.ui.library.download_movies

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData as w_2
import com.google.android.exoplayer2.offline.Download as b_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers as t0_2
import kotlinx.coroutines.Job as y_2
import uz.i_tv.core.core.BaseViewModel
import uz.i_tv.core.download.DownloadManagerHolder
import uz.i_tv.core.download.DownloadTracker

class DownloadsVM : BaseViewModel() {
    private val _downloads = w_2<List<b_2>>()
    fun getDownloads(): LiveData<List<b_2>> = _downloads

    private var job: y_2 = y_2()
    private var scope = CoroutineScope(t0_2.IO + job)

    /**
     * Each emitted list replaces the LiveData value; collection lasts until the scope is
     * cancelled.
     */
    fun startFlow(context: Context) {
        scope.launch {
            val trackerr: DownloadTracker = DownloadManagerHolder.getTracker(context)
            trackerr.downloadsFlow().collect { list ->
                _downloads.postValue(list)
            }
        }
    }

    /**
     * Cancels every collector started here; later launches in this cancelled scope never run their
     * body.
     */
    fun stopFlow() {
        scope.cancel()
    }
}
