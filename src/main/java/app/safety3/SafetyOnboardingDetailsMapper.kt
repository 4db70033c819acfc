package app.safety3

import autoshare.SafetyOnboardingButton
import autoshare.SafetyOnboardingTutorial

fun SafetyOnboardingTutorial.toSafetyOnboardingDetailsUiModel(): SafetyOnboardingDetailsUiModel = SafetyOnboardingDetailsUiModel(
    id = id,
    title = title,
    descriptor = details.detailedDescription,
    media = details.media.toSafetyOnboardingMediaUiModel(),
    primaryButton = details.primaryButton.toSafetyOnboardingButtonUiModel(),
    secondaryButton = details.secondaryButton?.toSafetyOnboardingButtonUiModel(),
)

fun SafetyOnboardingButton.toSafetyOnboardingButtonUiModel(): SafetyOnboardingButtonUiModel = SafetyOnboardingButtonUiModel(
    label = text,
    shouldSeen = shouldSeen,
    deeplink = deeplink,
)
