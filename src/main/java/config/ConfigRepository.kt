package config

import app.network.api.ConfigApi
import uz.i_tv.core_tv.core.repo.BaseRepo

/** Registered with the TV repositories; no screen asks for it yet. */
class ConfigRepository(private val configApi: ConfigApi) : BaseRepo()
