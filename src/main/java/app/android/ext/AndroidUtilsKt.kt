/*
 * Wraps Android system services in Context and Activity extensions for keyboard hiding, dialing,
 * permission and provider checks, status bar color, package lookup, accessibility state and
 * vibration. Each function fetches its service on every call and keeps no state, so they can be
 * called in any order. The vibration helpers choose between older and newer platform APIs by SDK
 * level.
 */
package app.android.ext

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import android.view.Window
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.datetime.format.startActivityIfExists

fun Activity.hideKeyboard() {
    // Any failure, such as a missing service, is swallowed, so the call then does nothing.
    runCatching {
        val inputMethodManager: InputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Falls back to a detached view when nothing has focus
        inputMethodManager.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
    }
}

fun Context.callSupport(phoneNumber: String) {
    // ACTION_DIAL only opens the dialer with the number filled in; no call is placed.
    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
    startActivityIfExists(intent)
}

fun Context.permissionsGranted(vararg permissions: String): Boolean {
    // Returns false at the first permission not granted; with no permissions passed the loop never
    // runs and the result is true.
    for (permission in permissions) if (ContextCompat.checkSelfPermission(this,
            permission) != PackageManager.PERMISSION_GRANTED) return false
    return true
}

fun Context.isGPSEnabled(requireNetwork: Boolean): Boolean {
    // A missing location service counts as disabled instead of throwing.
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false

    val gpsEnabled: Boolean =
        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    val networkEnabled: Boolean =
        locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

    // GPS must be on in every case; the network provider matters only when requireNetwork is true,
    // e.g. GPS on and network off gives true for false and false for true.
    return if (gpsEnabled) {
        if (requireNetwork) {
            networkEnabled
        } else {
            true
        }
    } else {
        false
    }
}

/**
 * Failures, such as an unknown color resource, come back as a failed Result instead of being
 * thrown.
 */
fun Activity.setStatusBarColor(@ColorRes color: Int): Result<Unit> =
    kotlin.runCatching {
        val w: Window = window
        w.statusBarColor = ContextCompat.getColor(this, color)
    }

fun Context.isAppAvailable(appName: String): Boolean {
    val pm = packageManager
    var appInstalled: Boolean
    appInstalled = try {
        // The returned info is discarded; only whether the package-name lookup throws
        // NameNotFoundException decides the answer.
        pm.getPackageInfo(appName, PackageManager.GET_ACTIVITIES)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    return appInstalled
}

fun Context.isAccessibilityEnabled(): Boolean {
    val manager = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    // Accessibility on without touch exploration still yields false.
    return manager.isEnabled && manager.isTouchExplorationEnabled
}

@SuppressLint("MissingPermission")
fun Context.triggerHapticFeedback(durationMillis: Long) {
    // From API 31 the vibrator comes from VibratorManager; older levels use the deprecated direct
    // service.
    val vibrator: Vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val vibratorManager = getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        vibratorManager.defaultVibrator
    } else {
        @Suppress("DEPRECATION")
        getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(VibrationEffect.createOneShot(durationMillis, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        @Suppress("DEPRECATION")
        vibrator.vibrate(durationMillis)
    }
}

@SuppressLint("NewApi", "MissingPermission")
fun Context.vibrateByPattern(pattern: LongArray, startDelay: Int = -1) {
    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    if (vibrator.hasVibrator()) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // startDelay is passed as the repeat index, where -1 plays the pattern once and any
            // other value loops from that index.
            vibrator.vibrate(VibrationEffect.createWaveform(pattern, startDelay))
        } else {
            vibrator.vibrate(pattern, startDelay)
        }
    }

}

@SuppressLint("NewApi", "MissingPermission")
fun Context.vibrate(duration: Long = 400) {
    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    if (vibrator.hasVibrator()) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(duration)
        }
    }

}
