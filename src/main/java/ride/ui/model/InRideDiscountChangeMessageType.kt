package ride.ui.model

/** Which way the ride's discount changed after a destination edit. */
enum class InRideDiscountChangeMessageType { Activated, Deactivated }
