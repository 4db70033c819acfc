/*
 * Forwards each invocation to the view model's backPressed; instances wrapping the same view model
 * compare equal.
 */
package riderequest.navgraph

import app.riderequest.RideRequestSelectLocationViewModel

internal data class BackPressedFunction(private val viewModel: RideRequestSelectLocationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.backPressed()
    }
}
