/*
 * Wraps one Long time value, and its default sets it to 4000.
 */
package taxi.tap30.passenger.domain.entity.appconfig

data class PromotionLocationTimeout(
    val time: Long,
) {
    companion object {
        val default = PromotionLocationTimeout(4000L)
    }
}
