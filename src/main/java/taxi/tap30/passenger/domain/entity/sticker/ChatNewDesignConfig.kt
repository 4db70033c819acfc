/*
 * Carries chat redesign settings: sticker support, on-board availability, default visible sticker
 * count and included service names.
 */
package taxi.tap30.passenger.domain.entity.sticker

data class ChatNewDesignConfig(
    val stickerSupported: Boolean,
    val isAvailableAtOnBoard: Boolean,
    val stickerDefaultVisibleCount: Int,
    val includedServices: List<String>,
) {
    companion object {

        /**
         * Default keeps every feature off, shows three stickers and includes no services.
         */
        val default = ChatNewDesignConfig(
            stickerSupported = false,
            isAvailableAtOnBoard = false,
            stickerDefaultVisibleCount = 3,
            includedServices = emptyList(),
        )
    }
}
