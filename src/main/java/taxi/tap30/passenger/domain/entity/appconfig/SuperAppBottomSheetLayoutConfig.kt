/*
 * Holds a single on/off flag, and its default leaves it disabled.
 */
package taxi.tap30.passenger.domain.entity.appconfig

data class SuperAppBottomSheetLayoutConfig(
    val enable: Boolean,
) {
    companion object {
        val default = SuperAppBottomSheetLayoutConfig(enable = false)
    }
}
