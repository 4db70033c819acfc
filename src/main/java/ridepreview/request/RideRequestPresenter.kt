/*
 * Runs a ride request from the ride preview screen. requestRide builds the tokenized request from
 * the preview view model and passes it to the request view model. One observer on rideRequestData
 * then turns loading, success and failure into submit button states and navigation. The observer
 * is attached before each request and removed on success or on a failure that isn't SSN-required,
 * so it only listens while a request is pending. Success opens the finding screen, while an
 * SSN-required failure keeps listening and marks the preview as needing SSN.
 */
package ridepreview.request

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.ridepreviewscreen.RidePreviewNavigation
import app.splash.Destination
import loadable.LoadedState
import loadable.LoadingState
import app.navigator.SollafenNavigator
import ridepreview.RidePreviewServiceUiModel
import ridepreview.RidePreviewSubmitButtonData
import ridepreview.viewmodel.RidePreviewViewModel
import app.errors2.RideRequestViewModel
import riderequest.SsnRequiredException
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto
import taxi.tap30.passenger.domain.entity.TokenizedRideRequestMetadataDto
import taxi.tap30.passenger.domain.entity.TriggerType
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.feature.ridepreview.R

class RideRequestPresenter(
    private val viewModel: RideRequestViewModel,
    private val ridePreviewViewModel: RidePreviewViewModel,
    private val ridePreviewNavigator: RidePreviewNavigation,
    private val sollafenNavigator: SollafenNavigator,
    private val lifecycleOwner: LifecycleOwner,
    private val activity: Activity,
    private val showError: (String) -> Unit
) {

    /**
     * fold receives handlers for loading, success, failure and a fourth case that does nothing;
     * only the failure handler gets the throwable and an optional message.
     */
    private val rideRequestObserver = Observer<Destination<*>> { data ->
        data.fold(
            ::onRideRequestLoading,
            { onRideRequestSucceeded() },
            ::onRideRequestFailed,
            { }
        )
    }

    fun observeRideRequestData() {
        viewModel.rideRequestData.observe(lifecycleOwner, rideRequestObserver)
    }

    fun getSelectedService(): RidePreviewServiceUiModel? {
        return ridePreviewViewModel.selectedServiceUiModel
    }

    /**
     * Returns null when the preview has no request info, and then requestRide sends nothing. A
     * non-null trigger type is set as metadata through copy, and a null type returns the stored
     * request as is.
     */
    fun buildRequestRideInfo(type: TriggerType?): TokenizedRequestRideRequestDto? {
        return ridePreviewViewModel.requestRideInfo?.let { requestInfo ->
            if (type != null) {
                requestInfo.copy(
                    metadata = TokenizedRideRequestMetadataDto(type)
                )
            } else {
                requestInfo
            }
        }
    }

    fun navigateToFindingScreen() {
        sollafenNavigator.navigateToScreen(SollafenScreen.Finding.MainPopUpToRootInclusive)
    }

    /**
     * An SSN-required failure leaves the observer attached and only sets the SSN flag and resets
     * the button.
     */
    private fun onRideRequestFailed(exception: Throwable, message: String?) {
        if (exception is SsnRequiredException) {
            ridePreviewViewModel.updateNeedsSsn(needsSsn = true)

            getSelectedService()?.ridePreviewServiceConfig?.requestTitle?.let {
                ridePreviewNavigator.setButtonState(RidePreviewSubmitButtonData(it, false, true))
            }
        } else {
            exception.printStackTrace()
            // Falls back to a generic server error string when the failure carries no message.
            showError(message ?: activity.getString(R.string.error_parser_server_unknown_error))
            viewModel.rideRequestData.removeObserver(rideRequestObserver)
            ridePreviewNavigator.rideRequestFailed()
            getSelectedService()?.ridePreviewServiceConfig?.requestTitle?.let {
                ridePreviewNavigator.setButtonState(RidePreviewSubmitButtonData(it, false, true))
            }
        }
    }

    private fun onRideRequestLoading() {
        // Shows an empty title with flags (true, false), the opposite of the (false, true) pair
        // used once a request finishes.
        ridePreviewNavigator.setButtonState(RidePreviewSubmitButtonData("", true, false))
    }

    private fun onRideRequestSucceeded() {
        // Detaching first keeps later emissions of the same data from running the success
        // navigation again.
        viewModel.rideRequestData.removeObserver(rideRequestObserver)
        getSelectedService()?.ridePreviewServiceConfig?.requestTitle?.let {
            ridePreviewNavigator.setButtonState(RidePreviewSubmitButtonData(it, false, true))
        }
        ridePreviewNavigator.rideRequested()
        navigateToFindingScreen()
    }

    fun requestRide(type: TriggerType? = null) {
        // Blocks a new request while one is loading or already loaded, so repeated taps send no
        // duplicate. Any other state, including null or failure, lets the request go ahead.
        if (viewModel.rideRequestData.value !is LoadingState<*> && viewModel.rideRequestData.value !is LoadedState<*>) {
            viewModel.resetRideRequestStatus()
            observeRideRequestData()
            val selectedService = getSelectedService()
            // When no service is selected, authentication defaults to not required.
            val authRequired = selectedService?.isAuthenticationRequired ?: false
            buildRequestRideInfo(type)?.also { requestRideDto ->
                viewModel.requestRide(
                    requestRideDto,
                    authRequired
                )
            }
        }
    }
}
