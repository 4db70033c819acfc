/*
 * Opens the phone dialer prefilled with the support number from string resources; ACTION_DIAL only
 * fills in the number and never places the call.
 */
package app.support

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.datetime.format.startActivityIfExists
import taxi.tap30.passenger.feature.splash.R

fun Context.callSupport() {
    val callIntent =
        Intent(
            Intent.ACTION_DIAL,
            Uri.parse("tel:${this.getString(R.string.OBP_phone_number)}"),
        )
    startActivityIfExists(callIntent)
}
