/*
 * Forwards each invocation to the view model's turnOnGpsRequested; instances with the same view
 * model compare equal.
 */
package riderequest.navgraph

import app.locationtrouble.ui.LocationTroubleNavigationViewModel

internal data class TurnOnGpsFunction(private val viewModel: LocationTroubleNavigationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.turnOnGpsRequested()
    }
}
