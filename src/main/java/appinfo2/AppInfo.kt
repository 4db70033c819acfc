/*
 * Joins OS name, OS version and app version with pipes.
 */
package appinfo2

import app.installation.MobileOs

data class AppInfo(
    val osName: MobileOs,
    val osVersion: String,
    val appVersion: String,
) {
    override fun toString() = "$osName|$osVersion|$appVersion"
}
