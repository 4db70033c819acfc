/*
 * Sets a ConstraintLayout Measurer as the design-info provider on a semantics receiver, so that
 * layout information is exposed through the node's semantics.
 */
package taxi.tap30.passenger.feature.home.ride.request

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class DesignInfoSemanticsLambda(
    val designInfoProvider: Measurer,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = designInfoProvider
    }
}
