/*
 * Hosts the redesigned NPS flow inside a Compose view and turns each submission outcome the flow
 * reports into navigation, alerts or finishing the activity. onCreateView wraps the nav graph in
 * the passenger theme. The graph receives the ride id from the navigation arguments and builds an
 * NpsViewModel for that id through Koin. Collaborators are injected lazily and resolved on first
 * use, and a back press sends the user to the super app instead of popping this screen.
 */
package passenger.feature.nps.ui.redesigned

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ch.AlertManager
import fv.DeepLinkNavigator
import fv.DestinationNavigator
import fv.MainNavigator
import gq.RedesignedNpsNavGraph
import gq.RideInfo
import lq.NpsViewModel
import mq.SubmissionResult
import org.koin.android.ext.android.inject
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import passenger.feature.nps.ui.legacy.NpsFragmentDirections
import r00.Alert
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.util.deeplink.FragmentDestination
import vy.PassengerNewTheme
import wp.R

class RedesignedNpsFragment : LayoutlessBaseFragment() {

    /**
     * Each read goes through resolveMainNavigator, which returns the Koin lazy value, so the
     * instance is created on the first access.
     */
    internal val mainNavigator: MainNavigator
        get() = resolveMainNavigator()

    internal fun showSubmissionError(error: SubmissionResult.Error) {
        // An error without a message shows no alert, but the Error branch of the handler still
        // finishes the activity.
        error.errorMessage?.let { alertManager.showAlert(Alert.Error(it)) }
    }

    internal fun finishActivity() = requireActivity().finish()

    private val mainNavigatorLazy = inject<MainNavigator>()
    private val alertManagerLazy = inject<AlertManager>()
    private val deepLinkNavigatorLazy = inject<DeepLinkNavigator>()

    private val deepLinkNavigator: DeepLinkNavigator
        get() = deepLinkNavigatorLazy.value

    private val alertManager: AlertManager
        get() = alertManagerLazy.value

    internal fun handleTipSubmitted(result: SubmissionResult.TipSubmitted) {
        // A payment transaction URL takes priority. When one exists, its deep link is opened and
        // no tip alert is shown. Otherwise an alert is shown only if the tip amount is non-null.
        val depLink = result.submittedTipResponse.paymentTransaction?.fullUrl()
        if (depLink != null) {
            deepLinkNavigator.navigate(depLink)
            return
        }
        result.submittedTipResponse.tip.amount?.let {
            alertManager.showAlert(Alert.Text(getString(R.string.end_ride_tip_paid_format, it)))
        }
    }

    internal fun navigateToSafetyConfirmation() {
        safetyNavigator().showFragment(requireActivity(), FragmentDestination.Favorites)
    }

    private fun safetyNavigator(): DestinationNavigator {
        // A new lazy delegate is built on each call, and it is resolved from Koin when the
        // navigator is returned.
        val navigator: DestinationNavigator by inject()
        return navigator
    }

    private fun resolveMainNavigator(): MainNavigator {
        return mainNavigatorLazy.value
    }

    override fun onBackPressed(): Boolean {
        val navigator: MainNavigator by inject()
        // Returns true after navigating, which reports the back press as handled.
        navigator.navigateToSuperApp(requireActivity())
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                PassengerNewTheme {
                    NavGraphContent()
                }
            }
        }
    }

    @Composable
    private fun NavGraphContent() {
        RedesignedNpsNavGraph(
            rideId = rideViewModel.rideId,
            rideViewModelProvider = {
                koinViewModel<NpsViewModel> {
                    // The ride id is passed as a Koin parameter, so the view model that is
                    // resolved is tied to this ride.
                    parametersOf(rideViewModel.rideId)
                }
            },
            navigateSafetyCallback = { navigateToSafetyConfirmation() },
            finishCallback = { finishActivity() },
            submissionResultHandler = { submissionResult ->
                when (submissionResult) {
                    is SubmissionResult.Error -> {
                        // The Error, OpenEndRideTip and TipSubmitted branches all end by finishing
                        // the host activity. Only RateApp keeps the activity and navigates within
                        // it.
                        showSubmissionError(submissionResult)
                        finishActivity()
                    }

                    SubmissionResult.OpenEndRideTip -> {
                        mainNavigator.openEndRideTipActivity(
                            requireActivity(),
                            RideId(rideViewModel.rideId)
                        )
                        finishActivity()
                    }

                    is SubmissionResult.TipSubmitted -> {
                        handleTipSubmitted(submissionResult)
                        finishActivity()
                    }

                    SubmissionResult.RateApp -> {
                        val navController = findNavController()
                        // This fragment is popped inclusively before navigating, so the rating
                        // destination replaces the NPS screen and Back does not return to it.
                        navController.popBackStack(R.id.redesignedNpsFragment, true)
                        navController.navigate(NpsFragmentDirections.actionAppStoreRating())
                    }
                }
            }
        )
    }

    // Navigation arguments of this fragment
    private val rideViewModel: RideInfo by navArgs()
}
