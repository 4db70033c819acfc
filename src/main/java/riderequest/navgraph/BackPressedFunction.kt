package riderequest.navgraph

import app.riderequest.RideRequestSelectLocationViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to backPressed. Instances for the same view model compare equal.
 */
internal class BackPressedFunction(viewModel: RideRequestSelectLocationViewModel) : FunctionReferenceImpl(
    0,
    viewModel,
    RideRequestSelectLocationViewModel::class.java,
    "backPressed",
    "backPressed()V",
    0,
), () -> Unit {
    override fun invoke() {
        (this.receiver as RideRequestSelectLocationViewModel).backPressed()
    }
}
