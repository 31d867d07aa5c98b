package config

import app.network.api.ConfigApi

/** Registered with the TV repositories; no screen asks for it yet. */
class ConfigSource(private val configApi: ConfigApi)
