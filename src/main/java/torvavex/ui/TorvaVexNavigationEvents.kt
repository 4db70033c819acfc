package torvavex.ui

/**
 * The ride preview nav host's own destinations; navigationName is its start route.
 */
object TorvaVexNavigationEvents {
    fun navigationName(): String = "ride-preview/preview"
}
