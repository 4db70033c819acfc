/*
 * Holds one on/off switch for the POI description page; default and mock both leave it off.
 */
package app.config3

data class PoiDescriptionPageConfig(
    val enable: Boolean,
) {
    companion object{
        val default = PoiDescriptionPageConfig(
            enable = false,
        )
        val mock = PoiDescriptionPageConfig(
            enable = false
        )
    }
}
