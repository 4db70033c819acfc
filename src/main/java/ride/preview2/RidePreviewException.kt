package ride.preview2

/**
 * Being a data class, two instances with equal content and message compare equal.
 */
data class RidePreviewException(val ridePreviewErrorContent: RidePreviewErrorContent , override val message: String?) : Exception(message)
