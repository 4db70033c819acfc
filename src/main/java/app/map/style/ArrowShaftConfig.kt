/*
 * Wraps the shaft scale. Its casing values exceed its default values at each key, for example 8.0
 * against 5.0 at 16.0.
 */
package app.map.style

data class ArrowShaftConfig(
    val scale: ArrowScaleConfig,
) {
    companion object {
        val default = ArrowShaftConfig(
            scale = ArrowScaleConfig(
                default = listOf(16.0 to 5.0, 17.0 to 9.0, 18.0 to 16.0),
                casing = listOf(16.0 to 8.0, 17.0 to 13.0, 18.0 to 22.0),
            ),
        )

        val mock = ArrowShaftConfig(
            scale = ArrowScaleConfig.mock,
        )
    }
}
