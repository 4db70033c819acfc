package findingdriver.ui.model

/**
 * Reported when the finding screen is asked to act on a ride (e.g. cancel it) but holds none.
 */
object MissingRideError : IllegalStateException("No ride is being searched for")
