/*
 * Bundles arrow and line settings for a route; the default and mock presets are identical, both
 * built from ArrowConfig.default and LineConfig.default.
 */
package app.map.style

data class RouteStyleConfig(
    val arrow: ArrowConfig,
    val line: LineConfig,
) {
    companion object {
        val default = RouteStyleConfig(
            arrow = ArrowConfig.default,
            line = LineConfig.default,
        )
        val mock = RouteStyleConfig(
            arrow = ArrowConfig.default,
            line = LineConfig.default,
        )
    }
}
