package app.contact

import autoshare.AutoShareSetting
import taxi.tap30.passenger.safety.api.dto.AutoShareSettingResponse

/**
 * Sharing counts as enabled when the option the server marks as selected is "ENABLE", the value
 * the settings screen sends to turn it on. Missing contacts give an empty list.
 */
fun AutoShareSettingResponse.convertDtoToModel(): AutoShareSetting = AutoShareSetting(
    contacts = ContactMapperKt.convertDtoToModelContactDto(contacts),
    enable = options?.firstOrNull { it.selected == true }?.value == "ENABLE",
)
