/*
 * Matches a URL to the top-navigation item whose switch-URL action covers it. Items are indexed
 * once, at construction, by lowercased host and normalized root path. `find` looks up the URL's
 * host and every parent domain, then prefers the deepest root path that prefixes the URL's path.
 * Ties, or the case where no path matches, are settled by a single candidate or by the preferred
 * id.
 */
package app.webview

import java.net.URI
import taxi.tap30.passenger.domain.entity.appconfig.TopNavAction
import taxi.tap30.passenger.domain.entity.appconfig.TopNavItem

class TopNavIndex(items: List<TopNavItem>) {
    private data class IndexedItem(val item: TopNavItem, val rootPath: String)

    /**
     * Items without a `SwitchUrl` action, without a URL, with an unparsable URL or without a host
     * are dropped from the index.
     */
    private val routesByHost: Map<String, List<IndexedItem>> = items
        .mapNotNull { item ->
            val action = item.action as? TopNavAction.SwitchUrl ?: return@mapNotNull null
            val url = action.url ?: return@mapNotNull null
            val uri = runCatching { URI(url) }.getOrNull() ?: return@mapNotNull null
            val host = uri.host?.lowercase() ?: return@mapNotNull null
            IndexedItem(item, normalizePath(uri.path)) to host
        }
        .groupBy(keySelector = { it.second }, valueTransform = { it.first })

    fun find(url: String, preferredTopNavId: String? = null): TopNavItem? {
        val uri = runCatching { URI(url) }.getOrNull() ?: return null
        val host = uri.host?.lowercase() ?: return null
        val path = normalizePath(uri.path)
        val candidates = hostSuffixes(host)
            .flatMap { routesByHost[it].orEmpty() }
        if (candidates.isEmpty()) return null

        val matches = candidates.filter { (_, rootPath) -> isPathPrefix(path, rootPath) }
        if (matches.isEmpty()) {
            // When no root path fits, a lone candidate for the host still wins. Otherwise only the
            // item with `preferredTopNavId` can be returned, or null.
            return candidates.singleOrNull()?.item ?: candidates.firstOrNull { it.item.id == preferredTopNavId }?.item
        }

        // Comparing string lengths makes "/shop/cart" deeper than "/shop", so the more specific
        // route wins.
        val maxDepth = matches.maxOf { it.rootPath.length }
        val deepestMatches = matches.filter { it.rootPath.length == maxDepth }
        return deepestMatches.singleOrNull()?.item ?: deepestMatches.firstOrNull { it.item.id == preferredTopNavId }?.item
    }

    private fun hostSuffixes(host: String): List<String> {
        val parts = host.split('.')
        // "a.b.com" yields "a.b.com", "b.com" and "com", so entries on a parent domain also match
        // subdomains.
        return parts.indices.map { index -> parts.drop(index).joinToString(".") }
    }

    private fun isPathPrefix(path: String, rootPath: String): Boolean {
        // Root "/shop" matches "/shop" and "/shop/x" but not "/shopping". Root "/" matches every
        // path.
        return rootPath == "/" ||
            path == rootPath ||
            path.startsWith("$rootPath/")
    }

    private fun normalizePath(path: String?): String {
        // "/a/" becomes "/a", and a null or empty path becomes "/".
        val normalized = path.orEmpty().trimEnd('/')
        return normalized.ifEmpty { "/" }
    }
}
