/*
 * Coordinate pair passed to the repository's `updateLocation`.
 */
package user.location

data class UserLocationRequest(
    val latitude: Double,
    val longitude: Double,
)
