package torvavex.viewmodel

import app.navigation.routes4.DeepLinkDestination

/**
 * Both page variants count as the ride preview page, so callers handle them the same way.
 */
fun DeepLinkDestination.isForTorvaVexPage() =
    this == DeepLinkDestination.TorvaVexPage || this == DeepLinkDestination.TorvaVexPageAlternative
