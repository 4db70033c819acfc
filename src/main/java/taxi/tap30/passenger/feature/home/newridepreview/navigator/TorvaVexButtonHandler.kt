package taxi.tap30.passenger.feature.home.newridepreview.navigator

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import app.obtelio.TorvaVexNavigation
import torvavex.TorvaVexStep

class TorvaVexButtonHandler(
    private val torvaVexNavigation: TorvaVexNavigation,
    private val lifecycleOwner: LifecycleOwner
) {
    private var onClickListener: ((TorvaVexStep) -> Boolean)? = null

    init {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {

            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            fun onCreate() {
                torvaVexNavigation.submitButtonClickedEvents().observe(lifecycleOwner) { event ->
                    lifecycleOwner.lifecycleScope.launchWhenStarted {
                        // Only react to real click events
                        if (event != null) {
                            // The step is read when the click is handled, not when it was emitted.
                            // The click is marked handled only if the listener returns true, so
                            // with no listener set nothing is consumed.
                            if (onClickListener?.invoke(torvaVexNavigation.currentStep()) == true) {
                                torvaVexNavigation.clickHandled()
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

    fun setOnClickListener(clickListener: (TorvaVexStep) -> Boolean) {
        onClickListener = clickListener
    }
}
