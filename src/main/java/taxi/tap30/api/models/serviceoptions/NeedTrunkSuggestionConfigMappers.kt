/*
 * Builds the domain NeedTrunkSuggestionConfig, putting an empty list in place of a null places
 * list and an empty string in place of a null image URL, and copying the other fields unchanged.
 */
@file:JvmName("NeedTrunkSuggestionConfigDtoKt")

package taxi.tap30.api.models.serviceoptions

import taxi.tap30.passenger.domain.entity.serviceoptions.NeedTrunkSuggestionConfig

fun NeedTrunkSuggestionConfigDto.toNeedTrunkSuggestionConfig(): NeedTrunkSuggestionConfig =
    NeedTrunkSuggestionConfig(
        placesToSuggest = placesToSuggest.orEmpty(),
        imageUrl = imageUrl ?: "",
        title = title,
        description = description,
        acceptButtonText = acceptButtonText,
        rejectButtonText = rejectButtonText
    )
