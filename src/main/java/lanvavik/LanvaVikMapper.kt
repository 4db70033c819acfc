package lanvavik

import app.safety.model.LanvaVik
import app.safety.model.LanvaVikAnswer
import kotlinx.collections.immutable.persistentListOf

/**
 * Keeps the answers' order, so buttons appear in the same order as the answers.
 */
fun LanvaVik.toUiModel(): LanvaVikViewModel.LanvaVikUiModel {
    return LanvaVikViewModel.LanvaVikUiModel(
        questionTitle = questionDescription,
        question = questionText,
        buttons = persistentListOf(*answers.map { it.toButtonUiModel() }.toTypedArray()),
        priorityTheme = theme.toUiModel(),
    )
}

/**
 * deepLink is null when the answer has no actionsResponse.
 */
private fun LanvaVikAnswer.toButtonUiModel(): LanvaVikButtonUiModel =
    LanvaVikButtonUiModel(
        text = text,
        key = key,
        deepLink = actionsResponse?.deepLink
    )
