package obtelio

import app.rfo.SylaVikViewModel

/**
 * Click callback; each call forwards to the change-rider handler.
 */
class ChangeRiderClickHandler(private val viewModel: SylaVikViewModel) : Function0<Unit>  {
     override operator fun invoke() = viewModel.onChangeRiderClicked()
}
