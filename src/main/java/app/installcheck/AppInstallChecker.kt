/*
 * Reports whether the Android package mapped from an AppVariant is installed, by asking the
 * PackageManager for its package info and treating NameNotFoundException as not installed.
 */
package app.installcheck

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import appinfo.toAndroidApplicationPackage
import app.installation.AppVariant
import app.provider.ApplicationProvider

class AppInstallChecker(private val context: Context) : ApplicationProvider {

    override fun isApplicationInstalled(applicationPackage: AppVariant): Boolean {
        return try {
            val androidApplicationPackage = applicationPackage.toAndroidApplicationPackage()
            val packageName = androidApplicationPackage.packageName
            // From API 33 the flags are passed as a PackageInfoFlags object; older releases take a
            // plain int, so each branch uses the overload its release provides.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager
                    .getPackageInfo(
                        packageName,
                        PackageManager.PackageInfoFlags.of(0L)
                    )
            } else {
                context.packageManager.getPackageInfo(
                    packageName,
                    0
                )
            }
            // Reaching here means the lookup succeeded; the returned package info is discarded.
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
