/*
 * Produces a new Compose MutableState set to false on every call, so each caller gets its own
 * flag.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen.destination

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object FalseStateFactory : () -> MutableState<Boolean> {

    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
