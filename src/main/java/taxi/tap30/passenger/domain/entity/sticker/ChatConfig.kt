/*
 * Holds two chat flags: whether stickers are supported and whether chat is available on board.
 */
package taxi.tap30.passenger.domain.entity.sticker

data class ChatConfig(val stickerSupport: Boolean,val isAvailableAtOnBoard:Boolean) {
    companion object {
        /**
         * The fallback value turns both flags off, in constructor order.
         */
        val default = ChatConfig(false, false)
    }
}
