/*
 * Hosts the redesigned NPS flow in a Compose view and turns each submission result into
 * navigation, an alert or closing the host activity. The ride id comes from the fragment's
 * navigation arguments and is passed into RedesignedNpsNavGraph, whose callbacks run the methods
 * below. Injected navigators and the alert handler carry out every side effect. A back press
 * leaves for the super app instead of popping this screen.
 */
package taxi.tap30.passenger.feature.ride.nps.redesignednpsscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController

import alert.AlertHandler

import alertmessage.AlertMessage

import extensions.isNotNull

import taxi.tap30.passenger.feature.home.ride.request.DeepLinkNavigator
import navigator.MainNavigator
import navigator.UrlNavigator

import org.koin.android.ext.android.inject

import redesignednps.RedesignedNpsFragmentArgs
import redesignednps.RedesignedNpsNavGraph

import resources.R

import submission.NpsSubmissionResult

import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDestination
import taxi.tap30.passenger.feature.ride.nps.NpsScreenDirections

import theme.PassengerNewTheme

class RedesignedNpsFragment : LayoutlessBaseFragment() {
    /**
     * Holds the fragment's navigation arguments, parsed lazily on first access; that access throws
     * if the fragment has no arguments bundle.
     */
    val viewModel: RedesignedNpsFragmentArgs by NavArgsLazy(RedesignedNpsFragmentArgs::class) {
        arguments ?: error("Fragment $this has null arguments")
    }
    val mainNavigator: MainNavigator by inject()
    val alertHandler: AlertHandler by inject()
    val paymentNavigator: UrlNavigator by inject()

    fun showSubmissionError(result: NpsSubmissionResult.Failure) {
        // With no message on the failure no alert is shown, though the caller still finishes the
        // activity.
        if (result.errorMessage.isNotNull()) {
            val alertInfo = AlertMessage.Error(result.errorMessage)
            alertHandler.showAlert(alertInfo)
        }
    }

    /**
     * Returning true consumes the back press, so the back stack is never popped here; the user is
     * sent to the super app instead.
     */
    override fun onBackPressed(): Boolean {
        val superAppNavigator: MainNavigator by inject()
        superAppNavigator.navigateToSuperApp(requireActivity())
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            PassengerNewTheme {
                RedesignedNpsNavGraph(
                    rideId = viewModel.rideId,
                    navigateToSafetyFeature = ::navigateToSafetyConfirmation,
                    onClickTermsAndCondition = { finishActivity() },
                    onSubmissionResult = {
                        when (it) {
                            is NpsSubmissionResult.TipSubmitted -> {
                                // After a submitted tip the activity is closed whether a payment
                                // link was opened or a success alert shown.
                                handleTipSubmitted(it)
                                finishActivity()
                            }

                            is NpsSubmissionResult.Failure -> {
                                showSubmissionError(it)
                                finishActivity()
                            }

                            NpsSubmissionResult.TipRequested,
                            -> {
                                // Opens the end-ride tip activity for the same ride, wrapping the
                                // raw id from the arguments in RideId.
                                mainNavigator
                                    .openEndRideTipActivity(requireActivity(), RideId(viewModel.rideId))
                                finishActivity()
                            }

                            NpsSubmissionResult.AppStoreRating,
                            -> {
                                // Replaces this screen with the app store rating screen.
                                findNavController().apply {
                                    // The true flag pops this fragment itself as well, so going
                                    // back from the rating screen does not return to NPS.
                                    popBackStack(R.id.redesignedNpsFragment, true)
                                    navigate(NpsScreenDirections.actionAppStoreRating())
                                }
                            }

                            else -> {}
                        }
                    },
                )
            }
        }
    }

    fun handleTipSubmitted(result: NpsSubmissionResult.TipSubmitted) {
        // A payment URL takes priority: when one exists the amount alert is skipped, and if there
        // is neither a URL nor an amount nothing happens.
        val deepLink = result.submittedTipResponse.paymentTransaction?.fullUrl()
        if (deepLink.isNotNull()) {
            paymentNavigator.navigate(deepLink)
        } else if (result.submittedTipResponse.tip.amount.isNotNull()) {
            val message =
                getString(R.string.end_ride_tip_paid_format, result.submittedTipResponse.tip.amount)
            alertHandler.showAlert(AlertMessage.Success(message))
        }
    }

    fun navigateToSafetyConfirmation() {
        // The navigator is injected only when this runs and opens the Safety destination.
        val deepLinkNavigator: DeepLinkNavigator by inject()
        deepLinkNavigator.showFragment(requireActivity(), DeepLinkDestination.Safety)
    }

    fun finishActivity() {
        // Finishing the host activity ends the whole flow, not just this fragment.
        requireActivity().finish()
    }
}
