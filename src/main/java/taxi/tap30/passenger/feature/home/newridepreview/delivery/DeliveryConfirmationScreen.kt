/*
 * Hosts a Compose confirmation form for a delivery request, rendering state from
 * DeliveryConfirmationViewModel and sending each user edit back to it as a call. Submitting goes
 * through RideRequestViewModel, whose status stream is copied into the delivery state so the form
 * can show request progress. Tapping package type or value opens an option screen, and the chosen
 * option comes back as a fragment result under "package_detail_option_request_key". Pause and
 * resume set a paused flag on a RidePreviewViewModel scoped to the host activity.
 */
package taxi.tap30.passenger.feature.home.newridepreview.delivery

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
import at.FindingDriverService
import ridepreview.ui.PeykRequestConfirmation
import e30.DeliveryNavigationDirections
import compose.extension.state
import app.errors2.RideRequestViewModel
import app.theme2.PassengerTheme
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ridepreview.util.rememberThrottleFirst
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.PackageDetailType
import taxi.tap30.passenger.domain.entity.Payer
import taxi.tap30.passenger.domain.entity.PaymentType
import ridepreview.viewmodel.RidePreviewViewModel
import v20.DeliveryConfirmationViewModel
import v20.toPackageOption
import w10.R

class DeliveryConfirmationScreen : BaseFragment() {

    override val layoutId: Int = R.layout.screen_loyalty_faq

    private val deliveryViewModel: DeliveryConfirmationViewModel by viewModel()
    /**
     * Koin's activityViewModel returns the activity-scoped instance, so the paused flag set here
     * is seen by anything else sharing that activity's view model.
     */
    private val ridePreviewViewModel: RidePreviewViewModel by activityViewModel()
    private val rideRequestViewModel: RideRequestViewModel by viewModel()
    private val findingDriverService: FindingDriverService by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                PassengerTheme {
                    val state by deliveryViewModel.state()
                    // Keyed on state, so the conversion to the component's model reruns only when
                    // the view model emits a new state, not on every recomposition.
                    val confirmationState = remember(state) { state.toConfirmationState() }
                    val coroutineScope = rememberCoroutineScope()
                    // Ignores repeated taps while a navigation to the option list is in progress
                    val navigateToPackageDetailOption =
                        rememberThrottleFirst<PackageDetailType>(coroutineScope = coroutineScope) {
                            this@DeliveryConfirmationScreen.navigateToPackageDetailOption(it)
                        }

                    // The boolean callbacks are mapped here: payer true becomes SENDER and false
                    // RECEIVER, and payment method true becomes CREDIT and false CASH.
                    PeykRequestConfirmation(
                        state = confirmationState,
                        onReturnOrderChangedRequest = deliveryViewModel::hasReturnUpdated,
                        onPayerChangedRequest = {
                            deliveryViewModel.payerUpdated(
                                if (it)
                                    Payer.SENDER
                                else
                                    Payer.RECEIVER
                            )
                        },
                        onPaymentMethodChanged = {
                            deliveryViewModel.paymentMethodUpdatedByUser(
                                if (it) PaymentType.CREDIT else PaymentType.CASH
                            )
                        },
                        onWaitingTimeAdjusted = deliveryViewModel::adjustWaitingTime,
                        onDescriptionEntered = deliveryViewModel::descriptionUpdated,
                        onRequestPeykClicked = {
                            this@DeliveryConfirmationScreen.hideKeyboard()
                            deliveryViewModel.rideRequestInfo?.let { requestRideInfo ->
                                val isAuthenticationRequired = deliveryViewModel.currentState
                                    .selectedRidePreviewService
                                    ?.ridePreviewService
                                    ?.isAuthenticationRequired ?: false
                                // Nothing is sent when rideRequestInfo is null, and the auth flag
                                // falls back to false when no preview service is selected.
                                rideRequestViewModel.requestRide(
                                    rideRequestInfo = requestRideInfo,
                                    isAuthRequired = isAuthenticationRequired
                                )
                            }
                        },
                        onNavigateUpClicked = { findNavController().popBackStack() },
                        onSeeDetailsClicked = {
                            findingDriverService.openFindingDriver(requireActivity())
                        },
                        onPackageDetailClicked = remember(navigateToPackageDetailOption) {
                            {
                                // Remembering the lambdas against the throttled function keeps
                                // them the same instances across recompositions while that
                                // function is unchanged.
                                navigateToPackageDetailOption.invoke(PackageDetailType.PackageType)
                            }
                        },
                        onPackageValueClicked = remember(navigateToPackageDetailOption) {
                            {
                                navigateToPackageDetailOption.invoke(PackageDetailType.PackageValue)
                            }
                        },
                        requestRideState = deliveryViewModel.state().value.rideRequestState,
                        modifier = Modifier
                    )
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so the flag is true exactly while this fragment is paused.
        ridePreviewViewModel.ridePreviewScreenPaused(true)
    }

    override fun onResume() {
        super.onResume()
        ridePreviewViewModel.ridePreviewScreenPaused(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed. Each status
        // is pushed into the delivery state, and that state feeds requestRideState on
        // recomposition.
        rideRequestViewModel.rideRequestStatus.observe(viewLifecycleOwner) {
            deliveryViewModel.updateRideRequestState(it)
        }
        // Receives the option chosen on the package detail screen. A bundle without
        // "package_option_key" is ignored and leaves the selection unchanged.
        setFragmentResultListener("package_detail_option_request_key") { _, bundle: Bundle ->
            bundle.getString("package_option_key")?.let{
                deliveryViewModel.updateSelectedPackageOption(it)
            }
        }
    }

    private fun navigateToPackageDetailOption(type: PackageDetailType) {
        // The detail type is recorded before the options lookup, so it is stored even when no
        // navigation follows.
        deliveryViewModel.updatePackageDetailType(type)
        val options = packageOptions(type)
        // With no option list for this type, the tap does nothing beyond recording the type.
        if (options != null) {
            findNavController()
                .navigate(
                    DeliveryNavigationDirections
                        .actionGlobalPackageDetailOptionScreen(
                            detailType = type,
                            packageOptions = options.toTypedArray(),
                            insuranceNote = insuranceNote()
                        )
                )
        }
    }

    /**
     * PackageType reads packageTypes and any other type reads packageValues. The result is null
     * when the detail options or the chosen list are absent, and an empty list still navigates.
     */
    private fun packageOptions(type: PackageDetailType) =
        deliveryViewModel.currentState.deliveryPackageDetailOptions?.let {
            when (type) {
                PackageDetailType.PackageType -> it.packageTypes?.map {
                    it.toPackageOption()
                }
                else -> it.packageValues?.map { it.toPackageOption() }
            }
        }

    /**
     * Follows the selected service down to its guide. A null at any step yields null, which is
     * passed on as the screen's insurance note.
     */
    private fun insuranceNote() = deliveryViewModel
        .currentState
        .selectedRidePreviewService
        ?.ridePreviewService
        ?.ridePreviewServiceConfig
        ?.guide
        ?.insuranceNote
}
