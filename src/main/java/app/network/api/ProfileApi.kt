package app.network.api

/** Registered in Koin; no repository calls it. */
interface ProfileApi
