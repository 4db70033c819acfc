package app.provider

import app.installation.AppVariant

/**
 * Tells whether another variant of the app is installed on the device.
 */
interface ApplicationProvider {
    fun isApplicationInstalled(applicationPackage: AppVariant): Boolean
}
