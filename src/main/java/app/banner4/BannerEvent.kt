package app.banner4

/**
 * Represents a banner event with type and associated value.
 *
 * Combines [BannerPlacement] type information with a specific identifier value to tell which
 * banner was interacted with.
 *
 * @param type The placement location of this banner
 * @param value Identifier of the specific banner
 */
data class BannerEvent(
    val type: BannerPlacement,
    val value: String
) {
}
