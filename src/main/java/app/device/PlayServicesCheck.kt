/*
 * Decides whether the Google Play services package is usable: it must be installed, and its
 * version code must not be one of a few listed values.
 */
package app.device

import android.content.Context
import android.content.pm.PackageManager

class PlayServicesCheck {
    fun isAvailable(context: Context): Boolean {
        try {
            val info = context.packageManager.getPackageInfo("com.google.android.gms", 0)
                ?: return false
            return !listOf(3, 9, 1).contains(info.versionCode)
        } catch (ignore: PackageManager.NameNotFoundException) {
            return false
        }

    }
}
