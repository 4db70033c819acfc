/*
 * Submits the user's reaction to the current place's feedback question and updates feedback state
 * before and after the request.
 */
package newpreview

import crowdsourcing.PoiFeedback
import crowdsourcing.PoiFeedbackReaction
import feedback.FeedbackSubmissionState.IDLE
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException

private suspend fun CoroutineScope.submitFeedbackJob(
    viewModel: NewPreviewViewModel,
    reaction: PoiFeedbackReaction,
) {
    val questionId = viewModel.currentState.feedback?.questionId
    val placeUid = viewModel.getCurrentPoi()?.poiUid
    // Without both a place and a question, there is nothing to submit.
    if (placeUid == null || questionId == null) return
    // A missing feedback or any non-IDLE state returns early, without submitting.
    if (viewModel.currentState.feedback?.feedbackSubmissionState != IDLE) {
        return
    }
    // The reaction goes into state before the request result is known.
    viewModel.applyFeedbackReaction(reaction)
    val result = viewModel.submitPoiFeedbackUseCase.execute(
        PoiFeedback(
            placeUid = placeUid,
            questionId = questionId,
            reaction = reaction,
        ),
    )
    // Stop here if the job was cancelled while the request was running.
    currentCoroutineContext().ensureActive()
    result.onSuccess {
        // Results are applied only while the feedback still matches this place and question, so a
        // result for an older pair is dropped.
        if (viewModel.isFeedbackForPoi(placeUid, questionId)) {
            viewModel.onFeedbackSubmitted()
        }
    }.onFailure {
        // Cancellation is rethrown instead of being reported as a feedback failure.
        if (it is CancellationException) throw it
        if (viewModel.isFeedbackForPoi(placeUid, questionId)) {
            viewModel.onFeedbackFailed(it)
        }
    }
}
