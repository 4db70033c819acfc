/*
 * Shows the post-ride rating flow as a Compose bottom sheet laid over a map of the ride. On view
 * creation, the system bars are styled first, then the map is set up, then the sheet content is
 * set. A single RideDetailsViewModel, keyed by the ride id from the navigation arguments, feeds
 * both the map attachments and the Compose nav graph. When the graph reports a submission result,
 * the fragment either replaces itself with the app store rating screen, or runs a side effect and
 * then finishes the host activity.
 */
package passenger.feature.nps.ui.redesigned.bottomsheet

import alert.AlertData
import alertdisplay.AlertDisplayer
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import navgraph.RedesignedNpsNavGraph
import navigation.DeepLinkNavigator
import navigation.DestinationNavigator
import navigation.MainNavigator
import nps.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import passenger.feature.nps.databinding.FragmentRedesignedNpsWithMapBinding
import passenger.feature.nps.ui.legacy.NpsLegacyDirections
import ridemapsetup.MapController
import ridemapsetup.RideArgs
import submission.SubmissionResult
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.util.deeplink.FragmentDestination
import sollafen.maps.core.legacy.MapFragment
import theme.PassengerNewTheme
import util.SystemBarStyler
import app.view.util.isNotNull
import taxi.tap30.passenger.extension.viewBound
import viewmodel.RideDetailsViewModel

class RedesignedNpsWithMapFragment : BaseFragment() {

    private val viewBinding by viewBound { FragmentRedesignedNpsWithMapBinding.bind(it) }

    override val layoutId: Int
        get() = R.layout.fragment_redesigned_nps_with_map

    private val rideArgs by navArgs<RideArgs>()

    private val mainNavigator by inject<MainNavigator>()
    private val mapController by inject<MapController>()
    private val deepLinkNavigator by inject<DeepLinkNavigator>()
    private val alertDisplayer by inject<AlertDisplayer>()

    /**
     * Created lazily on first access, either by the map observer or by the nav graph's provider
     * lambda. Both read this same instance.
     */
    private val rideDetailsViewModel by viewModel<RideDetailsViewModel> {
        parametersOf(rideArgs.rideId)
    }

    /**
     * Returning true marks the back press as handled, so the fragment stack is never popped here.
     * Back always leaves for the super app.
     */
    override fun onBackPressed(): Boolean {
        // Override default behaviour.
        val mainNavigator by inject<MainNavigator>()
        mainNavigator.navigateToSuperApp(requireActivity())

        return true
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        SystemBarStyler
            .Builder(requireActivity())
            .translucent(true)
            .statusBarColor(android.R.color.transparent)
            .dawn()

        setupMapAndObservers()
        setupNpsBottomSheet()
    }

    private fun setupMapAndObservers() {
        // If the layout holds no MapFragment under R.id.map, the method returns early. No map is
        // set up and no observer is registered, but the sheet still works.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as? MapFragment ?: return

        mapController.setupInitially(requireContext(), mapFragment, viewLifecycleOwner)

        // Runs on every state emission while the view lifecycle is active. onLoad fires only for a
        // loaded state, so attachments can be reapplied each time a loaded state arrives.
        rideDetailsViewModel.observe(viewLifecycleOwner) { state ->
            // Updating map
            state.rideDetails.onLoad { rideDetails ->
                mapController.setupAttachments(rideDetails.rideLocations)
            }
        }
    }

    private fun setupNpsBottomSheet() {
        viewBinding.composeView.setContent {
            PassengerNewTheme {
                RedesignedNpsNavGraph(
                    rideId = rideArgs.rideId,
                    rideDetailsViewModelProvider = { rideDetailsViewModel },
                    onSafetyOptionClicked = ::navigateToSafetyConfirmation,
                    closeScreen = {
                        closeScreen()
                    },
                    onSubmissionFinished = { submitResult ->
                        when (submitResult) {
                            SubmissionResult.Completed -> {
                                // Replace the NPS screen with the app store rating screen
                                findNavController().run {
                                    // The pop is inclusive, so the NPS destination itself is
                                    // removed. Back from the rating screen then does not return to
                                    // NPS.
                                    popBackStack(R.id.redesignedNpsFragment, true)

                                    navigate(
                                        NpsLegacyDirections.actionAppStoreRating()
                                    )
                                }
                            }

                            is SubmissionResult.Failure -> {
                                // The error alert, if any, is shown before the activity finishes.
                                showSubmitError(submitResult)
                                closeScreen()
                            }

                            SubmissionResult.TipRequired -> {
                                // The tip screen is a separate activity, launched before this one
                                // is finished.
                                mainNavigator.openEndRideTipActivity(
                                    caller = requireActivity(),
                                    rideId = RideId(rideArgs.rideId)
                                )

                                closeScreen()
                            }

                            is SubmissionResult.TipSubmitted -> {
                                handleTipPaid(submitResult)

                                closeScreen()
                            }
                        }
                    }
                )
            }
        }
    }

    private fun showSubmitError(result: SubmissionResult.Failure) {
        // A failure without a message shows no alert, and the screen is still closed.
        if (result.errorMessage.isNotNull()) {
            alertDisplayer.showAlert(AlertData.Error(result.errorMessage))
        }
    }

    private fun closeScreen() {
        // Finishes the whole host activity, not just this fragment.
        requireActivity().finish()
    }

    private fun handleTipPaid(result: SubmissionResult.TipSubmitted) {
        val paymentTransaction = result.submittedTipResponse.paymentTransaction
        val transactionFullUrl = paymentTransaction?.fullUrl()

        // A payment URL takes priority and opens as a deep link. The success alert with the
        // formatted tip amount appears only when there is no URL. If both are null, nothing is
        // shown before the caller closes the screen.
        if (transactionFullUrl.isNotNull()) {
            deepLinkNavigator.navigate(transactionFullUrl)
        } else if (result.submittedTipResponse.tip.amount.isNotNull()) {
            AlertData
                .Success(
                    message = getString(
                        R.string.end_ride_tip_paid_format,
                        result.submittedTipResponse.tip.amount
                    ),
                )
                .let { alertDisplayer.showAlert(it) }
        }
    }

    private fun navigateToSafetyConfirmation() {
        // Resolved from Koin at call time rather than held as a field.
        val safetyNavigator by inject<DestinationNavigator>()

        safetyNavigator.showFragment(requireActivity(), FragmentDestination.Favorites)
    }
}
