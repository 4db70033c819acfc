/*
 * Converts a domain SafetyQuestion into the card's UI model. The description becomes the title,
 * the text becomes the question, and each answer becomes a button in its original order.
 */
package safetyquestion

import app.safety.model.SafetyQuestion
import app.safety.model.SafetyQuestionAnswer
import kotlinx.collections.immutable.persistentListOf

fun SafetyQuestion.toUiModel(): SafetyQuestionViewModel.SafetyQuestionUiModel {
    return SafetyQuestionViewModel.SafetyQuestionUiModel(
        questionTitle = questionDescription,
        question = questionText,
        buttons = persistentListOf(*answers.map { it.toButtonUiModel() }.toTypedArray()),
        priorityTheme = theme.toUiModel(),
    )
}

/**
 * actionsResponse may be null. The button then has no deep link, and tapping it only reports its
 * key.
 */
private fun SafetyQuestionAnswer.toButtonUiModel(): SafetyQuestionButtonUiModel =
    SafetyQuestionButtonUiModel(
        text = text,
        key = key,
        deepLink = actionsResponse?.deepLink
    )
