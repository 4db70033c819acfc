/*
 * Starts or stops PassengerBackgroundService to match a ride's status. schedule ignores rides with
 * an empty id, then runs updateServiceState either at once or, from Android S on, through
 * appStateRepository.runOnScheduleOnForeground. updateServiceState starts the service only for an
 * active ride when it is not already running, and stops it otherwise. cancel stops it regardless
 * of any ride.
 */
package app.ride.service2

import android.content.Context
import android.content.Intent
import android.os.Build
import app.extensions.isServiceRunning
import app.ride.schedule.RideScheduler
import app.visibility.AppStateRepository
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.service.PassengerBackgroundService

class RideServiceScheduler(
    private val context: Context,
    private val appStateRepository: AppStateRepository,
) : RideScheduler {
    override fun schedule(bundle: Ride) {
        if (bundle.id.id.isNotEmpty()) {
            val updateService = { updateServiceState(bundle) }
            // From S on, the update is handed to the repository as a lambda instead of being run
            // directly; below S it runs at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                appStateRepository.runOnScheduleOnForeground(updateService)
            } else {
                updateService.invoke()
            }
        }
    }

    /**
     * Update service state based on ride status
     */
    private fun updateServiceState(ride: Ride) {
        val serviceIntent = Intent(context, PassengerBackgroundService::class.java)
        if (isRideActive(ride.status)) {
            if (!context.isServiceRunning(PassengerBackgroundService::class.java)) {
                // startForegroundService exists only from API 26 (O), so older versions fall back
                // to startService.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    context.startService(serviceIntent)
                } else {
                    context.startForegroundService(serviceIntent)
                }
            }
        } else {
            context.stopService(serviceIntent)
        }
    }

    /**
     * Checks if ride is in active state
     */
    private fun isRideActive(status: RideStatus): Boolean =
        when (status) {
            // Only finished, canceled and driver-not-found rides stop the service; every other
            // status keeps it running.
            RideStatus.FINISHED,
            RideStatus.CANCELED,
            RideStatus.DRIVER_NOT_FOUND,
            -> false
            else -> true
        }

    override fun cancel() {
        try {
            val serviceIntent = Intent(context, PassengerBackgroundService::class.java)
            context.stopService(serviceIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
