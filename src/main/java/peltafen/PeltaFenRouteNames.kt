package peltafen

/**
 * The route of the PeltaFen dialog and its one argument, the URL-encoded image URL.
 */
internal const val ImageUrl = "imageUrl"

internal const val PeltaFenRoute = "peltafen/{$ImageUrl}"
