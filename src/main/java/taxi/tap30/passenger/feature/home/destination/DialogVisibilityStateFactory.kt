package taxi.tap30.passenger.feature.home.destination

import q0.MutableState
import q0.mutableStateOf

/**
 * Supplies a dialog visibility state that always starts hidden.
 */
object DialogVisibilityStateFactory : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
