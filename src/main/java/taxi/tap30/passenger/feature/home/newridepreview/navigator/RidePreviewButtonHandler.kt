package taxi.tap30.passenger.feature.home.newridepreview.navigator

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import app.ridepreviewscreen.RidePreviewNavigation
import ridepreview.RidePreviewStep

class RidePreviewButtonHandler(
    private val ridePreviewNavigation: RidePreviewNavigation,
    private val lifecycleOwner: LifecycleOwner
) {
    private var onClickListener: ((RidePreviewStep) -> Boolean)? = null

    init {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {

            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            fun onCreate() {
                ridePreviewNavigation.submitButtonClickedEvents().observe(lifecycleOwner) { event ->
                    lifecycleOwner.lifecycleScope.launchWhenStarted {
                        // Only react to real click events
                        if (event != null) {
                            // The step is read when the click is handled, not when it was emitted.
                            // The click is marked handled only if the listener returns true, so
                            // with no listener set nothing is consumed.
                            if (onClickListener?.invoke(ridePreviewNavigation.currentStep()) == true) {
                                ridePreviewNavigation.clickHandled()
                            }
                        }
                    }
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                // Clearing the listener on destroy releases whatever it captured and stops later
                // events from reaching it.
                onClickListener = null
            }
        })
    }

    fun setOnClickListener(clickListener: (RidePreviewStep) -> Boolean) {
        onClickListener = clickListener
    }
}
