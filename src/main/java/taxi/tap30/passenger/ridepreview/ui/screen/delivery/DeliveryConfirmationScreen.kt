/*
 * Shows the delivery confirmation form as Compose content inside a fragment and sends each user
 * edit to RideConfirmationViewModel. That view model's state becomes a UI model for
 * PeykRequestConfirmation, and submitting hands its ride request info to RideRequestViewModel.
 * Results from RideRequestViewModel are observed from onViewCreated and pushed back into the
 * confirmation view model, which supplies rideRequestState to the form. Package type and value
 * choices open a separate option screen, and the chosen option comes back as a fragment result.
 */
package taxi.tap30.passenger.ridepreview.ui.screen.delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.errors2.RideRequestViewModel
import app.ridepreview.screen.RideNavigationActions
import app.ridepreview.util.rememberThrottleFirst
import app.ui.theme.PassengerOldTheme
import compose.extension.state
import org.koin.androidx.viewmodel.ext.android.viewModel
import ridepreview.creditavailability.RideConfirmationViewModel
import ridepreview.mapping.toPackageOption
import ridepreview.ui.PeykRequestConfirmation
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment
import taxi.tap30.passenger.PackageDetailType
import taxi.tap30.passenger.PackageOption
import taxi.tap30.passenger.domain.entity.Payer
import taxi.tap30.passenger.domain.entity.PaymentType

@Deprecated("Deprecated.(Delivery flow clean-up backlog)")
internal class DeliveryConfirmationScreen : LayoutlessBaseFragment() {

    val viewModel: RideConfirmationViewModel by viewModel()

    val rideRequestViewModel: RideRequestViewModel by viewModel()

    /**
     * Yields null if any link in the chain is missing; the value goes to the option screen as its
     * note.
     */
    val insuranceNote: String?
        get() = viewModel.currentState.selectedRidePreviewService?.ridePreviewServiceUiModel?.ridePreviewServiceConfig?.guide?.insuranceNote

    /**
     * Returns null when no package detail options are loaded; any type other than PackageType
     * reads packageValues.
     */
    fun packageOptions(type: PackageDetailType): List<PackageOption>? =
        viewModel.currentState.deliveryPackageDetailOptions?.run {
            if (type == PackageDetailType.PackageType) {
                packageTypes?.map { it.toPackageOption() }
            } else {
                packageValues?.map { it.toPackageOption() }
            }
        }

    /**
     * The type is stored in the view model even when no options exist, and in that case no
     * navigation happens.
     */
    fun navigateToPackageDetailOption(type: PackageDetailType) {
        viewModel.updatePackageDetailType(type)
        packageOptions(type)?.let {
            findNavController().navigate(
                RideNavigationActions.actionGlobalPackageDetailOptionScreen(
                    type,
                    it.toTypedArray(),
                    insuranceNote,
                )
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                PassengerOldTheme {
                    val state by viewModel.state()
                    // The UI model is rebuilt only when the state instance changes, not on every
                    // recomposition.
                    val data = remember(state) { state.toPeykRequestConfirmationUiModel() }

                    val scope = rememberCoroutineScope()
                    // Passing the method reference lets rememberThrottleFirst drop repeated taps
                    // on either package row.
                    val onSelectPackage = this@DeliveryConfirmationScreen::navigateToPackageDetailOption
                    // Only the first tap within the throttle window opens the option screen.
                    val openPackageDetailOption = rememberThrottleFirst(scope = scope, block = onSelectPackage)

                    val rideRequestState = viewModel.state().value.rideRequestState

                    // Callbacks are positional, so their order must match
                    // PeykRequestConfirmation's parameters; boolean toggles map true to SENDER or
                    // CREDIT and false to RECEIVER or CASH.
                    PeykRequestConfirmation(
                        data,
                        { viewModel.hasReturnUpdated(it) },
                        { viewModel.payerUpdated(if (it) Payer.SENDER else Payer.RECEIVER) },
                        { viewModel.paymentMethodUpdatedByUser(if (it) PaymentType.CREDIT else PaymentType.CASH) },
                        { viewModel.adjustWaitingTime(it) },
                        { viewModel.descriptionUpdated(it) },
                        {
                            // The keyboard is hidden first; if rideRequestInfo is null no request
                            // is sent, and the authentication flag defaults to false when no
                            // service is selected.
                            hideKeyboard()
                            viewModel.rideRequestInfo?.let { rideRequestInfo ->
                                rideRequestViewModel.requestRide(
                                    rideRequestInfo,
                                    viewModel.currentState.selectedRidePreviewService?.ridePreviewServiceUiModel?.isAuthenticationRequired
                                        ?: false,
                                )
                            }
                        },
                        { this@apply.findNavController().popBackStack() },
                        {},
                        { openPackageDetailOption(PackageDetailType.PackageType) },
                        { openPackageDetailOption(PackageDetailType.PackageValue) },
                        rideRequestState,
                        Modifier,
                    )
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed; each emission
        // feeds the rideRequestState shown by the form.
        rideRequestViewModel.rideRequestData.observe(viewLifecycleOwner) { viewModel.updateRideRequestState(it) }
        // The request and bundle keys must equal those used by the option screen; a bundle without
        // the option string is ignored.
        setFragmentResultListener("package_detail_option_request_key") { _, bundle ->
            bundle.getString("package_option_key")?.let { viewModel.updateSelectedPackageOption(it) }
        }
    }
}
