/*
 * Reports whether the device's audio mode is the telephony in-call mode; a VoIP mode does not
 * count, and any failure counts as not in a call.
 */
package app.device

import android.content.Context
import android.media.AudioManager

fun Context.isInCall(): Boolean {
    return try {
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.mode == AudioManager.MODE_IN_CALL
    } catch (ignore: Exception) {
        false
    }
}
