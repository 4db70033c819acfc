package app.network2

/**
 * The kind of failure a payment-settings fetch reports itself under; callers that name none use
 * OTHER.
 */
enum class ErrorType {
    OTHER
}
