/*
 * Holds a FAQ API client inside a BaseRepo but declares no calls.
 */
package uz.i_tv.core_tv.repository.supports

import app.network.api.FaqApi
import uz.i_tv.core_tv.core.repo.BaseRepo

class SupportsRepository(
    private val supportsApi: FaqApi,
) : BaseRepo()
