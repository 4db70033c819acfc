package app.superapp.topnav

/**
 * Resolves a possibly shortened URL to the URL it finally lands on.
 */
interface ShortUrlResolver {
    suspend fun resolveFinalUrl(url: String): ResolvedUrl
}
