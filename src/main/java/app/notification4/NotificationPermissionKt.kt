/*
 * Context helpers for getting the notification manager and checking whether notifications may be
 * posted.
 */
package app.notification4

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * The as? cast yields null instead of throwing when the lookup gives nothing or another type.
 */
val Context.notificationManager: NotificationManager?
    get() = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

fun Context.hasNotificationPermission(): Boolean {
    // POST_NOTIFICATIONS is a runtime permission only from API 33; below that, notifications count
    // as allowed.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        hasPermission(Manifest.permission.POST_NOTIFICATIONS)
    } else {
        true
    }
}

fun Context.hasPermission(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
