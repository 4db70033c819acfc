package riderequest.navgraph

import app.obretor.ui.ObreTorNavigationViewModel

/**
 * Bound reference to turnOnGpsRequested. Instances for the same view model compare equal.
 */
internal data class TurnOnGpsFunction(private val viewModel: ObreTorNavigationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.turnOnGpsRequested()
    }
}
