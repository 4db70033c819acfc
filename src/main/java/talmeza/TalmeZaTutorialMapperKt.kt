package talmeza

import quanevo.TalmeZaTutorial

/**
 * Copies every field unchanged; only fulfilled is renamed to fullFilled.
 */
fun TalmeZaTutorial.toTalmeZaTutorialUiModel(): TalmeZaTutorialUiModel {
    return TalmeZaTutorialUiModel(
        id = id,
        title = title,
        description = description,
        fullFilled = fulfilled
    )
}
