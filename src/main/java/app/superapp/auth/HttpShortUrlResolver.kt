/*
 * Resolves shortened links. For a URL whose host the predicate accepts, it sends one GET asking
 * for only the first byte, and returns the URL of the request that produced the final response.
 * Any other URL is returned unchanged with no network call. The work runs on the injected
 * dispatcher, and any failure falls back to the input URL.
 */
package app.superapp.auth

import app.superapp.topnav.ResolvedUrl
import app.superapp.topnav.ShortUrlResolver
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.net.URI
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class HttpShortUrlResolver(
    private val client: OkHttpClient,
    private val ioDispatcher: CoroutineDispatcher,
    private val rangeHeader: String = "bytes=0-0",
    private val resolverUA: String = "Example-Short-Resolver/1.0",
    private val isShortenerHost: (String) -> Boolean = { h -> h == "short.example" || h.endsWith(".short.example") },
) : ShortUrlResolver {

    override suspend fun resolveFinalUrl(url: String): ResolvedUrl = withContext(ioDispatcher) {
        val host = extractHost(url)

        return@withContext if (host != null && isShortenerHost(host)) {
            val req = Request.Builder()
                .url(url)
                .get()
                .header("User-Agent", resolverUA)
                .header("Purpose", "prefetch")
                .header("Range", rangeHeader)
                .build()
            val finalUrl = try {
                // response.request is the request behind the final response, so when the client
                // follows redirects it holds the redirected URL; use closes the response.
                FirebasePerfOkHttpClient.execute(client.newCall(req)).use { response ->
                    response.request.url.toString()
                }
            } catch (_: Throwable) {
                // Any failure yields the original URL, so callers always get a usable value.
                url
            }
            // referer is set to the original short URL only on this branch.
            ResolvedUrl(finalUrl = finalUrl, referer = url)
        } else {
            ResolvedUrl(finalUrl = url, referer = null)
        }
    }

    private fun extractHost(s: String): String? = try {
        URI(s).host?.lowercase()
                ?.removePrefix("www.")
                ?.substringBefore(":")
    } catch (_: Exception) {
        null
    }
}
