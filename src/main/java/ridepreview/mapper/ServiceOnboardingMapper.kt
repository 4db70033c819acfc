/*
 * Maps onboarding and badge DTOs to UI models, returning null when a wire value matches no known
 * enum or a required part is missing. A service onboarding needs a known trigger and a valid
 * bottom sheet, and a bottom sheet needs a known media type, so one bad field drops the whole
 * onboarding.
 */
package ridepreview.mapper

import kotlinx.collections.immutable.toImmutableList
import app.ride.ui.MediaType2
import app.ride.ui.OnboardingBottomSheet
import app.ride.ui.OnboardingFeature
import app.ride.ui.ServiceBadge
import app.ride.ui.ServiceBadgeType
import app.ride.ui.ServiceOnboarding
import app.ride.ui.TapAction
import taxi.tap30.passenger.ridepreview.data.api.dto.OnboardingBottomSheetDto
import taxi.tap30.passenger.ridepreview.data.api.dto.OnboardingFeatureDto
import taxi.tap30.passenger.ridepreview.data.api.dto.ServiceBadgeDto
import taxi.tap30.passenger.ridepreview.data.api.dto.ServiceOnboardingDto

private fun OnboardingBottomSheetDto.toOnboardingBottomSheet(): OnboardingBottomSheet? {
    val mediaType = MediaType2.fromWireValue(mediaType) ?: return null

    // A null feature list becomes an empty immutable list, and every feature is kept.
    return OnboardingBottomSheet(
        title = title,
        description = description,
        mediaUrl = mediaUrl,
        features = (features ?: emptyList()).map { it.toOnboardingFeature() }.toImmutableList(),
        mediaType = mediaType
    )
}

private fun OnboardingFeatureDto.toOnboardingFeature(): OnboardingFeature {
    return OnboardingFeature(
        title = title,
        description = description,
        iconUrl = iconUrl,
    )
}

internal fun ServiceBadgeDto.toDomain(): ServiceBadge? {
    val badgeType = ServiceBadgeType.fromWireValue(type) ?: return null
    // Null, empty or whitespace-only text rejects the badge, so a badge with a known type but text
    // "  " still maps to null.
    val badgeText = text?.takeIf { it.isNotBlank() } ?: return null

    return ServiceBadge(type = badgeType, text = badgeText)
}

internal fun ServiceOnboardingDto.toDomain(): ServiceOnboarding? {
    // The trigger is checked before the bottom sheet, so an unknown trigger returns null without
    // mapping the sheet.
    val tapAction = TapAction.fromWireValue(trigger) ?: return null
    val onboardingBottomSheet = bottomSheet?.toOnboardingBottomSheet() ?: return null
    return ServiceOnboarding(
        id = id,
        trigger = tapAction,
        bottomSheet = onboardingBottomSheet
    )
}
