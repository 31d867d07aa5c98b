/*
 * Fetches the list of report error types and sends file or channel error reports through
 * PlayerApi, with the read going through handle and the posts through handleX.
 */
package uz.i_tv.core_tv.repository.player

import app.network.api.PlayerApi
import uz.i_tv.core_tv.core.repo.BaseRepo

class ReportPlayerRepository(private val api: PlayerApi): BaseRepo() {
    suspend fun getReportErrorList() = handle { api.getReportErrorList() }
    suspend fun postReport(fileId: Int, errorId: Int, errorMessage:String) =
        handleX { api.postReport(fileId, errorId, errorMessage) }
    /**
     * Works like postReport but is keyed by channel id rather than file id.
     */
    suspend fun postReportTv(channelId: Int, errorId: Int, errorMessage:String) =
        handleX { api.postReportTv(channelId, errorId, errorMessage) }
}
