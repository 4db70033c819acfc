/*
 * Maps ChatConfigDto to the domain ChatConfig, passing each nullable flag through orFalse; JvmName
 * fixes the Java class name.
 */
@file:JvmName("ChatConfigDtoKt")

package taxi.tap30.api.models.sticker

import app.android.ext.orFalse
import taxi.tap30.passenger.domain.entity.sticker.ChatConfig

fun ChatConfigDto.toChatConfig(): ChatConfig {
    return ChatConfig(
        stickerSupport = stickerSupport.orFalse(),
        isAvailableAtOnBoard = isAvailableAtOnBoard.orFalse()
    )
}
