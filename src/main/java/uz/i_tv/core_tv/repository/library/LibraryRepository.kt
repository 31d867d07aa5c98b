/*
 * Deletes history through the library API, either every entry or the entry for one file ID, with
 * each call wrapped in the inherited handleX.
 */
package uz.i_tv.core_tv.repository.library

import app.network.api.LibraryApi
import uz.i_tv.core_tv.core.repo.BaseRepo

class LibraryRepository(private val libraryApi: LibraryApi) : BaseRepo() {
    suspend fun deleteAllFromHistory() = handleX { libraryApi.clearHistory() }

    suspend fun deleteFromHistory(fileID: Int) = handleX { libraryApi.deleteFromHistory(fileID) }
}
