/*
 * Reads the host app's manifest meta-data, version and SDK levels from PackageManager and
 * ApplicationInfo.
 */
package ir.dorravo.internal.utils.common

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.pm.PackageInfoCompat

class ApplicationInfoHelper(private val context: Context) {
    /**
     * Null when the package lookup fails or when the manifest declares no meta-data.
     */
    fun getManifestMetaData(): Bundle? = try {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    /**
     * Any lookup exception becomes null, so the version name and code come back null instead of
     * throwing.
     */
    private fun packageInfo() = try { context.packageManager.getPackageInfo(context.packageName, 0) } catch (e: Exception) { null }

    fun getApplicationVersion(): String? = packageInfo()?.versionName

    fun getApplicationVersionCode(): Long? = packageInfo()?.let { PackageInfoCompat.getLongVersionCode(it) }

    fun getApplicationTargetSDKVersion(): Int = context.applicationInfo.targetSdkVersion

    /**
     * ApplicationInfo.minSdkVersion exists only from API 24, so older devices get null.
     */
    fun getApplicationMinSDKVersion(): Int? =
        if (android.os.Build.VERSION.SDK_INT >= 24) context.applicationInfo.minSdkVersion else null
}
