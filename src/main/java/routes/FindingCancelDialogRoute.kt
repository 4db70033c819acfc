package routes

/**
 * Route of the cancel dialog shown while finding a driver; cancellationInfo is the encoded JSON of
 * the ride's cancellation info.
 */
data class FindingCancelDialogRoute(val cancellationInfo: String) {
    companion object
}
