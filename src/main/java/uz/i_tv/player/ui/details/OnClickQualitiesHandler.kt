/*
 * Passes a quality-list Result to handleResult, sending successful lists to QualityOptionsHandler.
 */
package uz.i_tv.player.ui.details

import uz.i_tv.core.model.Result
import uz.i_tv.core.model.pieces.MovieQualityDataModel

internal fun MovieDetailActivity.handleQualityResult(result: Result<List<MovieQualityDataModel>>) {
    handleResult(result, onSuccess = QualityOptionsHandler(this))
}
