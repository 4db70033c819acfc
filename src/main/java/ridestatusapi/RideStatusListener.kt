package ridestatusapi

/**
 * Listens to the ride status that RideStatusNotifier holds.
 */
interface RideStatusListener
