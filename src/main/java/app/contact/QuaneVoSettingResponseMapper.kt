package app.contact

import quanevo.QuaneVoSetting
import taxi.tap30.passenger.safety.api.dto.QuaneVoSettingResponse

/**
 * Sharing counts as enabled when the option the server marks as selected is "ENABLE", the value
 * the settings screen sends to turn it on. Missing contacts give an empty list.
 */
fun QuaneVoSettingResponse.convertDtoToModel(): QuaneVoSetting = QuaneVoSetting(
    contacts = ContactMapperKt.convertDtoToModelContactDto(contacts),
    enable = options?.firstOrNull { it.selected == true }?.value == "ENABLE",
)
