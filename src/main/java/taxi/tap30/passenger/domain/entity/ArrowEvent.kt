/*
 * Event carrying one arrow state, either BURGER or BURGER_NOTIFICATION.
 */
package taxi.tap30.passenger.domain.entity

data class ArrowEvent(
    val state: ArrowState,
) {
    enum class ArrowState {
        BURGER,
        BURGER_NOTIFICATION,
    }
}
