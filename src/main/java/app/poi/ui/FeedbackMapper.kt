/*
 * Copies a feedback question's uid and prompt into its UI model, leaving submission state at its
 * default.
 */
package app.poi.ui

import app.poi.model.PoiFeedbackQuestion

fun PoiFeedbackQuestion.toFeedbackUiModel() = FeedbackUiModel(
    questionId = this.questionUid,
    title = this.prompt
)
