/*
 * Drives a ride request from the preview screen and reacts to its outcome. requestRide resets the
 * status, attaches rideRequestObserver to rideRequestData and asks the view model to request a
 * ride. Each Resource then goes through handleRequestResult. Loading sets the submit button's
 * loading data. Success detaches the observer, restores the button and opens the finding screen. A
 * failure either flags a needed SSN or shows an error and detaches, so each requestRide call
 * re-attaches the observer.
 */
package garnorel

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.errors2.DomainException
import app.errors2.RideRequestViewModel
import ridepreview.RidePreviewServiceUiModel
import app.ride.ui.RidePreviewSubmitButtonData
import app.ridepreview.navigation.RidePreviewNavigator2
import app.navigator.SollafenNavigator as TapsiNavigator
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import ridepreview.viewmodel.RidePreviewViewModel
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto
import taxi.tap30.passenger.domain.entity.TokenizedRideRequestMetadataDto
import taxi.tap30.passenger.domain.entity.TriggerType
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.feature.ridepreview.R

/**
 * Presenter for ride request operations.
 * Handles requesting a ride, processing results, and showing errors.
 */
class RideRequestPresenter(
    private val viewModel: RideRequestViewModel,
    private val ridePreviewViewModel: RidePreviewViewModel,
    private val ridePreviewNavigator: RidePreviewNavigator2,
    private val sollafenNavigator: TapsiNavigator,
    private val lifecycleOwner: LifecycleOwner,
    private val activity: Activity,
    private val showError: (String) -> Unit
) {

    /**
     * Observer for ride request responses
     */
    private val rideRequestObserver = Observer<Resource<Ride?>> { resource ->
        handleRequestResult(resource)
    }

    /**
     * Observes the ride request data
     */
    fun observeRideRequest() {
        // The same observer instance is always passed, so the later removeObserver calls can
        // detach it; delivery is bound to lifecycleOwner.
        viewModel.rideRequestData.observe(lifecycleOwner, rideRequestObserver)
    }

    /**
     * Gets a currently selected service from the ViewModel
     */
    private fun getSelectedService(): RidePreviewServiceUiModel? {
        return ridePreviewViewModel.getSelectedServiceUiModel()
    }

    /**
     * Builds the request DTO, adding the trigger type metadata when one is given
     */
    private fun buildRequestDto(requestTriggerType: TriggerType?): TokenizedRequestRideRequestDto? =
        ridePreviewViewModel.getRequestRideInfo()?.let { requestRideInfo ->
            if (requestTriggerType != null) {
                // A non-null trigger type replaces any existing metadata with one holding only
                // that trigger type.
                requestRideInfo.copy(
                    metadata = TokenizedRideRequestMetadataDto(triggerType = requestTriggerType)
                )
            } else {
                // A null getRequestRideInfo makes the whole result null, and requestRide then
                // sends nothing.
                requestRideInfo
            }
        }

    /**
     * Navigates to finding screen after successful ride request
     */
    private fun navigateToFinding() =
        sollafenNavigator.navigateToScreen(SollafenScreen.Finding.MainPopUpToRootInclusive)

    /**
     * Processes the result of a ride request
     */
    private fun handleRequestResult(resource: Resource<Ride?>) {
        // Loading, loaded and failed outcomes each go to their own handler; Idle is checked
        // separately and does nothing.
        resource.onLoading { onRideRequestLoading() }
            .onLoad { onRequestSuccess(it) }
            .onFailed { error, errorMessage -> onRideRequestFailed(error, errorMessage) }
        if (resource is Idle) onRequestEmpty()
    }

    /**
     * Empty handler for idle state
     */
    private fun onRequestEmpty() {
        // No action needed for idle state
    }

    /**
     * Handler for successful ride request
     */
    private fun onRequestSuccess(ride: Ride?) {
        onRideRequestSucceeded()
    }

    /**
     * Handles ride request errors
     */
    private fun onRideRequestFailed(error: Throwable, errorMessage: String?) {
        // A DomainException only marks the preview as needing an SSN and restores the button with
        // the success-path data. It returns early, so the observer stays attached and no error is
        // shown.
        when (error) {
            is DomainException -> {
                ridePreviewViewModel.updateNeedsSsn(true)
                getSelectedService()?.ridePreviewServiceConfig?.requestTitle?.let {
                    ridePreviewNavigator.setButtonState(RidePreviewSubmitButtonData(it, false, true))
                }
                return
            }
        }

        // Any other error is logged and shown, using a generic string when errorMessage is null.
        error.printStackTrace()
        showError(errorMessage ?: activity.getString(R.string.error_parser_server_unknown_error))
        // Later emissions are ignored until requestRide observes again.
        viewModel.rideRequestData.removeObserver(rideRequestObserver)

        ridePreviewNavigator.rideRequestFailed()
        getSelectedService()?.ridePreviewServiceConfig?.requestTitle?.let {
            ridePreviewNavigator.setButtonState(RidePreviewSubmitButtonData(it, false, true))
        }
    }

    /**
     * Updates UI to show loading state during request
     */
    private fun onRideRequestLoading() =
        ridePreviewNavigator.setButtonState(
            RidePreviewSubmitButtonData("", true, false)
        )

    /**
     * Handles successful ride request completion
     */
    private fun onRideRequestSucceeded() {
        viewModel.rideRequestData.removeObserver(rideRequestObserver)
        getSelectedService()?.ridePreviewServiceConfig?.requestTitle?.let {
            ridePreviewNavigator.setButtonState(RidePreviewSubmitButtonData(it, false, true))
        }
        ridePreviewNavigator.rideRequested()
        navigateToFinding()
    }

    /**
     * Initiates a ride request
     */
    fun requestRide(triggerType: TriggerType? = null) {
        val currentData = viewModel.rideRequestData.value
        // Skips the request while one is Loading or already Success, so repeated calls send no
        // duplicates; any other state allows a new request.
        if (currentData !is Loading && currentData !is Success) {
            viewModel.resetRideRequestStatus()
            observeRideRequest()
            // No selected service counts as needing no authentication.
            val needsAuth = getSelectedService()?.isAuthenticationRequired ?: false
            // With no request info, nothing is sent, but the observer stays attached.
            buildRequestDto(triggerType)?.let {
                viewModel.requestRide(it, needsAuth)
            }
        }
    }
}
