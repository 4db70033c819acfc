/*
 * Hosts the redesigned post-ride NPS flow by mounting RedesignedNpsNavGraph in a Compose view,
 * passing it the ride id from the navigation arguments and a fragment-scoped SafetyViewModel. The
 * graph reports a SubmissionResult, which the fragment turns into an alert, the end-ride-tip
 * activity, the app store rating destination or a payment deep link, and in most cases it then
 * pops itself. A MapLifecycleObserver is attached to the view lifecycle in onViewCreated and
 * removed in onDestroyView. Each onStart marks the activity-shared map screen state as Nps.
 */
package passenger.feature.nps.ui.redesigned.bottomsheet

import alert.AlertViewModel
import alertmodel.AlertContent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import deeplink.DeepLinkDestination
import deeplink.DeepLinkRouter
import mapstate.MapScreenState
import mapstate.MapScreenStateHolder
import mapstate.MapStateManager
import navigator.DeepLinkNavigator
import navigator.MainNavigator
import npscore.MapLifecycleObserver
import npscore.RideHolder
import npsnavgraph.RedesignedNpsNavGraph
import npsresources.R
import npssubmission.SubmissionResult
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import passenger.feature.nps.databinding.FragmentNpsBinding
import passenger.feature.nps.ui.legacy.NpsLegacyNavDirections
import safety.SafetyViewModel
import tapsinavigation.SollafenNavigator
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.util.SollafenScreen
import app.theme2.PassengerTheme
import uiutils.StatusBarStyler
import uiutils.isNotNull
import taxi.tap30.passenger.extension.viewBound

class NpsFragment : BaseFragment() {
    override val layoutId: Int
        get() = R.layout.fragment_nps
    private val mapScreenStateHolder: MapScreenStateHolder by activityViewModel()
    val viewBinding by viewBound { view -> FragmentNpsBinding.bind(view) }
    private val rideHolder by navArgs<RideHolder>()
    private val mainNavigator: MainNavigator by inject()
    private val alertManager: AlertViewModel by inject()
    private val deepLinkNavigator: DeepLinkNavigator by inject()
    /**
     * Lazy, so requireContext and the two view models it needs are first read in onViewCreated,
     * after attachment; the same observer object is reused if the view is recreated.
     */
    private val lifecycleObserver by lazy {
        MapLifecycleObserver(requireContext(), mapStateManager, safetyViewModel)
    }
    /**
     * Scoped to this fragment and keyed by the ride id from the arguments; the nav graph gets it
     * through a provider lambda.
     */
    private val safetyViewModel: SafetyViewModel by viewModel { parametersOf(rideHolder.rideId) }

    /**
     * Returns true to consume the back press and goes to the super app instead of popping the NPS
     * entry; a pending deep link of any other type is left untouched.
     */
    override fun onBackPressed(): Boolean {
        // Mark a pending NPS deep link as consumed before leaving the screen
        val deepLinkRouter: DeepLinkRouter by inject()
        (deepLinkRouter.currentDeepLink() as? DeepLinkDestination.Nps)?.let { deepLinkRouter.deepLinkHandled(it) }

        val mainNavigator: MainNavigator by inject()
        mainNavigator.navigateToSuperApp(requireActivity())
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with addObserver in onViewCreated, so each view lifecycle holds the observer only
        // while that view exists.
        viewLifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back from the tip activity or another screen sets Nps as
        // the map state again.
        mapScreenStateHolder.updateScreen(MapScreenState.Nps)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)

        StatusBarStyler.Builder(requireActivity()).translucent(true)
            .statusBarColor(android.R.color.transparent).dawn()

        setupNpsBottomSheet()
    }

    private fun setupNpsBottomSheet() {
        viewBinding.composeView.setContent {
            PassengerTheme {
                RedesignedNpsNavGraph(
                    rideId = rideHolder.rideId,
                    safetyViewModelProvider = { safetyViewModel },
                    navigateToSafetyConfirmation = ::navigateToSafetyConfirmation,
                    navigateNext = {
                        navigateBack()
                    },
                    navigateBack = {
                        navigateBack()
                    }
                ) { result ->
                    when (result) {
                        is SubmissionResult.Error -> showErrorMessage(result).also { navigateBack() }

                        SubmissionResult.EndRideTip -> mainNavigator.openEndRideTipActivity(
                            requireActivity(),
                            RideId(rideHolder.rideId)
                        ).also { navigateBack() }

                        // The only result that does not pop, so the NPS entry stays below the
                        // rating destination.
                        SubmissionResult.AppStoreRating -> findNavController()
                            .navigate(NpsLegacyNavDirections.actionAppStoreRating())

                        is SubmissionResult.TipSubmitted -> handleTipSubmitted(result).also { navigateBack() }
                    }
                }
            }
        }
    }

    private fun navigateToSafetyConfirmation() {
        val sollafenNavigator: SollafenNavigator by inject()
        sollafenNavigator.navigateToSollafenScreen(
            requireActivity(),
            SollafenScreen.Ride.SafetyConfirmation
        )
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    private fun handleTipSubmitted(result: SubmissionResult.TipSubmitted) {
        // A payment URL takes priority: if present, the user goes to payment and no alert appears;
        // with no URL and a null amount, nothing is shown.
        val paymentUrl = result.submittedTipResponse.paymentTransaction?.fullUrl()
        if (isNotNull(paymentUrl)) {
            deepLinkNavigator.navigate(paymentUrl)
        } else if (isNotNull(result.submittedTipResponse.tip.amount)) {
            getString(
                R.string.end_ride_tip_paid_format,
                result.submittedTipResponse.tip.amount
            )
                .let { alertManager.showAlert(AlertContent.AlertText(it)) }
        }
    }

    private fun showErrorMessage(result: SubmissionResult.Error) {
        if (isNotNull(result.errorMessage)) {
            alertManager.showAlert(AlertContent.Message(result.errorMessage))
        }
    }

    /**
     * Activity-scoped and shared with other screens; it is declared below lifecycleObserver, which
     * only reads it once that lazy value is first used.
     */
    private val mapStateManager: MapStateManager by activityViewModel()
}
