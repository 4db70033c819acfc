/*
 * Converts safety onboarding DTOs from the server into domain models, top-down: the response maps
 * to a list of tutorials, each tutorial builds its details, and each button goes through the
 * button mapper. No state is shared between calls.
 */
package app.contact

import autoshare.SafetyOnboardingButton
import autoshare.SafetyOnboardingTutorial
import autoshare.SafetyOnboardingTutorialDetails
import taxi.tap30.passenger.safety.api.dto.SafetyOnboardingButtonDto
import taxi.tap30.passenger.safety.api.dto.SafetyOnboardingTutorialsDto
import taxi.tap30.passenger.safety.api.dto.SafetyOnboardingTutorialsResponseDto
import taxi.tap30.passenger.safety.api.dto.toSafetyOnboardingMedia

/**
 * One tutorial per hint, in the order the server sends them.
 */
fun SafetyOnboardingTutorialsResponseDto.toSafetyOnboardingTutorials(): List<SafetyOnboardingTutorial> =
    hints.map { it.toSafetyOnboardingTutorial() }

/**
 * A null media or secondary button stays null; the primary button is required and is always
 * mapped.
 */
fun SafetyOnboardingTutorialsDto.toSafetyOnboardingTutorial(): SafetyOnboardingTutorial = SafetyOnboardingTutorial(
    id = id,
    title = title,
    description = description,
    fulfilled = fulfilled,
    details = SafetyOnboardingTutorialDetails(
        detailedDescription = details.detailedDescription,
        media = details.media?.toSafetyOnboardingMedia(),
        primaryButton = details.primaryButton.toSafetyOnboardingButton(),
        secondaryButton = details.secondaryButton?.toSafetyOnboardingButton(),
    ),
)

/**
 * Copies each field as it is, with no defaults.
 */
fun SafetyOnboardingButtonDto.toSafetyOnboardingButton(): SafetyOnboardingButton = SafetyOnboardingButton(
    text = text,
    shouldSeen = shouldSeen,
    deeplink = deeplink,
)
