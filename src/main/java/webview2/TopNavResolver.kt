package webview2

import java.net.URI

import taxi.tap30.passenger.domain.entity.appconfig.TopNavAction
import taxi.tap30.passenger.domain.entity.appconfig.TopNavItem

/**
 * Resolves hosted WebView URLs to top-nav items using the host and path of each item's
 * switch-URL action.
 *
 * The item with the longest matching root path wins; when equal-length roots still tie,
 * the given item id is used to break the tie.
 */
class TopNavResolver(items: List<TopNavItem>) {

    private data class IndexedItem(
        val item: TopNavItem,
        val rootPath: String,
    )

    private val itemsByHost: Map<String, List<IndexedItem>>

    init {
        itemsByHost = items.mapNotNull { item ->
            val url = (item.action as? TopNavAction.SwitchUrl)?.url ?: return@mapNotNull null
            val parsed = runCatching { URI(url) }.getOrNull() ?: return@mapNotNull null
            val host = parsed.host?.lowercase() ?: return@mapNotNull null
            IndexedItem(item, normalizePath(parsed.path)) to host
        }.groupBy({ it.second }, { it.first })
    }

    /**
     * Finds the TopNavItem whose configured root best matches the given hosted URL, using the
     * [itemId] to disambiguate only when the root path cannot. Returns null when no item matches.
     */
    fun find(
        url: String,
        itemId: String? = null,
    ): TopNavItem? {
        val parsed = runCatching { URI(url) }.getOrNull() ?: return null
        val host = parsed.host?.lowercase() ?: return null
        val path = normalizePath(parsed.path)

        val candidates = buildList {
            hostCandidates(host).forEach { candidate ->
                itemsByHost[candidate]?.let(::addAll)
            }
        }.takeIf(List<IndexedItem>::isNotEmpty) ?: return null

        val pathCandidates = candidates.filter { path.matchesRootPath(it.rootPath) }
            .ifEmpty { candidates.singleOrNull()?.let(::listOf) ?: return candidates.firstOrNull { it.item.id == itemId }?.item }

        val bestMatch = pathCandidates.maxBy { it.rootPath.length }
        val tied = pathCandidates.filter { it.rootPath.length == bestMatch.rootPath.length }
        if (tied.size == 1) {
            return tied.single().item
        }

        // Roots that tie on length cannot be separated by path, so fall back to the
        // caller-provided item id among the tied candidates.
        return tied.firstOrNull { it.item.id == itemId }?.item
    }

    private fun hostCandidates(host: String): List<String> {
        val segments = host.split('.')
        return segments.indices.map { index -> segments.drop(index).joinToString(".") }
    }

    private fun String.matchesRootPath(rootPath: String): Boolean = when {
        rootPath == "/" -> true
        this == rootPath -> true
        startsWith("$rootPath/") -> true
        else -> false
    }

    private fun normalizePath(path: String?): String = path.orEmpty().trimEnd('/').ifEmpty { "/" }
}
