/*
 * Plays a short double-pulse vibration if the device has a vibrator. It uses VibrationEffect on
 * API 26 and later, and the deprecated pattern call on older versions.
 */
package app.util4

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.core.content.ContextCompat

fun errorVibration(context: Context) {
    ContextCompat.getSystemService(context, Vibrator::class.java)?.let {
        if (it.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The pattern waits 0 ms, vibrates 100, pauses 50, vibrates 100 and pauses 50. A
                // repeat index of -1 plays it once.
                it.vibrate(
                    VibrationEffect.createWaveform(
                        longArrayOf(0, 100, 50, 100, 50),  // timing pattern in milliseconds
                        -1  // don't repeat
                    )
                )
            } else {
                @Suppress("DEPRECATION")
                it.vibrate(
                    longArrayOf(0, 100, 50, 100, 50),  // timing pattern in milliseconds
                    -1  // don't repeat
                )
            }
        }
    }
}
