/*
 * Wraps an id string that defaults to a fresh random UUID for each instance.
 */
package ridepreview

import java.util.UUID

class RideDisplayId(val displayId: String = UUID.randomUUID().toString())
