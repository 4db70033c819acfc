/*
 * Decides whether a URL has the same host and port as a configured URL. Both must parse as HTTPS,
 * with a host, no user info and a valid port.
 */
package net.weborigin

import java.net.URI
import java.net.URISyntaxException

fun isTrustedWebOrigin(value: String?, configuredUrl: String): Boolean {
    val candidate = value?.parseHttpsUri() ?: return false
    val trusted = configuredUrl.parseHttpsUri() ?: return false
    return candidate.host.equals(trusted.host, ignoreCase = true) &&
        candidate.effectivePort() == trusted.effectivePort()
}

private fun String.parseHttpsUri(): URI? {
    val uri = try {
        URI(this)
    } catch (e: URISyntaxException) {
        return null
    }

    // A port of -1 means none was given; an explicit port outside 1..65535 is rejected.
    val hasInvalidPort = uri.port != -1 && uri.port !in 1..65_535
    return uri.takeIf { candidate ->
        candidate.scheme.equals("https", ignoreCase = true) &&
            !candidate.host.isNullOrBlank() &&
            candidate.rawUserInfo == null &&
            !hasInvalidPort &&
            !candidate.rawAuthority.endsWith(":") // Reject malformed authorities such as [::1]:
    }
}

private fun URI.effectivePort(): Int = if (port == -1) 443 else port
