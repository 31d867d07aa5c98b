/*
 * Pairs payment history records with ResponseBaseModel.MetaData and carries no Gson annotations.
 */
package uz.i_tv.core.model.payments

import uz.i_tv.core.model.ResponseBaseModel

data class PaymentHistoryListModel(
    val paymentHistoryList: List<PaymentHistoryDataModel>,
    val metaData: ResponseBaseModel.MetaData
)
