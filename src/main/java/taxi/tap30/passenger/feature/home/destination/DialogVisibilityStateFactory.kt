/*
 * Creates a fresh MutableState<Boolean> set to false on every call, so the caller must keep the
 * result to reuse it.
 */
package taxi.tap30.passenger.feature.home.destination

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object DialogVisibilityStateFactory : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
