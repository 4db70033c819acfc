/*
 * Converts an installation app variant into its matching AppPackage.
 */
package appinfo

import app.installation.AppVariant

fun AppVariant.toAndroidApplicationPackage(): AppPackage {
    return when (this) {
        AppVariant.SOLLAFEN_PASSENGER -> AppPackage.Passenger
    }
}
