package errors

/**
 * A ride preview failure that is worth retrying; the preview stays in loading instead of showing
 * the error.
 */
class RidePreviewRetryableError(
    override val message: String? = null,
    override val cause: Throwable? = null,
) : Exception(message, cause)
