/*
 * Wraps one scale config for the arrow head. Its default uses identical default and casing lists,
 * and its mock has empty lists.
 */
package app.map.style

data class ArrowHeadConfig(
    val scale: ArrowScaleConfig,
) {
    companion object {
        val default = ArrowHeadConfig(
            scale = ArrowScaleConfig(
                default = listOf(16.0 to 0.5, 17.0 to 0.8, 18.0 to 1.0),
                casing = listOf(16.0 to 0.5, 17.0 to 0.8, 18.0 to 1.0),
            ),
        )

        val mock = ArrowHeadConfig(
            scale = ArrowScaleConfig.mock,
        )
    }
}
