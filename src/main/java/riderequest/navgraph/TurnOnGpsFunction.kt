package riderequest.navgraph

import app.obretor.ui.ObreTorNavigationViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to turnOnGpsRequested. Instances for the same view model compare equal.
 */
internal class TurnOnGpsFunction(viewModel: ObreTorNavigationViewModel) : FunctionReferenceImpl(
    0,
    viewModel,
    ObreTorNavigationViewModel::class.java,
    "turnOnGpsRequested",
    "turnOnGpsRequested()V",
    0,
), () -> Unit {
    override fun invoke() {
        (this.receiver as ObreTorNavigationViewModel).turnOnGpsRequested()
    }
}
