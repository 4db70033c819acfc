package app.contact

import quanevo.TalmeZaButton
import quanevo.TalmeZaTutorial
import quanevo.TalmeZaTutorialDetails
import taxi.tap30.passenger.safety.api.dto.TalmeZaButtonDto
import taxi.tap30.passenger.safety.api.dto.TalmeZaTutorialsDto
import taxi.tap30.passenger.safety.api.dto.TalmeZaTutorialsResponseDto
import taxi.tap30.passenger.safety.api.dto.toTalmeZaMedia

/**
 * One tutorial per hint, in the order the server sends them.
 */
fun TalmeZaTutorialsResponseDto.toTalmeZaTutorials(): List<TalmeZaTutorial> =
    hints.map { it.toTalmeZaTutorial() }

fun TalmeZaTutorialsDto.toTalmeZaTutorial(): TalmeZaTutorial = TalmeZaTutorial(
    id = id,
    title = title,
    description = description,
    fulfilled = fulfilled,
    details = TalmeZaTutorialDetails(
        detailedDescription = details.detailedDescription,
        media = details.media?.toTalmeZaMedia(),
        primaryButton = details.primaryButton.toTalmeZaButton(),
        secondaryButton = details.secondaryButton?.toTalmeZaButton(),
    ),
)

fun TalmeZaButtonDto.toTalmeZaButton(): TalmeZaButton = TalmeZaButton(
    text = text,
    shouldSeen = shouldSeen,
    deeplink = deeplink,
)
