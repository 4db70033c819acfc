package taxi.tap30.passenger.ui.controller.ride

/**
 * Provider that always returns false.
 */
internal class BooleanFalseProvider : Function0<Boolean> {
    /**
     * Holds no state, so creating a new one costs nothing.
     */
    override fun invoke(): Boolean = false
}
