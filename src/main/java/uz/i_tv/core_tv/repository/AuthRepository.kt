/*
 * Holds an AuthApi for BaseRepo-based authentication calls but declares no methods.
 */
package uz.i_tv.core_tv.repository

import app.network.api.AuthApi
import uz.i_tv.core_tv.core.repo.BaseRepo

class AuthRepository(
    private val authApi: AuthApi,
) : BaseRepo()
