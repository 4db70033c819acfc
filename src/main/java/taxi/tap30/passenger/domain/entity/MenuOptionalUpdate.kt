/*
 * Marks whether a menu update is enabled, with an optional URL that defaults to null.
 */
package taxi.tap30.passenger.domain.entity

data class MenuOptionalUpdate(
    val enable: Boolean,
    val url: String? = null
) {
    companion object {
        val default = MenuOptionalUpdate(false)
    }
}
