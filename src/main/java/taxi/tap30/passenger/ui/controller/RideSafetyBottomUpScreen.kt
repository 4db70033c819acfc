/*
 * Connects the safety screen's views to RideSafetyViewModel. Each action reads
 * viewModel.currentState at click time rather than a cached copy. The support, share and education
 * actions also close the screen afterwards through goBack. The SOS button is shown only after
 * sosData has loaded with enabled true.
 */
package taxi.tap30.passenger.ui.controller

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import analytics.AnalyticsEvents
import analytics.AnalyticsLogger
import ui.safeclick.setSafeOnClickListener
import map.state.Loaded
import org.koin.androidx.viewmodel.ext.android.viewModel
import ridesafety.RideSafetyViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.FragmentActivity
import taxi.tap30.passenger.R
import taxi.tap30.passenger.datastore.Profile
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.SosData
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDestinations
import viewbinding.ControllerRideSafetyBottomUpBinding

/**
 * Bottom-up screen with the ride safety actions:
 *
 * - Calling support
 * - Sharing the ride
 * - SOS
 *
 */
internal class RideSafetyBottomUpScreen : BaseFragment() {

    /**
     * Koin's viewModel delegate scopes this instance to the fragment, not to the activity.
     */
    private val viewModel by viewModel<RideSafetyViewModel>()

    override val layoutId: Int = R.layout.controller_ride_safety_bottom_up

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val views = ControllerRideSafetyBottomUpBinding.bind(view)

        views.viewRidesafetybottomupBackground.setSafeOnClickListener {
            onBackgroundClicked()
        }
        views.buttonRidesafetybottomupSupport.setSafeOnClickListener {
            callSupport()
        }
        views.viewRidesafetybottomupSharerideoverlay.setSafeOnClickListener {
            onShareRideClicked()
        }
        views.viewRidesafetybottomupEducationoverlay.setSafeOnClickListener {
            onEducationOverlayClicked()
        }
        views.buttonRidesafetybottomupSos.setSafeOnClickListener {
            onSosClicked()
        }
        observeState(views)
    }

    private fun observeState(views: ControllerRideSafetyBottomUpBinding) {
        // Visibility of the SOS button changes only once sosData has loaded; before that it keeps
        // the layout's default.
        subscribe(viewModel) { state ->

            state.sosData.onLoad { sosData ->
                views.buttonRidesafetybottomupSos.visibility = if (sosData.enabled) View.VISIBLE else View.GONE
            }
        }
    }

    private fun callSupport() {

        // If the call-center number is not loaded yet, onLoad skips the dial, so nothing happens
        // and the screen stays open.
        val viewState = viewModel.currentState
        viewState.callCenterPhoneNumber.onLoad { number ->
            dialPhone(number.value)
        }
    }

    private fun onBackgroundClicked() {
        goBack()
    }

    private fun onShareRideClicked() {
        openShareRide()
        goBack()
    }

    /**
     * Assumes ride, profile and sosData are all loaded. Any other state makes one of the casts
     * throw ClassCastException. SOS visibility checks only sosData, not ride or profile.
     */
    private fun onSosClicked() {
        viewModel.currentState.also { state ->
            val ride = (state.ride as Loaded<Ride>).data
            val profile = (state.profile as Loaded<Profile>).data
            val sosLoadable = state.sosData as Loaded<SosData>
            sendSos(ride, profile, sosLoadable.data.numbers)
        }
    }

    private fun onEducationOverlayClicked() {
        openSupportPage()
        goBack()
    }

    /**
     * Every closing path goes through here, so a change to how the screen closes needs to be made
     * only once.
     */
    private fun goBack() {
        pressBackOnActivity()
    }

    private fun dialPhone(number: String) {
        // ACTION_DIAL opens the dialer with the number filled in without placing the call, so no
        // call permission is needed.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
        // Throws ActivityNotFoundException if no app on the device handles ACTION_DIAL.
        startActivity(intent)
        goBack()
    }

    private fun openShareRide() {
        findNavController().navigate(RideSafetyBottomUpScreenDirections.openShareRide())
    }


    private fun openSupportPage() {
        // activity!! throws if the fragment is no longer attached when the overlay is tapped.
        FragmentActivity.showFragment(activity!!, DeepLinkDestinations.SafetyEducation)
    }

    private fun sendSos(ride: Ride, profile: Profile, numbers: List<String>) {
        AnalyticsLogger.log(AnalyticsEvents.getInRideRideSafetyButtonClickedEvent())
        TODO()
    }
}
