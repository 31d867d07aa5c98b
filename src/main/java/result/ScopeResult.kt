package result

/**
 * Carries no state; AppTVModules hands out a new one on each request.
 */
class ScopeResult
