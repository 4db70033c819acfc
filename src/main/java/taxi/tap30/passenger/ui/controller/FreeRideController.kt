/*
 * Inflates the free-ride referral button into the given parent and keeps its label in step with
 * FreeRideViewModel. Construction inflates and binds the layout, sets the click to open the
 * FreeRide deep link and log an analytics event, and starts observing the view model. When
 * referral data loads, its imageText becomes the button text and is kept in referralText. A
 * lifecycle observer drops the binding on ON_DESTROY.
 */
package taxi.tap30.passenger.ui.controller

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import analytics.AnalyticsEvents
import analytics.AnalyticsLogger
import ui.safeclick.setSafeOnClickListener
import freeride.FreeRideViewModel
import taxi.tap30.passenger.FragmentActivity
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDestinations
import viewbinding.ControllerFreeRideBinding

internal class FreeRideController(
    private val parent: ViewGroup,
    private val freeRideViewModel: FreeRideViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val activity: Activity,
) {
    private var _binding: ControllerFreeRideBinding? = null
    /**
     * Non-null accessor; it throws NullPointerException if used before bindViews runs or after
     * clearBinding has run.
     */
    private val binding: ControllerFreeRideBinding
        get() = _binding!!
    /**
     * Replaced by showReferralText each time referral data loads, so it holds the most recently
     * shown label.
     */
    var referralText: String? = null

    /**
     * Runs during construction, so the view is inflated and the observation starts as soon as the
     * controller is created.
     */
    init {
        inflateLayout(parent)
        lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                clearBinding()
            }
        })
    }

    private fun inflateLayout(container: ViewGroup) {
        val view = activity.layoutInflater.inflate(
            R.layout.controller_free_ride,
            container,
            true,
        )
        bindViews(view)
    }

    private fun bindViews(view: View) {
        _binding = ControllerFreeRideBinding.bind(view)
        referralText?.let { binding.gallaRoFreeRideButton.text = it }
        // Opens the deep link first and then logs the click event.
        binding.gallaRoFreeRideButton.setSafeOnClickListener {
            openDeepLinkPage()
            AnalyticsLogger.log(AnalyticsEvents.getInRidePassengerReferralBottomSheetClickedEvent())
        }
        freeRideViewModel.observe(lifecycleOwner) {
            // onLoad runs only for the loaded state, so loading or failed states leave the current
            // button text unchanged.
            it.referral.onLoad {
                showReferralText(imageText = it.imageText)
            }
        }
    }

    /**
     * A null imageText clears the button text and also overwrites any earlier referralText.
     */
    private fun showReferralText(imageText: String?) {
        binding.gallaRoFreeRideButton.text = imageText
        referralText = imageText
    }

    private fun openDeepLinkPage() {
        FragmentActivity.showFragment(
            activity,
            DeepLinkDestinations.FreeRide
        )
    }

    /**
     * After this, any access through binding throws, so no view work may run past ON_DESTROY.
     */
    private fun clearBinding() {
        _binding = null
    }
}
