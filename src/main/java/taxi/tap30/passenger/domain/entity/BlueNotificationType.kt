package taxi.tap30.passenger.domain.entity

/**
 * Kind of the blue banner shown during a ride: show-up, waiting, forward dispatch, or where a shared ride's driver is heading.
 */
enum class BlueNotificationType {
    ShowUp,
    DriverWaiting,
    ForwardDispatch,
    DriverToUserOrigin,
    DriverToPassengerOrigin,
    DriverToUserDestination,
    DriverToPassengerDestination
}
