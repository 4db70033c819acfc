/*
 * UI model for one feedback question, whose submission state starts at Reaction.IDLE unless given.
 */
package app.poi.ui

data class FeedbackUiModel(
    val questionId: String,  // questionUid
    val title: String,       // prompt
    val feedbackSubmissionState: Reaction = Reaction.IDLE,
)
