/*
 * Supplies a fragment's arguments Bundle on demand, and throws IllegalStateException when the
 * fragment was given no arguments.
 */
package taxi.tap30.passenger.feature.auth.ui

import android.os.Bundle

import androidx.fragment.app.Fragment

class ConfirmationCodeArgumentsGetter(
    private val fragment: Fragment,
) : () ->
        Bundle {
    override fun invoke(): Bundle =
        fragment.arguments
            ?: throw IllegalStateException(
                "Fragment $fragment has null arguments",
            )
}
