/*
 * Answers whether back can be handled by asking the view model afresh on every invocation.
 */
package riderequest.navgraph

import app.riderequest.RideRequestSelectLocationViewModel

internal data class CanHandleBackFunction(private val viewModel: RideRequestSelectLocationViewModel) : () -> Boolean {
    override fun invoke(): Boolean {
        return viewModel.canHandleBack()
    }
}
