/*
 * Returns the Play services availability status code that GoogleApiAvailability reports for this
 * context.
 */
package app.splash

import android.content.Context
import android.content.pm.PackageManager
import usecase.SuspendRideUseCase
import com.google.android.gms.common.GoogleApiAvailability

class GooglePlayServicesChecker(private val context: Context) : SuspendRideUseCase<Unit, Int>() {

    override suspend fun coroutine(parameters: Unit): Int {
        val availability = GoogleApiAvailability.getInstance()

            // The package lookup's result is discarded and a missing package is ignored, so the
            // lookup never changes the returned code.
            return availability.isGooglePlayServicesAvailable(context).also {
                try {
                    context.packageManager?.getPackageInfo(GMS_NAME, 0)
                } catch (ignored: PackageManager.NameNotFoundException) {
                }
            }

    }

    companion object {

        private const val GMS_NAME = "com.google.android.gms"
    }

}
