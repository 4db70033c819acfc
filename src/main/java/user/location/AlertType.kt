package user.location

/**
 * The user's city store as UserLocationUpdater sees it: each non-null location for the origin
 * suggestions is sent to it as a request holding only the coordinates.
 */
interface AlertType {
    suspend fun updateLocation(userLocationRequest: UserLocationRequest)
}
