/*
 * A single enable flag; its default instance leaves the feature enabled.
 */
package taxi.tap30.passenger.domain.entity

data class PakroConfig(
    val enable: Boolean,
) {
    companion object {
        val default: PakroConfig = PakroConfig(
            enable = true,
        )
    }
}
