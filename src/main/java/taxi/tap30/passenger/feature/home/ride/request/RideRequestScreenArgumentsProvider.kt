/*
 * Supplies the fragment's arguments Bundle when invoked, throwing IllegalStateException that names
 * the fragment when its arguments are null.
 */
package taxi.tap30.passenger.feature.home.ride.request

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class RideRequestScreenArgumentsProvider(
    private val fragment: Fragment
) :
    Lambda<Bundle>(0), Function0<Bundle> {
    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
