/*
 * Boolean supplier that returns false on every call and keeps no state.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import kotlin.jvm.functions.Function0

internal object ReturnFalseSupplier : Function0<Boolean> {
    override fun invoke(): Boolean {
        return false
    }
}
