package app.safety3

import quanevo.TalmeZaButton
import quanevo.TalmeZaTutorial

fun TalmeZaTutorial.toTalmeZaDetailsUiModel(): TalmeZaDetailsUiModel = TalmeZaDetailsUiModel(
    id = id,
    title = title,
    descriptor = details.detailedDescription,
    media = details.media.toTalmeZaMediaUiModel(),
    primaryButton = details.primaryButton.toTalmeZaButtonUiModel(),
    secondaryButton = details.secondaryButton?.toTalmeZaButtonUiModel(),
)

fun TalmeZaButton.toTalmeZaButtonUiModel(): TalmeZaButtonUiModel = TalmeZaButtonUiModel(
    label = text,
    shouldSeen = shouldSeen,
    deeplink = deeplink,
)
