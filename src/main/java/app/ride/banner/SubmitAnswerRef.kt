/*
 * Forwards a submitted answer string to the safety question view model's submit-click handler.
 */
package app.ride.banner

import safetyquestion.SafetyQuestionViewModel

private class SubmitAnswerRef(private val viewModel: SafetyQuestionViewModel) : (String) -> Unit {
    override fun invoke(answer: String) = viewModel.onSubmitAnswerClick(answer)
}
