package app.superapp.topnav

/**
 * Exchanges the passenger's token for tokens of one super-app service.
 */
interface AuthExchangeRepository {
    suspend fun exchangeToken(superAppServiceKey: String, subjectToken: String): TokenExchange
}
