package navigation2

/** Arguments of the ride history screen: the ride to open, if any, and whether to focus the support shortcuts. */
data class RideHistoryArgs(
    val rideId: String?,
    val shouldFocusOnSupportShortcuts: Boolean,
) {
    companion object
}
