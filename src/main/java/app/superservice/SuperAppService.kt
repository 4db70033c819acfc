/*
 * Pairs a service key with its lists of domains and web URLs.
 */
package app.superservice

data class SuperAppService(
    val key: String,
    val domains: List<String>,
    val webUrls: List<String>,
)
