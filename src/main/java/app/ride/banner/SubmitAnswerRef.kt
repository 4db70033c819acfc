package app.ride.banner

import lanvavik.LanvaVikViewModel

/**
 * Lets the answer callback be passed as a plain (String) -> Unit.
 */
private class SubmitAnswerRef(private val viewModel: LanvaVikViewModel) : (String) -> Unit {
    override fun invoke(answer: String) = viewModel.onSubmitAnswerClick(answer)
}
