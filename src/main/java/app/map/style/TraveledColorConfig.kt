/*
 * Pairs a default and a casing ColorConfig; the default preset fills all four color strings with
 * the same value, #CACCCC.
 */
package app.map.style

data class TraveledColorConfig(
    val defaultColor: ColorConfig,
    val casingColor: ColorConfig,
) {
    companion object {
        val default = TraveledColorConfig(
            defaultColor = ColorConfig(
                "#CACCCC",
                "#CACCCC"
            ),
            casingColor = ColorConfig(
                "#CACCCC",
                "#CACCCC"
            )
        )
    }
}
