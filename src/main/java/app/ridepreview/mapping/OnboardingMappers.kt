/*
 * Maps onboarding, bottom sheet, feature and badge DTOs to domain types, parsing wire strings
 * through each type's fromWireValue. A value that fails to parse returns null instead of a partial
 * object: an unknown media type drops the bottom sheet, and that drops the whole onboarding.
 */
package app.ridepreview.mapping

import kotlinx.collections.immutable.toImmutableList
import ridepreview.BadgeType
import ridepreview.OnboardingMediaType as BottomSheetMediaType
import ridepreview.OnboardingFeature
import ridepreview.ServiceBadge
import ridepreview.OnboardingBottomSheet as ServiceBottomSheet
import ridepreview.ServiceOnboarding
import ridepreview.TapAction
import taxi.tap30.passenger.ridepreview.data.api.dto.OnboardingBottomSheetDto
import taxi.tap30.passenger.ridepreview.data.api.dto.OnboardingFeatureDto
import taxi.tap30.passenger.ridepreview.data.api.dto.ServiceBadgeDto
import taxi.tap30.passenger.ridepreview.data.api.dto.ServiceOnboardingDto

/** DTO → domain for ServiceOnboarding; null when the trigger or the bottom sheet is missing or unknown. */
internal fun ServiceOnboardingDto.toDomain(): ServiceOnboarding? {
    return ServiceOnboarding(
        id = id,
        trigger = TapAction.fromWireValue(trigger) ?: return null,
        bottomSheet = bottomSheet?.toBottomSheet() ?: return null
    )
}

/**
 * The return null inside the argument list leaves the whole function, so no ServiceBottomSheet is
 * built. A null features list becomes an empty immutable list.
 */
private fun OnboardingBottomSheetDto.toBottomSheet(): ServiceBottomSheet? {
    return ServiceBottomSheet(
        title = title,
        description = description,
        mediaUrl = mediaUrl,
        features = features.orEmpty().map { it.toFeature() }.toImmutableList(),
        mediaType = BottomSheetMediaType.fromWireValue(mediaType) ?: return null
    )
}

/** ServiceBadge.text is REQUIRED: a badge without text, or with blank text, is dropped (null) */
internal fun ServiceBadgeDto.toDomain(): ServiceBadge? {
    return ServiceBadge(
        type = BadgeType.fromWireValue(type) ?: return null,
        text = text?.takeIf { it.isNotBlank() } ?: return null
    )
}

/**
 * This is a plain field copy, so a feature never causes its bottom sheet to be dropped.
 */
private fun OnboardingFeatureDto.toFeature(): OnboardingFeature =
    OnboardingFeature(
        title = title,
        description = description,
        iconUrl = iconUrl
    )
