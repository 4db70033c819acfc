/*
 * Pairs a final URL with an optional referer and holds no logic.
 */
package app.superapp.topnav

data class ResolvedUrl(
    val finalUrl: String,
    val referer: String?
)
