/*
 * Group more settings: an enable flag, an optional animation time and an optional version.
 */
package taxi.tap30.passenger.domain.entity.appconfig

data class GroupMoreConfig(
    val enable: Boolean,
    val animationTime: Int?,
    val version: Int? = 0
) {
    companion object {
        /**
         * Version is left at its default of 0 here.
         */
        val default = GroupMoreConfig(
            enable = false,
            animationTime = null
        )
    }
}
