/*
 * Converts the DTO to the domain NeedTrunkConfig, copying the plain fields as they are and
 * converting the suggestion popup only when present, otherwise leaving it null.
 */
@file:JvmName("NeedTrunkConfigDtoKt")

package taxi.tap30.api.models.serviceoptions

import taxi.tap30.passenger.domain.entity.serviceoptions.NeedTrunkConfig

fun NeedTrunkConfigDto.toNeedTrunkConfig():NeedTrunkConfig = NeedTrunkConfig(
    enable = enable,
    title = title,
    description = description,
    suggestionPopup = suggestionPopup?.toNeedTrunkSuggestionConfig()
)
