/*
 * Creates a new DefaultPlatformComponent on each call, binding the stored application to the given
 * ApplicationInfo and exposing it only as LocationProviders.
 */
package app.config

import android.app.Application
import app.location4.LocationProviders

class PlatformComponentFactory(private val application: Application) {

    internal fun platformComponent(
        applicationInfo: ApplicationInfo
    ): LocationProviders {

        return DefaultPlatformComponent(
            application,
            applicationInfo
        )

    }
}
