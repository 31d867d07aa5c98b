/*
 * Forwards each mobile TV request to MobileTvApi through a helper inherited from BaseRepo,
 * returning a Flow of Result to the caller instead of the raw response. The class holds no state
 * beyond the API given to its constructor, so calls are independent and callers collect the
 * returned Flow to get each outcome.
 */
package uz.i_tv.core.repository.mobileTv

import app.api.MobileTvApi
import kotlinx.coroutines.flow.Flow
import uz.i_tv.core.core.repo.BaseRepo
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.mobileTv.BuyMobileTvSubsModel
import uz.i_tv.core.model.mobileTv.ConfirmMobileTvCodeDataModel
import uz.i_tv.core.model.mobileTv.MobileTvListDataModel
import uz.i_tv.core.model.mobileTv.MobileTvOperatorInfoDataModel
import uz.i_tv.core.model.mobileTv.MobileTvSubscribeListDataModel
import uz.i_tv.core.model.mobileTv.RequestConfirmMobileTvCodeDataModel
import uz.i_tv.core.model.mobileTv.RequestSendMobileTvNumberDataModel
import uz.i_tv.core.model.mobileTv.SendNumberMobileTvDataModel

class MobileTvRepository(
    private val mobileTvApi: MobileTvApi
) : BaseRepo() {

    /**
     * This is the only method wrapped with handleX instead of handle, and its body type is Any, so
     * callers get no typed payload inside the response.
     */
    suspend fun buySubs(buyMobileTvSubs: BuyMobileTvSubsModel): Flow<Result<ResponseBaseModel<Any>>> =
        handleX { mobileTvApi.buySubs(buyMobileTvSubs) }

    suspend fun confirmCode(requestConfirmCodeDataModel: RequestConfirmMobileTvCodeDataModel): Flow<Result<ConfirmMobileTvCodeDataModel>> =
        handle { mobileTvApi.confirmCode(requestConfirmCodeDataModel) }

    suspend fun getMobileTvOperatorInfo(operatorId: Int): Flow<Result<MobileTvOperatorInfoDataModel>> =
        handle { mobileTvApi.getMobileTvOperatorInfo(operatorId) }

    suspend fun getMobileTvOperatorsList(): Flow<Result<List<MobileTvListDataModel>>> =
        handle { mobileTvApi.getMobileTvOperatorsList() }

    suspend fun sendNumber(requestSendNumber: RequestSendMobileTvNumberDataModel): Flow<Result<SendNumberMobileTvDataModel>> =
        handle { mobileTvApi.sendNumber(requestSendNumber) }

    /**
     * The operator id passes through unchanged, with no range check here.
     */
    suspend fun subsList(operatorId: Int): Flow<Result<List<MobileTvSubscribeListDataModel>>> =
        handle { mobileTvApi.subsList(operatorId) }

}
