package app.notification3

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import app.device.isInCall
import app.notification3.RideEventListener.DriverStatus as NotificationType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.data.featuretoggle.FeatureToggleExecutor

/**
 * Plays a sound and a short vibration for each ride notification type, reusing one MediaPlayer for
 * every call.
 */
class NotificationSoundPlayer(
    private val context: Context,
    private val vibrator: Vibrator,
    private val featureToggleUseCase: FeatureToggleExecutor
) : RideEventListener {

    private val volume = 0.7f // between 0 and 1
    /**
     * Created once with a default clip; each play resets it and swaps in the clip for the current
     * type.
     */
    private val mediaPlayer = MediaPlayer.create(context, R.raw.ride_start)

    @Synchronized
    override fun execute(type: NotificationType) {
        if (context.isInCall()) {
            // Do not interrupt active call
            return
        }

        // Driver-not-found and driver-canceled stay silent, with no vibration either, while the
        // toggle is off. The toggle value must be a Boolean or the cast throws.
        val rideFailedTypes = setOf(NotificationType.DriverNotFound, NotificationType.DriverCanceled)
        val isDriverCancellationSoundEnabled = featureToggleUseCase.execute(FeatureToggle.DriverCancellationSound).value as Boolean
        if (!isDriverCancellationSoundEnabled && type in rideFailedTypes) {
            return
        }

        // Exhaustive, so any new NotificationType needs a clip here.
        val resource = when (type) {
            NotificationType.DriverArrived -> R.raw.ride_end
            NotificationType.DriverAssigned -> R.raw.ride_start
            NotificationType.DriverNotFound -> R.raw.ride_fail
            NotificationType.DriverCanceled -> R.raw.ride_fail
        }

        CoroutineScope(Dispatchers.IO).launch {
            try {
                mediaPlayer.reset()
                mediaPlayer.setDataSource(context, Uri.parse("android.resource://${context.packageName}/$resource"))
                withContext(Dispatchers.Main) {
                    mediaPlayer.setVolume(volume, volume)
                    // prepareAsync returns at once. Playback starts only once prepared, and
                    // completion resets the player so the next call starts from the idle state.
                    mediaPlayer.setOnPreparedListener {
                        mediaPlayer.start()
                    }
                    mediaPlayer.setOnCompletionListener {
                        mediaPlayer.reset()
                    }
                    mediaPlayer.prepareAsync()
                }
            } catch (e: Exception) {
                // Playback failures are ignored
            }
        }
        // Vibration runs even when playback fails, and vibration errors never reach the caller.
        runCatching {
            // Wait 0 ms, vibrate 100 ms, pause 400 ms, vibrate 100 ms. Repeat -1 plays it once,
            // about 600 ms.
            vibrateAsync(longArrayOf(0, 100, 400, 100), -1)
        }
    }

    @SuppressLint("MissingPermission")
    private fun vibrateAsync(pattern: LongArray?, repeat: Int) {
        CoroutineScope(Dispatchers.Default).launch {
            if (vibrator.hasVibrator()) { // Vibrator availability checking
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(
                        VibrationEffect.createWaveform(
                            pattern,
                            repeat
                        )
                    ) // New vibrate method for API Level 26 or higher
                } else {
                    vibrator.vibrate(pattern, repeat) // Vibrate method for
                    // below API Level 26
                }
            }
        }
    }

    companion object
}
