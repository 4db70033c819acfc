/*
 * Shows one suggested destination over the map and asks the rider to accept or decline it within
 * an eight-second countdown. The suggestion is read from navigation arguments in onCreateView.
 * onViewCreated then fills the title, icon, pin and description, centres the camera on the
 * suggested place, and starts both a ring progress animation and a coroutine timeout. Accepting or
 * declining posts a DestinationSuggestionResult and pops the screen; otherwise the end of the
 * animation pops it. The animator field is shared by the start and cancel paths, and the pop-back
 * flag links the timeout to onResume.
 */
package taxi.tap30.passenger.feature.home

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

import mapcamera.CameraUpdate

import com.zalrerex.cartographer.LatLng

import riderequest.RideRequestStep

import taxi.tap30.passenger.extension.viewBound

import app.ui.view.getDrawableCompat

import favorite.mapFavoriteIconToPinResource
import favorite.mapFavoriteIconToResource

import smartlocation.toSmartLocation

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import taxi.tap30.passenger.feature.home.databinding.ScreenDestinationSuggestionNewBinding

import taxi.tap30.SmartLocation
import taxi.tap30.passenger.DestinationSuggestionResult
import taxi.tap30.passenger.domain.entity.toLatLng

internal class DestinationSuggestionScreen :
    OldAbstractRequestRideScreen(RideRequestStep.SelectDestination) {

    private val args by navArgs<DestinationSuggestionScreenArgs>()
    private val viewBinding by viewBound(ScreenDestinationSuggestionNewBinding::bind)
    /**
     * Set in onCreateView before the superclass call, so it is ready when onViewCreated and
     * onResume read it.
     */
    lateinit var smartLocation: SmartLocation
    /**
     * Set only by the timeout coroutine; onResume pops the screen when it is true, covering a
     * resume that happens after the countdown has run out.
     */
    private var shouldPopBackStack = false

    /**
     * Held so lifecycle callbacks and the timeout can stop the countdown; null before it starts
     * and after cancelProgressAnimation.
     */
    private var progressAnimator: ValueAnimator? = null

    override val layoutId get() = R.layout.screen_destination_suggestion_new

    override val mapTouchEnabled: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        smartLocation = args.smartLocation.toSmartLocation()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        cancelProgressAnimation()
        super.onDestroyView()
    }

    override fun onDestroy() {
        cancelProgressAnimation()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Repeated here because in onViewCreated the bottom card may not be laid out yet, so its
        // height can still be zero there.
        setPadding(0, 0, 0, viewBinding.destinationSuggestionBottomView.height)
        mapStateManager.applyOnMap {
            camera.animate(
                CameraUpdate.newLatLng(
                    LatLng(smartLocation.place.location.latitude, smartLocation.place.location.longitude),
                ),
                500,
            )
        }

        if (shouldPopBackStack) {
            findNavController().popBackStack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        homeViewModel.logDestinationSuggestionShown()
        viewBinding.destinationSuggestionTitleTextView.text = smartLocation.title

        viewBinding.destinationSuggestionIconImageView.setImageResource(smartLocation.iconId.mapFavoriteIconToResource())

        setPadding(0, 0, 0, viewBinding.destinationSuggestionBottomView.height)

        // Apply destination suggestion location.
        mapStateManager.applyOnMap {
            camera.animate(
                CameraUpdate.newLatLng(
                    LatLng(smartLocation.place.location.latitude, smartLocation.place.location.longitude),
                ),
                500,
            )
        }

        viewBinding.destinationSuggestionPin.setImageDrawable(
            requireContext().getDrawableCompat(smartLocation.iconId.mapFavoriteIconToPinResource()),
        )

        viewBinding.destinationSuggestionDescriptionTextView.text = requireContext().getString(
            R.string.destination_suggestion_description_new,
            smartLocation.title,
        )

        viewBinding.destinationSuggestionAcceptButton.setOnClickListener {
            onAcceptClick(it)
        }

        viewBinding.destinationSuggestionCancelButton.setOnClickListener {
            onDeclineClick(it)
        }

        startProgressAnimation()
        startTimeoutHandleForBackStackPop()
    }

    private fun onAcceptClick(view: View) {
        homeViewModel.selectDestinationSuggestion(
            LatLng(smartLocation.place.location.latitude, smartLocation.place.location.longitude),
        )
        homeViewModel.logDestinationSuggestionAccept()
        // Reports the suggested place with true, while decline reports the user's own destination
        // from the arguments with false, so the caller receives a location either way.
        setResult(
            Unit,
            DestinationSuggestionResult(
                smartLocation.place.location.toLatLng(),
                true
            ),
        )
        findNavController().popBackStack()
    }

    private fun onDeclineClick(view: View) {
        homeViewModel.rejectDestinationSuggestion(
            LatLng(smartLocation.place.location.latitude, smartLocation.place.location.longitude),
        )
        homeViewModel.logDestinationSuggestionDecline()
        setResult(
            Unit,
            DestinationSuggestionResult(
                args.userDestination.toLatLng(),
                false
            ),
        )
        findNavController().popBackStack()
    }

    private fun startProgressAnimation() {
        // Counts from 0 to 10000 linearly over 8000 ms; onProgressUpdate inverts the value so the
        // ring empties. For example, at 2000 ms the value is 2500 and the ring shows 7500.
        val progressAnimator = ValueAnimator.ofInt(0, 10000)
        progressAnimator.duration = 8000L
        progressAnimator.interpolator = LinearInterpolator()
        progressAnimator.addUpdateListener { va: ValueAnimator -> onProgressUpdate(va) }
        // Only a normal end pops the screen; a cancel just detaches the listener.
        progressAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // Detaches itself before popping, so this listener cannot fire again for the same
                // animator.
                progressAnimator.removeListener(this)
                findNavController().popBackStack()
            }

            override fun onAnimationCancel(animation: Animator) {
                progressAnimator.removeListener(this)
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
        // The local val shadows the field; this line publishes it so cancelProgressAnimation can
        // reach it.
        this.progressAnimator = progressAnimator
        progressAnimator.start()
    }

    private fun onProgressUpdate(progressAnimator: ValueAnimator) {
        // Update callbacks can arrive after the fragment is detached; they are skipped then so the
        // view binding is not touched.
        if (!isAdded) {
            return
        }
        val progressAnimatorValue = progressAnimator.animatedValue as Int
        viewBinding.DestinationSuggestionCircularProgressbar.setProgress(10000 - progressAnimatorValue)
    }

    private fun cancelProgressAnimation() {
        progressAnimator?.let {
            // end() jumps to the final value and fires onAnimationEnd. Removing the listeners
            // first on a running animator keeps that callback from popping the back stack during
            // teardown or after the timeout.
            if (it.isRunning) {
                it.removeAllListeners()
            }
            it.end()
        }
        progressAnimator = null
    }

    private fun startTimeoutHandleForBackStackPop() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Waits 100 ms past the 8000 ms animation. The job runs in the view lifecycle scope,
            // so it stops when the view is destroyed.
            delay(8_100)
            cancelProgressAnimation()
            shouldPopBackStack = true
        }
    }
}
