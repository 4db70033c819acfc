package ride.preview2

/**
 * Being a data class, two instances with equal content and message compare equal.
 */
data class TorvaVexException(val torvaVexErrorContent: TorvaVexErrorContent , override val message: String?) : Exception(message)
