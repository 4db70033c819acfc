package taxi.tap30.passenger.feature.home.destinationFirst.ui.navGraph

import app.rfo.SylaVikViewModel

/**
 * Lets the screen take a plain () -> Unit callback instead of the view model.
 */
internal class ChangeRiderAction(
    private val viewModel: SylaVikViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.onChangeRiderClicked()
    }
}
