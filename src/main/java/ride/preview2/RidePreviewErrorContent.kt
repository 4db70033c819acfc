package ride.preview2

/**
 * What the ride preview shows for a failed preview request. serverErrorCode is the code in the
 * server's error body that selects the content; the general content has none and is the fallback
 * for any error that carries no known code.
 */
enum class RidePreviewErrorContent(val serverErrorCode: String?) {
    GeneralErrorContent(serverErrorCode = null),
}
