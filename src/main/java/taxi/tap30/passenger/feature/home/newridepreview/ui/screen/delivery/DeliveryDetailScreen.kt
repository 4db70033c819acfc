/*
 * Collects a delivery receiver's name, phone number and address, then requests a ride when the
 * ride-step flow says requesting comes next. The fragment registers its step with
 * RideStepViewModel and enables the submit button only while all three fields hold text. On submit
 * it passes the receiver data to RidePreviewViewModel and asks RideRequestViewModel to request the
 * ride. The observed request status drives the button's loading state, reports failures back to
 * the step view model, and on load advances the step and opens the finding-driver screen.
 */
package taxi.tap30.passenger.feature.home.newridepreview.ui.screen.delivery

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import taxi.tap30.passenger.extension.viewBound
import extensions.hideSoftKeyboard
import core.ui.extension.scrollableInsideScrollView
import extensions.showKeyboard
import kotlinx.coroutines.delay
import ui.safeclick.setSafeOnClickListener
import mapper.toNto
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ridestep.FindingDriverNavigator
import ridestep.RideStep
import ridestep.RideStepViewModel
import state.LoadingState
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.domain.entity.ReceiverInfo
import taxi.tap30.passenger.feature.home.R
import taxi.tap30.passenger.feature.home.databinding.ScreenDeliveryDetailBinding
import viewmodel.RidePreviewViewModel
import app.errors2.RideRequestViewModel

internal class DeliveryDetailScreen : BaseFragment() {
    override val layoutId: Int
        get() = R.layout.screen_delivery_detail

    private val viewBinding by viewBound { ScreenDeliveryDetailBinding.bind(it) }

    private val stepViewModel by inject<RideStepViewModel>()
    /**
     * Obtained with activityViewModel, so the selected service and requestRideInfo set by earlier
     * screens in the same activity are read here.
     */
    private val ridePreviewViewModel by activityViewModel<RidePreviewViewModel>()
    private val rideRequestViewModel by viewModel<RideRequestViewModel>()
    private val navigator: FindingDriverNavigator by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stepViewModel.setCurrentStep(RideStep.DeliveryDetail)

        viewBinding.deliveryDetailSubmitButton.setText(ridePreviewViewModel.currentSelectedService?.ridePreviewServiceConfig?.requestTitle)
        // Sets the starting state, because the watchers only react to later edits.
        viewBinding.deliveryDetailSubmitButton.isEnabled = isFormValid()

        viewBinding.deliveryDetailFullnameEdit.addTextChangedListener(inputWatcher)
        viewBinding.deliveryDetailPhonenumberEdit.addTextChangedListener(inputWatcher)
        viewBinding.deliveryDetailAddressEdit.addTextChangedListener(inputWatcher)

        viewBinding.deliveryDetailAddressEdit.scrollableInsideScrollView()

        viewBinding.deliveryDetailToolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        rideRequestViewModel.rideRequestStatus.observe(viewLifecycleOwner) { requestState ->
            viewBinding.deliveryDetailSubmitButton.showLoading(requestState is LoadingState)

            // A null server message falls back to the generic unknown-error string before the step
            // view model is told the request failed.
            requestState.onFailed { t, message ->
                t.printStackTrace()

                showError(
                    message ?: getString(R.string.error_parser_server_unknown_error)
                )

                stepViewModel.rideRequestFailed()
            }

            requestState.onLoad {
                stepViewModel.rideRequested()

                navigateToFindingDriver()
            }
        }

        viewBinding.deliveryDetailSubmitButton.setSafeOnClickListener {
            // The receiver info is stored on every click, even when the checks below stop the ride
            // request from being sent.
            ridePreviewViewModel.receiverInfoFilled(
                receiverInfo = ReceiverInfo(
                    fullName = viewBinding.deliveryDetailFullnameEdit.text.toString(),
                    phoneNumber = viewBinding.deliveryDetailPhonenumberEdit.text.toString()
                ),
                address = viewBinding.deliveryDetailAddressEdit.text.toString()
            )

            // The request is sent only if a service is selected, toNto maps it to non-null, the
            // next step is RequestRide and requestRideInfo is non-null. Otherwise the click only
            // stores the form data.
            ridePreviewViewModel.currentSelectedService?.let {
                it.toNto()?.let {
                    if (stepViewModel.getNextStep(it) == RideStep.RequestRide) {
                        ridePreviewViewModel.requestRideInfo?.let { requestRideInfo ->
                            rideRequestViewModel.requestRide(
                                requestRideInfo,
                                ridePreviewViewModel.currentSelectedService?.isAuthenticationRequired ?: false
                            )
                        }
                    }
                }
            }
        }

        // Opens the keyboard on the name field after a 200 ms post delay instead of at once.
        viewBinding.deliveryDetailFullnameEdit.postDelayed({
            viewBinding.deliveryDetailFullnameEdit.showKeyboard()
        }, showKeyboardDelay)

        // Hides the keyboard, waits 50 ms inside the launched block, then pops the back stack
        // through onBackPressed.
        viewBinding.deliveryDetailToolbar.setNavigationOnClickListener {
            launch {
                hideKeyboard()
                delay(hideKeyboardDelay)

                onBackPressed()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Closes any open keyboard when the view is torn down.
        viewBinding.deliveryDetailFullnameEdit.hideSoftKeyboard()

        // Detaches the watchers added in onViewCreated so edits no longer update the submit button
        // of a destroyed view.
        viewBinding.deliveryDetailFullnameEdit.removeTextChangedListener(inputWatcher)
        viewBinding.deliveryDetailPhonenumberEdit.removeTextChangedListener(inputWatcher)
        viewBinding.deliveryDetailAddressEdit.removeTextChangedListener(inputWatcher)
    }

    /**
     * Returns true to report the back press as handled after popping.
     */
    override fun onBackPressed(): Boolean {
        findNavController().popBackStack()

        return true
    }

    private fun navigateToFindingDriver() {
        // Hides the keyboard before the finding-driver screen opens.
        viewBinding.deliveryDetailFullnameEdit.hideSoftKeyboard()

        navigator.openFindingDriver(requireActivity())
    }

    /**
     * One shared watcher for all three fields, so any edit re-checks the whole form.
     */
    private val inputWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            viewBinding.deliveryDetailSubmitButton.isEnabled = isFormValid()
        }
    }

    private fun isFormValid(): Boolean {
        return viewBinding.deliveryDetailFullnameEdit.hasText() &&
            viewBinding.deliveryDetailPhonenumberEdit.hasText() &&
            viewBinding.deliveryDetailAddressEdit.hasText()
    }

    /**
     * Null text counts as empty, but whitespace does not, so a field holding only spaces passes.
     */
    private fun TextInputEditText.hasText(): Boolean {
        return text?.isNotEmpty() == true
    }

    private companion object {
        /**
         * Both values are milliseconds, used by postDelayed and delay respectively.
         */
        private const val showKeyboardDelay = 200L
        private const val hideKeyboardDelay = 50L
    }
}
