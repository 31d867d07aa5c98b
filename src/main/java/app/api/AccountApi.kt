package app.api

/**
 * Registered for the account screens; no repository calls it yet.
 */
interface AccountApi
