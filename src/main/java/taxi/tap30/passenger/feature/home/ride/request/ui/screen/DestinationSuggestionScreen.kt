/*
 * Shows one suggested destination on the map and lets the user accept or decline it, or dismisses
 * it on its own after about eight seconds. The suggestion comes from the navigation arguments in
 * onCreateView. onViewCreated fills the views, centers the camera on the suggestion and starts two
 * timers: an 8000 ms progress animation whose natural end pops the back stack, and an 8100 ms
 * coroutine that stops the animation and sets timedOut. Accepting or declining reports to the home
 * view model, sets a DestinationSuggestionResult and pops the screen.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import args.DestinationSuggestionScreenArgs
import taxi.tap30.passenger.extension.viewBound
import com.zalrerex.cartographer.LatLng
import favorite.mapFavoriteIconToPinResource
import favorite.mapFavoriteIconToResource
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import location.toSmartLocation
import map.CameraUpdateFactory
import app.ui.view.getDrawableCompat
import screen.MapScreen
import taxi.tap30.SmartLocation
import taxi.tap30.passenger.DestinationSuggestionResult
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.feature.home.R
import taxi.tap30.passenger.feature.home.databinding.ScreenDestinationSuggestionNewBinding

class DestinationSuggestionScreen : AbstractRequestRideScreen(MapScreen.SelectDestination) {

    private val rideRequest: DestinationSuggestionScreenArgs by navArgs()

    private val viewBinding by viewBound { ScreenDestinationSuggestionNewBinding.bind(it) }

    private var animator: ValueAnimator? = null

    /**
     * Assigned in onCreateView, so onViewCreated, onResume and the click handlers can read it;
     * reading it before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var smartLocation: SmartLocation

    /**
     * Set only by the coroutine in startBackStackPopTimeout and checked in onResume, so returning
     * to this screen after the timeout pops it straight away.
     */
    private var timedOut = false

    override val layoutId: Int get() = R.layout.screen_destination_suggestion_new

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Converted before super.onCreateView, so the value is ready when onViewCreated runs.
        smartLocation = rideRequest.smartLocation.toSmartLocation()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Called from both onDestroyView and onDestroy; the second call finds animator null and
        // does nothing.
        cancelCountdown()
        super.onDestroyView()
    }

    override fun onDestroy() {
        cancelCountdown()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // The bottom padding equals the height of the bottom view, so the camera target is
        // centered in the part of the map that stays visible above it.
        setPadding(0, 0, 0, viewBinding.destinationSuggestionBottomView.height)

        mapStateManager.applyOnMap {
            camera.animate(
                CameraUpdateFactory.newLatLng(
                    LatLng(smartLocation.place.location.latitude, smartLocation.place.location.longitude)
                ),
                500
            )
        }

        if (timedOut) {
            findNavController().popBackStack()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        getHomeViewModel().logDestinationSuggestionShown()

        with(viewBinding) {
            destinationSuggestionTitleTextView.text = smartLocation.title
            destinationSuggestionIconImageView.setImageResource(
                smartLocation.iconId.mapFavoriteIconToResource()
            )
        }

        with(viewBinding) {
            setPadding(0, 0, 0, viewBinding.destinationSuggestionBottomView.height)
            mapStateManager.applyOnMap {
                camera.animate(
                    CameraUpdateFactory.newLatLng(
                        LatLng(smartLocation.place.location.latitude, smartLocation.place.location.longitude)
                    ),
                    500
                )
            }
            destinationSuggestionPin.setImageDrawable(getDrawableCompat(requireContext(), smartLocation.iconId.mapFavoriteIconToPinResource()))
            destinationSuggestionDescriptionTextView.text = requireContext().getString(R.string.destination_suggestion_description_new, smartLocation.title)
            destinationSuggestionAcceptButton.setOnClickListener {
                getHomeViewModel().selectDestinationSuggestion(
                    LatLng(smartLocation.place.location.latitude, smartLocation.place.location.longitude)
                )
                getHomeViewModel().logDestinationSuggestionAccept()
                // Accepting returns the suggested place with true. Declining, below, returns the
                // user's own destination from the arguments with false.
                setResult(Unit, DestinationSuggestionResult(smartLocation.place.location.toLatLng(), true))
                findNavController().popBackStack()
            }

            destinationSuggestionCancelButton.setOnClickListener {
                getHomeViewModel().rejectDestinationSuggestion(
                    LatLng(smartLocation.place.location.latitude, smartLocation.place.location.longitude)
                )
                getHomeViewModel().logDestinationSuggestionDecline()

                setResult(Unit, DestinationSuggestionResult(rideRequest.userDestination.toLatLng(), false))
                findNavController().popBackStack()
            }
        }

        startCountdown()
        startBackStackPopTimeout()
    }

    private fun startCountdown() {
        // Counts from 0 to 10000 linearly over 8000 ms, and the bar shows 10000 minus the value,
        // so it drains from full to empty. For example, at 2000 ms the value is 2500 and the bar
        // shows 7500.
        animator = ValueAnimator.ofInt(0, 10000).apply {
            duration = 8000
            interpolator = LinearInterpolator()
            addUpdateListener {
                // Update callbacks can still arrive after the fragment is detached, when its views
                // are gone.
                if (!isAdded) return@addUpdateListener

                val value = it.animatedValue as Int
                viewBinding.DestinationSuggestionCircularProgressbar.setProgress(10000 - value)
            }

            // Pops the screen only when the animation ends; the listener removes itself first, so
            // the pop runs once.
            addListener(PopBackOnEndListener(this, doOnEnd = { findNavController().popBackStack() }))

            start()
        }
    }

    private fun cancelCountdown() {
        animator?.let {
            // While the animation runs, its listeners are removed first, so end() below jumps to
            // the final value without popping the back stack.
            if (it.isRunning) {
                it.removeAllListeners()
            }

            it.end()
        }

        // Clearing the reference makes later calls to cancelCountdown do nothing.
        animator = null
    }

    private fun startBackStackPopTimeout() {
        // Tied to the view lifecycle, so the coroutine is cancelled if the view is destroyed
        // first. It fires 100 ms after the animation's 8000 ms duration.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(8100)
            cancelCountdown()
            timedOut = true
        }
    }

    override val mapTouchEnabled: Boolean get() = false

    /**
     * Detaches itself from the animator on cancel or on end, and calls doOnEnd only on end.
     */
    private class PopBackOnEndListener(
        private val animator: ValueAnimator,
        private val doOnEnd: () -> Unit
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) = Unit

        override fun onAnimationCancel(animation: Animator) {
            animator.removeListener(this@PopBackOnEndListener)
        }

        override fun onAnimationEnd(animation: Animator) {
            animator.removeListener(this@PopBackOnEndListener)
            doOnEnd()
        }

        override fun onAnimationRepeat(animation: Animator) = Unit
    }

    companion object
}
