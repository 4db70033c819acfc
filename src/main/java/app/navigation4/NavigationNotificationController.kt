/*
 * Connects navigation notifications to the Android platform. It checks and requests the
 * notification permission, detects whether the navigation service is running, and starts the
 * notification. Starting is gated by canStartNotification, which callers must first set to true
 * through updateCanStartNotification; until then startNavigationNotification does nothing. The
 * start path picks a mechanism by OS version, and any exception it throws is swallowed.
 */
package app.navigation4

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.bridge.NotificationController
import app.bellaza.platform.app.NavigationNotificationWorker
import app.bellaza.presentation.service.NavigationService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class NavigationNotificationController(
    private val activity: Activity
) : NotificationController {

    private val canStartNotification: MutableStateFlow<Boolean> = MutableStateFlow(false)

    companion object {
        // This request code goes to requestPermissions, and the result reaches the activity's
        // permission callback with the same value.
        const val NOTIFICATION_PERMISSION_REQUEST_CODE = 100
    }


    fun isNotificationPermissionGranted(): Boolean {
        // Below Android 13, notifications need no runtime permission, so they count as granted.
        return if (isAndroid13OrLater()) {
            isPermissionGranted()
        } else {
            true
        }
    }

    @RequiresApi(33)
    fun isPermissionGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun isAndroid13OrLater(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    }

    @RequiresApi(33)
    fun requestNotificationPermission() {
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            NOTIFICATION_PERMISSION_REQUEST_CODE
        )
    }

    override fun isNotificationActive(): Boolean {
        val activityManager =
            activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Integer.MAX_VALUE asks for every running service, so the scan is not cut short.
        val runningServices = activityManager.getRunningServices(Integer.MAX_VALUE)
        for (service in runningServices) {
            if (NavigationService::class.java.name == service.service.className){
                return true
            }
        }
        return false
    }

    @RequiresApi(33)
    override fun requestPermission(){
        // On versions before 13 the check returns true, so no request is made.
        if (!isNotificationPermissionGranted()){
            requestNotificationPermission()
        }
    }

    override fun startNavigationNotification() {
        if (canStartNotification.value){
            // runCatching discards any failure from the start, so the caller gets neither an error
            // nor a result.
            runCatching{
                val serviceIntent = Intent(activity, NavigationService::class.java)
                // From Android 12 on, the notification is started through a worker
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                    val workRequest = OneTimeWorkRequestBuilder<NavigationNotificationWorker>().build()

                    WorkManager.getInstance(activity.applicationContext).enqueue(workRequest)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    activity.startForegroundService(serviceIntent)
                } else {
                    activity.startService(serviceIntent)
                }
            }
        }

    }

    override fun updateCanStartNotification(canStart: Boolean) {
        canStartNotification.update { canStart }
    }
}
