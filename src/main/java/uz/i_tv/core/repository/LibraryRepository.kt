/*
 * Routes user-library requests to UserLibraryApi, each as one suspend call wrapped in the
 * inherited handle or handleX helper: video URL lookup, view-history paging and deletion, and
 * clearing favorites. The class keeps no state of its own.
 */
package uz.i_tv.core.repository

import app.api.UserLibraryApi
import uz.i_tv.core.core.repo.BaseRepo
import uz.i_tv.core.model.RequestDeleteFavListModel

class LibraryRepository constructor(
    private val libraryApi: UserLibraryApi
): BaseRepo() {

    suspend fun getVideoUrl(movieId:Int, fileId:Int,videoFormat:String) = handle {
        libraryApi.getVideoUrl(movieId,fileId,videoFormat)
    }

    /**
     * Takes a movie ID, unlike deleteFromHistory, which passes a file ID to deleteView.
     */
    suspend fun deleteMovieHistory(movieID:Int) = handleX{
        libraryApi.deleteMovieView(movieID)
    }

    suspend fun deleteFromHistory(fileID:Int) = handleX{
        libraryApi.deleteView(fileID)
    }

    suspend fun getHistories(page:Int) = handleX {
        libraryApi.getHistories(page)
    }

    suspend fun deleteAllFromHistory() = handleX {
        libraryApi.deleteAllViews()
    }

    suspend fun clearFavList(requestDeleteFavListModel:RequestDeleteFavListModel) = handleX {
        libraryApi.deleteAllFavorites(requestDeleteFavListModel)
    }



}
