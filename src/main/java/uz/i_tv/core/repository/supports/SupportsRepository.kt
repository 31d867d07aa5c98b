/*
 * Sends FAQ questions and checks internet reachability through SupportApi, each call run inside
 * the inherited handle wrapper.
 */
package uz.i_tv.core.repository.supports

import app.api.SupportApi
import uz.i_tv.core.core.repo.BaseRepo
import uz.i_tv.core.model.supports.FAQRequestBody

class SupportsRepository(
    private val supportsApi: SupportApi
) : BaseRepo() {

    suspend fun askFAQ(faqRequestBody: FAQRequestBody) = handle {
        supportsApi.askQuestion(faqRequestBody)
    }

    suspend fun checkIp() = handle {
        supportsApi.checkInternet()
    }
}
