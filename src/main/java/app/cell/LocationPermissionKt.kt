package app.cell

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import kotlinx.coroutines.delay

/**
 * suspend a coroutine until location permission is granted
 *
 * @param context context to check location permission
 */
suspend fun suspendUntilLocationPermissionGranted(context: Context) {
    // Before API 23 the condition is false at once, so this returns immediately; otherwise it
    // returns only once the permission is granted.
    while (
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
        context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) !=
        PackageManager.PERMISSION_GRANTED
    ) {
        // delay is cancellable, so cancelling the caller's coroutine is the only way out while
        // permission stays denied.
        delay(2_000)
    }
}
