/*
 * Lets callers use location services only after a single start step. start() builds a
 * CalbevanLocationComponent from the config, takes the presenter and provider from it, and then
 * starts the presenter. Every other method goes through runWhenStarted, so before start() each
 * request is logged and dropped rather than queued. Once started, location calls go to the
 * provider and denoise updates go to the presenter.
 */
package calbevan.location2

import app.config.ApplicationConfig
import app.config.toStartMode
import presentation.LocationPresenter as CalbevanLocationPresenter
import app.location4.CalbevanLocationComponent
import location2.LocationListener2
import app.clock2.CalbevanLocationLogger

class CalbevanLocationFacade {

    private lateinit var dependencyContainer: CalbevanLocationComponent
    private lateinit var calbevanLocationProvider: CalbevanLocationProvider
    private lateinit var calbevanLocationPresenter: CalbevanLocationPresenter
    /**
     * Checked by runWhenStarted and start(); it never goes back to false, so the facade can be
     * started only once.
     */
    private var started = false

    // Runs the action only after start() has been called; otherwise logs the misuse.
    private fun runWhenStarted(function: () -> Unit) {
        if (started) {
            function()
        } else {
            CalbevanLocationLogger.calbevanLocationNotStartedYet()
        }
    }

    fun getLiveLocation(intervalMillis: Long, calbevanLocationListener: LocationListener2) {
        runWhenStarted {
            calbevanLocationProvider.getLiveLocation(intervalMillis, calbevanLocationListener)
        }
    }

    fun getLocation(timeoutMillis: Long, calbevanLocationListener: LocationListener2) {
        runWhenStarted {
            calbevanLocationProvider.getLocation(timeoutMillis, calbevanLocationListener)
        }
    }

    fun removeGetLocationListener(calbevanLocationListener: LocationListener2) {
        runWhenStarted {
            calbevanLocationProvider.removeGetLocationListener(calbevanLocationListener)
        }
    }

    fun removeLiveLocationListener(calbevanLocationListener: LocationListener2) {
        runWhenStarted {
            calbevanLocationProvider.removeLiveLocationListener(calbevanLocationListener)
        }
    }

    /**
     * Only the first call takes effect; a later call ignores its config and only logs.
     */
    fun start(calbevanLocationConfig: ApplicationConfig) {
        if (!started) {
            started = true
            dependencyContainer = CalbevanLocationComponent(calbevanLocationConfig)
            calbevanLocationPresenter = dependencyContainer.calbevanLocationPresenter
            calbevanLocationProvider = dependencyContainer.calbevanLocationProvider
            // The presenter's start mode comes from the same config that built the component.
            calbevanLocationPresenter.start(calbevanLocationConfig.toStartMode())
        } else {
            CalbevanLocationLogger.calbevanLocationStartedPreviously()
        }
    }

    /**
     * Called before start(), the new method is discarded, so it must be set again after starting.
     */
    fun updateDenoiseMethod(denoiseMethod: String) {
        runWhenStarted {
            calbevanLocationPresenter.updateDenoiseMethod(denoiseMethod)
        }
    }
}
