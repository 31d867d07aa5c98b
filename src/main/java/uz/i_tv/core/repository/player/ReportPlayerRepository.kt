/*
 * Loads the player's list of reportable errors and posts an error report for a file, each as a
 * Flow of Result.
 */
package uz.i_tv.core.repository.player

import api.TvApiService
import kotlinx.coroutines.flow.Flow
import uz.i_tv.core.core.repo.BaseRepo
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.player.ReportDataModel

class ReportPlayerRepository(private val api: TvApiService) : BaseRepo() {
    suspend fun getReportErrorList(): Flow<Result<List<ReportDataModel>>> = handle { api.getErrorList() }
    /**
     * Like the view-time calls, this uses handleX and yields the response envelope.
     */
    suspend fun postReport(
        fileId: Int,
        errorId: Int,
        errorMessage: String
    ): Flow<Result<ResponseBaseModel<Any?>>> = handleX { api.sendError(fileId, errorId, errorMessage) }
}
