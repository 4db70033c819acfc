/*
 * Reports whether any running service's class name matches the given class's name.
 */
package app.extensions

import android.app.ActivityManager
import android.content.Context

fun Context.isServiceRunning(clazz: Class<*>): Boolean {

    val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    // Int.MAX_VALUE puts no cap on how many running services are checked.
    for (service in manager.getRunningServices(Int.MAX_VALUE)) {
        if (clazz.name == service.service.className)
            return true
    }

    return false
}
