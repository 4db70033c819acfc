/*
 * Handles the button on the ride-preview error view: retryable errors start a new request, and the
 * others leave the screen.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import android.view.View
import analytics4.log
import errors.RidePreviewErrorType
import events.connectionErrorRetryEvent
import androidx.navigation.fragment.findNavController
import navigation.originDestinationId
import taxi.tap30.passenger.domain.entity.AppServiceType

class OnBackOrRetryClick(
    private val errorType: RidePreviewErrorType,
    private val screen: RidePreviewScreen
) : (View) -> Unit {
    override fun invoke(p1: View) {
        // Retryable errors log the connection retry event before the view model is asked to retry.
        if (errorType.canRetry) {
            log(
                connectionErrorRetryEvent
            )

            screen.viewModel().retryGettingTorvaVex()
        } else {
            val currentState = screen.viewModel()
                .currentState as RidePreviewViewModel.State

            // For delivery rides, the delivery view model is told before navigation leaves the
            // screen.
            if (currentState.appServiceType == AppServiceType.Delivery) {
                screen.deliveryViewModel()
                    .backToSenderClicked()
            }

            // popBackStack returns false when the origin destination is not on the back stack, and
            // the activity's back press is then used instead.
            if (!screen.findNavController()
                    .popBackStack(
                        originDestinationId(), false
                    )
            ) {
                screen.pressBackOnActivity()
            }
        }
    }

}
