package riderequest.navgraph

import app.riderequest.RideRequestSelectLocationViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to canHandleBack. Instances for the same view model compare equal, keeping the
 * callback stable.
 */
internal class CanHandleBackFunction(viewModel: RideRequestSelectLocationViewModel) : FunctionReferenceImpl(
    0,
    viewModel,
    RideRequestSelectLocationViewModel::class.java,
    "canHandleBack",
    "canHandleBack()Z",
    0,
), () -> Boolean {
    override fun invoke(): Boolean {
        return (this.receiver as RideRequestSelectLocationViewModel).canHandleBack()
    }
}
