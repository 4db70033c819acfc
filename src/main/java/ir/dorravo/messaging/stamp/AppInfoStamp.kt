/*
 * Builds the one-time "app" stamp by fetching the core component and reading version, package,
 * install and update times, installer and engine flavor into a map. The core component must
 * already be registered, or collection throws MetrixException. Every key read from
 * getApplicationDetails becomes null when those details are null.
 */
package ir.dorravo.messaging.stamp

import ir.dorravo.di.CoreComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals
import ir.dorravo.internal.messaging.stamp.MapStamp

internal object AppInfoStamp : MapStamp.OneTime() {
    override val name: String = "app"

    override fun collectStampData(): Map<String, Any?> {
        val coreComponent = MetrixInternals.getComponent(CoreComponent::class.java)
            ?: throw MetrixException("Error trying to retrieve core component in stamp data provider")
        val appInfo = coreComponent.applicationInfoHelper()
        val details = appInfo.getApplicationDetails()

        // sdkVersion is a fixed literal written into every stamp, not a value read from the device
        // or app.
        return mapOf(
            "versionCode" to appInfo.getApplicationVersionCode(),
            "versionName" to details?.appVersion,
            "packageName" to details?.packageName,
            "sdkVersion" to "2.7.0",
            "fit" to details?.installationTime,
            "lut" to details?.lastUpdateTime,
            "engineName" to coreComponent.engineRegistry().getEngineFlavor(),
            "installer" to details?.installer
        )
    }
}
