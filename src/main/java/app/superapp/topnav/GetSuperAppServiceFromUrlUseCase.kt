package app.superapp.topnav

import superapp2.SuperAppServicesRepository
import app.superservice.SuperAppService
import java.net.URI

/**
 * مطابقه URL ورودی با super app services.
 * - hostname باید برابر یا زیردامنه باشد
 * - مسیر رکوئست باید با یکی از مسیرهای webUrls همان سرویس prefix-match شود (با مرز اسلش)
 * - در نهایت بلندترین path matched را انتخاب می‌کند
 * - اسکیم پیش‌فرض https
 * - trailing slash نرمال شود
 */
class GetSuperAppServiceFromUrlUseCase(
    private val superAppServicesRepository: SuperAppServicesRepository
) {
    operator fun invoke(url: String): SuperAppService? {
        // If no host can be extracted, the function returns null before any service is examined.
        val (hostFromUrl) = extractHost(url)?.let { it to Unit } ?: return null
        val pathFromUrl = normalizePath(url)

        val services = superAppServicesRepository.superAppUserServices?.services.orEmpty()
        val matchedServices = services.mapNotNull { service ->
            val bestPathLength = service.webUrls
                .mapNotNull { webUrl ->
                    val parsed = parseHostAndPath(webUrl) ?: return@mapNotNull null
                    val (host, path) = parsed
                    if (isSameOrSubdomain(hostFromUrl, host) && isPathPrefixMatch(path, pathFromUrl)) {
                        path.length
                    } else null
                }
                .maxOrNull()

            bestPathLength?.let { service to it }
        }

        // On equal path lengths, maxByOrNull keeps the first service in repository order.
        return matchedServices.maxByOrNull { it.second }?.first
    }

    private fun isSameOrSubdomain(requestHost: String, targetHost: String): Boolean {
        val req = requestHost.lowercase()
        val tgt = targetHost.lowercase()
        // The leading dot enforces a label boundary. For example, m.shop.example.com matches
        // shop.example.com, but badshop.example.com does not.
        return req == tgt || req.endsWith(".$tgt")
    }

    private fun extractHost(url: String): String? = try {
        URI(url).host?.lowercase()?.removePrefix("www.")?.substringBefore(":")
    } catch (e: Exception) {
        null
    }

    private fun normalizePath(url: String): String {
        val rawPath = try {
            URI(url).path ?: "/"
        } catch (e: Exception) {
            "/"
        }
        var path = rawPath.lowercase()
        // collapse duplicate slashes
        path = path.replace(REGEX_MULTI_SLASH, "/")
        if (!path.startsWith("/")) path = "/$path"
        // A path of exactly "/" is kept, so the root is never emptied.
        if (path.length > 1 && path.endsWith("/")) path = path.dropLast(1)
        return path
    }

    private fun parseHostAndPath(url: String): Pair<String, String>? {
        val trimmed = url.trim()
        val uri = try {
            // The scheme check ignores case. Entries without a scheme get https so that URI can
            // find a host in them.
            if (trimmed.startsWith("http://", true) || trimmed.startsWith("https://", true)) {
                URI(trimmed)
            } else {
                // default to https
                URI("https://$trimmed")
            }
        } catch (e: Exception) {
            return null
        }
        val host = uri.host?.lowercase()?.removePrefix("www.")?.substringBefore(":") ?: return null
        val rawPath = uri.path ?: "/"
        var path = rawPath.lowercase().replace(REGEX_MULTI_SLASH, "/")
        if (!path.startsWith("/")) path = "/$path"
        if (path.length > 1 && path.endsWith("/")) path = path.dropLast(1)
        return host to path
    }

    private fun isPathPrefixMatch(registeredPath: String, requestPath: String): Boolean {
        // A root or empty registered path matches every request path on that host, which makes it
        // the shortest possible match.
        if (registeredPath.isEmpty() || registeredPath == "/") return true
        // For example, "/ride" matches "/ride" and "/ride/history" but not "/rides".
        return requestPath == registeredPath || requestPath.startsWith("$registeredPath/")
    }

    companion object {
        private val REGEX_MULTI_SLASH = Regex("/{2,}")
    }
}
