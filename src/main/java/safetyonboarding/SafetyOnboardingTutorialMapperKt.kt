package safetyonboarding

import autoshare.SafetyOnboardingTutorial

/**
 * Copies every field unchanged; only fulfilled is renamed to fullFilled.
 */
fun SafetyOnboardingTutorial.toSafetyOnboardingTutorialUiModel(): SafetyOnboardingTutorialUiModel {
    return SafetyOnboardingTutorialUiModel(
        id = id,
        title = title,
        description = description,
        fullFilled = fulfilled
    )
}
