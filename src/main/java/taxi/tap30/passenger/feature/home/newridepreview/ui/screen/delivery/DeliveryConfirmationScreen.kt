/*
 * Hosts the delivery ride-confirmation flow in a fragment. It draws a Compose confirmation view
 * from DeliveryViewModel state and sends each user edit back to that view model. Ride requests go
 * to RideRequestViewModel, and its LiveData results are fed back into DeliveryViewModel so the
 * view can show request progress. Picking a package type or value opens a separate option screen,
 * and the chosen id returns through a fragment result. The activity-scoped PreviewViewModel is
 * told when this screen pauses or resumes.
 */
package taxi.tap30.passenger.feature.home.newridepreview.ui.screen.delivery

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
import ridepreview.ui.PeykRequestConfirmation
import directions.DeliveryConfirmationScreenDirections
import mapper.toPackageOption
import navigator.FindingDriverNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ridepreview.DeliveryViewModel
import bottomsheetscaffold.PreviewViewModel
import app.errors2.RideRequestViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.PackageDetailType
import taxi.tap30.passenger.PackageOption
import taxi.tap30.passenger.domain.entity.Payer
import taxi.tap30.passenger.domain.entity.PaymentType
import app.ui.theme.PassengerOldTheme
import app.ridepreview.util.rememberThrottleFirst
import compose.extension.state

class DeliveryConfirmationScreen : BaseFragment() {
    private val deliveryViewModel: DeliveryViewModel by viewModel()

    /**
     * Activity scope means other fragments in the same activity see this same instance, including
     * the paused flag set below.
     */
    private val previewViewModel: PreviewViewModel by activityViewModel()

    private val rideRequestViewModel: RideRequestViewModel by viewModel()

    private val findingDriverNavigator: FindingDriverNavigator by inject()

    override val layoutId: Int
        get() = R.layout.screen_loyalty_faq

    /**
     * This call and the one in onResume set and clear the same paused flag, so the flag is true
     * exactly while this fragment is not resumed.
     */
    override fun onPause() {
        super.onPause()
        previewViewModel.ridePreviewScreenPaused(true)
    }

    override fun onResume() {
        super.onResume()
        previewViewModel.ridePreviewScreenPaused(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                PassengerOldTheme {
                    val viewState by deliveryViewModel.state()
                    // Keyed on viewState, so the confirmation view state is rebuilt only when the
                    // delivery state changes, not on every recomposition.
                    val confirmationViewState = remember(viewState) { createConfirmationViewState(viewState) }
                    val coroutineScope = rememberCoroutineScope()
                    // Throttles repeated taps on the package detail fields
                    val onPackageDetailClick = rememberThrottleFirst(
                        coroutineScope = coroutineScope,
                        onEvent = ::navigateToPackageDetailOption,
                    )
                    PeykRequestConfirmation(
                        viewState = confirmationViewState,
                        onReturnChanged = { deliveryViewModel.hasReturnUpdated(it) },
                        onPaymentPayerChanged = { isSender ->
                            deliveryViewModel.payerUpdated(
                                if (isSender) Payer.SENDER else Payer.RECEIVER,
                            )
                        },
                        onPaymentMethodChanged = { isCredit ->
                            deliveryViewModel.paymentMethodUpdatedByUser(
                                if (isCredit) PaymentType.CREDIT else PaymentType.CASH,
                            )
                        },
                        onWaitingEstimationChanged = { deliveryViewModel.adjustWaitingTime(it) },
                        onDescriptionChanged = { deliveryViewModel.descriptionUpdated(it) },
                        onJobRequest = {
                            hideKeyboard()
                            deliveryViewModel.getRideRequestInfo()?.let {
                                // The view model's current state must be Loaded at this point,
                                // because the unchecked cast throws for any other state. If the
                                // service or its config is missing, authentication is treated as
                                // not required (false).
                                val rideRequestConfig =
                                    (deliveryViewModel.currentState as DeliveryViewModel.Loaded).selectedRidePreviewService?.ridePreviewService?.isAuthenticationRequired()
                                        ?: false
                                // This is reached only when getRideRequestInfo returned a non-null
                                // value, so a null result silently makes the tap do nothing.
                                rideRequestViewModel.requestRide(it, rideRequestConfig)
                            }
                        },
                        back = { this@apply.findNavController().popBackStack() },
                        onFindingDriver = {
                            val activity = requireActivity()
                            findingDriverNavigator.openFindingDriver(activity)
                        },
                        onPackageTypeClick = { onPackageDetailClick(PackageDetailType.PackageType) },
                        onPackageValueClick = { onPackageDetailClick(PackageDetailType.PackageValue) },
                        rideRequestState = deliveryViewModel.state().value.rideRequestState,
                        modifier = Modifier,
                    )
                }
            }
        }
    }

    /**
     * The detail type is stored in the view model before navigation, even when no options exist.
     * For example, PackageType with null packageTypes updates the type but opens no screen.
     */
    private fun navigateToPackageDetailOption(packageDetailType: PackageDetailType){
        deliveryViewModel.updatePackageDetailType(packageDetailType)
        getPackageOptions(packageDetailType)?.let { packageOptions ->
            findNavController().navigate(DeliveryConfirmationScreenDirections.actionGlobalPackageDetailOptionScreen(packageDetailType, packageOptions.toTypedArray(), getInsuranceNote()))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and resume with
        // a fresh observer when the view is recreated.
        rideRequestViewModel.getRideRequestData().observe(viewLifecycleOwner) {
            deliveryViewModel.updateRideRequestState(it)
        }

        // This key and "package_option_key" must match what the option screen sets. A result
        // without that string is ignored, and only the option id is passed on.
        setFragmentResultListener("package_detail_option_request_key"){_, args ->
           args.getString("package_option_key")?.let {selectedOptionId->
               deliveryViewModel.updateSelectedPackageOption(selectedOptionId)

           }
        }
    }

    /**
     * Returns null if any link in the chain is missing, and the note is then passed as null to the
     * option screen.
     */
    private fun getInsuranceNote(): String?{
        return deliveryViewModel.currentState.selectedRidePreviewService?.ridePreviewService?.ridePreviewServiceConfig?.guide?.insuranceNote
    }

    private fun getPackageOptions(packageDetailType: PackageDetailType): List<PackageOption>? {
        // Any type other than PackageType falls through to packageValues. A null options object or
        // list yields null, which suppresses navigation in navigateToPackageDetailOption.
        return if (packageDetailType == PackageDetailType.PackageType){
            deliveryViewModel.currentState.deliveryPackageDetailOptions?.packageTypes?.map {
                it.toPackageOption()
            }
        }else{
            deliveryViewModel.currentState.deliveryPackageDetailOptions?.packageValues?.map {
                it.toPackageOption()
            }
        }
    }
}
