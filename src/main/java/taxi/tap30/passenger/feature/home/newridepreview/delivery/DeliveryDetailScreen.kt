/*
 * Collects a delivery receiver's name, phone number and address. The submit button stays enabled
 * only while all three fields are non-empty. On submit, the receiver details go to the
 * activity-shared preview view model, and a ride is requested only when the step view model says
 * the next step is RideRequest. The observed request status drives the button's loading state. On
 * success the screen marks the ride requested and opens finding-driver; on failure it shows an
 * error and marks the request failed. One text watcher is attached to all three fields in
 * onViewCreated and removed in onDestroyView.
 */
package taxi.tap30.passenger.feature.home.newridepreview.delivery

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import ui.safeclick.setSafeOnClickListener
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.delay
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import resultstate.ResultState
import ridestep.FindingDriverService
import ridestep.RideStep
import ridestep.StepViewModel
import app.errors2.RideRequestViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.domain.entity.ReceiverInfo
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.R
import taxi.tap30.passenger.feature.home.databinding.ScreenDeliveryDetailBinding
import ridepreview.viewmodel.RidePreviewViewModel
import taxi.tap30.passenger.feature.home.newridepreview.toNto
import viewutils.hideSoftKeyboard
import core.ui.extension.scrollableInsideScrollView
import viewutils.showKeyboard

class DeliveryDetailScreen : BaseFragment() {

    private val stepViewModel: StepViewModel by inject()
    /**
     * Activity-scoped, so the selected service and request info it holds are shared with other
     * screens of the same activity.
     */
    private val previewViewModel: RidePreviewViewModel by activityViewModel()
    private val rideRequestViewModel: RideRequestViewModel by viewModel()
    private val findingDriverNavigator: FindingDriverService by inject()

    private val viewBinding by viewBound(ScreenDeliveryDetailBinding::bind)

    override val layoutId: Int get() = R.layout.screen_delivery_detail

    override fun onBackPressed(): Boolean {
        findNavController().popBackStack()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Records this screen as the current step before any later getNextStep call on submit.
        stepViewModel.setCurrentStep(RideStep.DeliveryDetail)


        // The title is null when no service is selected or the service has no config.
        viewBinding.deliveryDetailSubmitButton.text = previewViewModel.currentSelectedService?.ridePreviewServiceConfig?.requestTitle
        // Sets the starting state from whatever text is already present, because the watcher only
        // reacts to later edits.
        viewBinding.deliveryDetailSubmitButton.isEnabled = isFormValid()

        viewBinding.deliveryDetailFullnameEdit.addTextChangedListener(textWatcher)
        viewBinding.deliveryDetailPhonenumberEdit.addTextChangedListener(textWatcher)
        viewBinding.deliveryDetailAddressEdit.addTextChangedListener(textWatcher)
        viewBinding.deliveryDetailAddressEdit.scrollableInsideScrollView()

        viewBinding.deliveryDetailToolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }


        rideRequestViewModel
            .rideRequestStatus
            .observe(viewLifecycleOwner, Observer { resultState ->
                viewBinding.deliveryDetailSubmitButton.showLoading(resultState is ResultState.Loading)

                resultState.onFailed(RequestFailedHandler(this))
                resultState.onLoad(RequestSucceededHandler(this))
            })


        viewBinding.deliveryDetailSubmitButton.setSafeOnClickListener {
            // Receiver info is stored before the next-step check, so it is saved even when no ride
            // request follows.
            previewViewModel.receiverInfoFilled(
                ReceiverInfo(
                    name = viewBinding.deliveryDetailFullnameEdit.text.toString(),
                    phoneNumber = viewBinding.deliveryDetailPhonenumberEdit.text.toString()
                ), address = viewBinding.deliveryDetailAddressEdit.text.toString()
            )

            // With no selected service this is null and the click ends after saving the receiver
            // info.
            val requestRideInfoNto = previewViewModel.currentSelectedService?.toNto()

            if (requestRideInfoNto != null) {
                // Any step other than RideRequest leaves the screen as it is.
                when (stepViewModel.getNextStep(requestRideInfoNto)) {
                    RideStep.RideRequest -> {
                        // A null requestRideInfo skips the request; the authentication flag falls
                        // back to false when no service is selected.
                        previewViewModel.requestRideInfo?.let { requestInfo ->
                            rideRequestViewModel.requestRide(
                                requestInfo = requestInfo,
                                previewViewModel.currentSelectedService?.isAuthenticationRequired ?: false,
                            )
                        }
                    }

                    else -> Unit
                }
            }
        }



        // Opens the keyboard on the name field after showKeyboardDelay (200 ms) instead of
        // immediately.
        viewBinding.deliveryDetailFullnameEdit.postDelayed({
            viewBinding.deliveryDetailFullnameEdit.showKeyboard()
        }, showKeyboardDelay)

        // Replaces the navigation listener set above.
        viewBinding.deliveryDetailToolbar.setNavigationOnClickListener {
            // Hides the keyboard and waits hideKeyboardDelay (50 ms) before popping the back stack
            // through onBackPressed.
            launch {
                hideKeyboard()
                delay(hideKeyboardDelay)
                onBackPressed()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides the keyboard and detaches the shared watcher so it stops updating the button once
        // the view is gone.
        viewBinding.deliveryDetailFullnameEdit.hideSoftKeyboard()
        viewBinding.deliveryDetailFullnameEdit.removeTextChangedListener(textWatcher)
        viewBinding.deliveryDetailPhonenumberEdit.removeTextChangedListener(textWatcher)
        viewBinding.deliveryDetailAddressEdit.removeTextChangedListener(textWatcher)
    }

    /**
     * Declared below its use, but as a property it is built at construction, before onViewCreated
     * attaches it.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) = Unit
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            viewBinding.deliveryDetailSubmitButton.isEnabled = isFormValid()
        }
    }

    private fun navigateToFindingDriver() {
        viewBinding.deliveryDetailFullnameEdit.hideSoftKeyboard()
        findingDriverNavigator.openFindingDriver(requireActivity())
    }

    /**
     * Only checks that each field is non-empty, so whitespace-only text passes and the phone
     * number format is not checked.
     */
    private fun isFormValid(): Boolean {
        return viewBinding.deliveryDetailFullnameEdit.hasText() &&
                viewBinding.deliveryDetailPhonenumberEdit.hasText() &&
                viewBinding.deliveryDetailAddressEdit.hasText()
    }

    private fun TextInputEditText.hasText(): Boolean {
        return !this.text.isNullOrEmpty()
    }

    private class RequestSucceededHandler(
        private val screen: DeliveryDetailScreen
    ) : (Ride) -> Unit {
        /**
         * The returned ride is not used; only the step change and navigation happen.
         */
        override fun invoke(ride: Ride): Unit = with(screen) {
            stepViewModel.rideRequested()

            navigateToFindingDriver()
        }
    }

    private class RequestFailedHandler(
        private val screen: DeliveryDetailScreen
    ) : (Throwable, String?) -> Unit {
        /**
         * Falls back to a generic server-error string when the failure carries no message.
         */
        override fun invoke(throwable: Throwable, errorMessage: String?): Unit = with(screen) {
            throwable.printStackTrace()

            val message = errorMessage ?: getString(R.string.error_parser_server_unknown_error)
            showError(message)

            stepViewModel.rideRequestFailed()
        }
    }


    private companion object {
        /**
         * Both delays are in milliseconds and feed postDelayed and delay.
         */
        const val showKeyboardDelay = 200L
        const val hideKeyboardDelay = 50L
    }
}
