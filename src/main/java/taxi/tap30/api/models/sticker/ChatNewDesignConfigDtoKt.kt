/*
 * Maps the chat design DTO to its domain form.
 */
package taxi.tap30.api.models.sticker

import app.android.ext.orFalse
import app.util.orZero
import taxi.tap30.passenger.domain.entity.sticker.ChatNewDesignConfig

/**
 * Arguments are positional and must keep the domain constructor's order; a missing services list
 * becomes an empty list.
 */
fun ChatNewDesignConfigDto.toChatConfig() = ChatNewDesignConfig(
    stickerSupport.orFalse(),
    isAvailableAtOnBoard.orFalse(),
    stickerDefaultVisibleCount.orZero(),
    includedServices ?: emptyList()
)
