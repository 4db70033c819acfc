/*
 * Wraps Context.checkCallingOrSelfPermission for the permission names exposed here, offering
 * single-permission, all-of and run-if-granted forms.
 */
package ir.dorravo.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

object PermissionChecker {
    val ACCESS_NETWORK_STATE: String = Manifest.permission.ACCESS_NETWORK_STATE

    val READ_PHONE_STATE: String = Manifest.permission.READ_PHONE_STATE

    val ACCESS_COARSE_LOCATION: String = Manifest.permission.ACCESS_COARSE_LOCATION

    val ACCESS_FINE_LOCATION: String = Manifest.permission.ACCESS_FINE_LOCATION

    val ACCESS_WIFI_STATE: String = Manifest.permission.ACCESS_WIFI_STATE

    fun hasPermission(context: Context, permission: String): Boolean {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Checks every permission without stopping early; returns false if any is denied and true for
     * an empty list.
     */
    fun hasPermissions(context: Context, vararg permissions: String): Boolean {
        var result = true
        for (permission in permissions)
            if (!hasPermission(context, permission))
                result = false
        return result
    }

    inline fun ifHasPermission(context: Context, permission: String, toDo: () -> Unit) =
        if (hasPermission(context, permission))
            toDo()
        else
    {}
}
