/*
 * Declares one method turning a URL string into a PackageValue-typed result.
 */
package app.auth.token

interface FinalUrlResolver {
    suspend fun resolveFinalUrl(url: String): PackageValue
}
