/*
 * Shows one suggested destination on the map, with its title, icon and pin, and lets the user
 * accept or decline it. Either choice sends a DestinationSuggestionResult back through setResult
 * and then pops the back stack. The place comes from the navigation args and is converted in
 * onCreateView, before any view setup reads it. An 8-second animated countdown runs on a circular
 * progress bar, and the screen closes when it ends. A coroutine timeout backs up the countdown by
 * setting timedOut, which onResume checks.
 */
package taxi.tap30.passenger.feature.home.destinationsuggestion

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
import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import maps.CameraUpdateFactory
import suggestion.DestinationSuggestionViewModel
import taxi.tap30.SmartLocation
import taxi.tap30.passenger.DestinationSuggestionResult
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.AbstractRequestRideScreen
import taxi.tap30.passenger.feature.home.R
import taxi.tap30.passenger.feature.home.databinding.ScreenDestinationSuggestionNewBinding
import taxi.tap30.passenger.feature.home.map.HomeMapState
import taxi.tap30.passenger.feature.home.mapFavoriteIconToPinResource
import taxi.tap30.passenger.feature.home.mapFavoriteIconToResource
import taxi.tap30.passenger.feature.home.toSmartLocation
import app.ui.view.getDrawableCompat

class DestinationSuggestionScreen :
    AbstractRequestRideScreen(HomeMapState.HomeMapMode.SelectDestination) {

    override val layoutId: Int
        get() = R.layout.screen_destination_suggestion_new
    private val destinationViewModel by navArgs<DestinationSuggestionViewModel>()
    private val viewBinding by viewBound(ScreenDestinationSuggestionNewBinding::bind)
    private var animator: ValueAnimator? = null
    /**
     * Set only by the timeout coroutine and read in onResume, so a timeout that ends while the
     * screen is in the background still closes it.
     */
    private var timedOut = false

    /**
     * Assigned in onCreateView. Any earlier access throws UninitializedPropertyAccessException.
     */
    lateinit var smartLocation: SmartLocation

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must come before super.onCreateView, because onViewCreated, which runs after it, reads
        // smartLocation.
        smartLocation = destinationViewModel.smartLocation.toSmartLocation()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Called from both destroy callbacks. The first call sets animator to null, so the second
        // does nothing.
        cancelProgressAnimation()
        super.onDestroyView()
    }

    override fun onDestroy() {
        cancelProgressAnimation()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // This repeats the padding set in onViewCreated. There the bottom view may not be measured
        // yet, so its height can still be 0.
        setPadding(0, 0, 0, viewBinding.destinationSuggestionBottomView.height)
        mapState.applyOnMap {
            camera.move(
                CameraUpdateFactory.newLatLng(
                    LatLng(
                        smartLocation.place.location.latitude,
                        smartLocation.place.location.longitude
                    )
                )
            )
        }
        if (timedOut) {
            findNavController().popBackStack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        homeViewModel.logDestinationSuggestionShown()
        with(viewBinding) {
            destinationSuggestionTitleTextView.setText(smartLocation.title)
            destinationSuggestionIconImageView.setImageResource(smartLocation.iconId.mapFavoriteIconToResource())
            setPadding(0, 0, 0, destinationSuggestionBottomView.height)
            mapState.applyOnMap {
                camera.move(
                    CameraUpdateFactory.newLatLng(
                        LatLng(
                            smartLocation.place.location.latitude,
                            smartLocation.place.location.longitude
                        )
                    )
                )
            }

            destinationSuggestionPin.setImageDrawable(
                getDrawableCompat(
                    requireContext(),
                    smartLocation.iconId.mapFavoriteIconToPinResource()
                )
            )

            destinationSuggestionDescriptionTextView.setText(
                requireContext().getString(
                    R.string.destination_suggestion_description_new,
                    smartLocation.title
                )
            )
            destinationSuggestionAcceptButton.setOnClickListener {
                homeViewModel.selectDestinationSuggestion(
                    destination = LatLng(
                        smartLocation.place.location.latitude,
                        smartLocation.place.location.longitude
                    )
                )
                homeViewModel.logDestinationSuggestionAccept()
                setResult(
                    Unit,
                    result = DestinationSuggestionResult(
                        destination = smartLocation.place.location.toLatLng(),
                        acceptAction = true
                    )
                )
                findNavController().popBackStack()
            }
            destinationSuggestionCancelButton.setOnClickListener {
                homeViewModel.rejectDestinationSuggestion(
                    destination = LatLng(
                        smartLocation.place.location.latitude,
                        smartLocation.place.location.longitude
                    )
                )
                homeViewModel.logDestinationSuggestionDecline()

                setResult(
                    Unit,
                    result = DestinationSuggestionResult(
                        destination = destinationViewModel.userDestination.toLatLng(),
                        acceptAction = false
                    )
                )
                findNavController().popBackStack()
            }
        }

        startProgressAnimation()
        startBackStackPopTimeout()
    }

    private fun startProgressAnimation() {
        // Counts from 0 to 10000 linearly over 8000 ms, and the bar shows 10000 minus the value.
        // At 2000 ms the value is 2500, so the bar shows 7500 and shrinks to 0 at the end.
        animator = ValueAnimator.ofInt(0, 10000).apply {
            duration = 8000
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                if (!isAdded) return@addUpdateListener
                val progress = animation.animatedValue as Int
                viewBinding.DestinationSuggestionCircularProgressbar.setProgress(
                    10000 - progress
                )
            }
            addListener(DestinationAnimatorListener(this, this@DestinationSuggestionScreen))
        }
        animator?.start()
    }

    private fun cancelProgressAnimation() {
        animator?.run {
            // Removing the listeners first stops end() from triggering onAnimationEnd, which would
            // otherwise pop the back stack a second time.
            if (isRunning) removeAllListeners()
            end()
        }
        animator = null
    }

    // If the timeout passes while the screen is paused, the screen is closed on the next resume.
    private fun startBackStackPopTimeout() {
        // Scoped to the view lifecycle, so the delay is cancelled when the view is destroyed, for
        // example after the user accepts or declines.
        viewLifecycleOwner.lifecycleScope.launch {
            // 100 ms longer than the animation, so the animation's own end normally closes the
            // screen first. Cancelling here clears its listener before timedOut is set.
            delay(8100)
            cancelProgressAnimation()
            timedOut = true
        }
    }

    /**
     * Holds the screen and the animator so that it can remove itself and close the screen when the
     * countdown finishes.
     */
    class DestinationAnimatorListener(
        private val animator: ValueAnimator,
        private val screen: DestinationSuggestionScreen
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {
            animator.removeListener(this)
        }

        override fun onAnimationRepeat(animation: Animator) {}
        /**
         * A countdown that finishes on its own closes the screen without sending any result.
         */
        override fun onAnimationEnd(animation: Animator) {
            animator.removeListener(this)
            screen.findNavController().popBackStack()
        }
    }

    /**
     * The map is shown only as a preview here and ignores touches.
     */
    override fun getMapTouchEnabled(): Boolean = false

    companion object
}
