/*
 * Two singleton states telling whether ride polling is running or stopped.
 */
package taxi.tap30.passenger.domain.entity

sealed class RidePollingStatus {
    object NOT_POLLING : RidePollingStatus()
    object POLLING : RidePollingStatus()
}
