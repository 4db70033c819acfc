package app.analytics5

/**
 * The outcome of a traced operation, named after the gRPC codes; each status covers the range of
 * HTTP status codes that maps to it.
 */
enum class TraceStatus(private val minHttpStatusCode: Int, private val maxHttpStatusCode: Int) {
    OK(200, 299),
    CANCELLED(499, 499),
    INTERNAL_ERROR(500, 500),
    UNKNOWN(500, 500),
    UNKNOWN_ERROR(500, 500),
    INVALID_ARGUMENT(400, 400),
    DEADLINE_EXCEEDED(504, 504),
    NOT_FOUND(404, 404),
    ALREADY_EXISTS(409, 409),
    PERMISSION_DENIED(403, 403),
    RESOURCE_EXHAUSTED(429, 429),
    FAILED_PRECONDITION(400, 400),
    ABORTED(409, 409),
    OUT_OF_RANGE(400, 400),
    UNIMPLEMENTED(501, 501),
    UNAVAILABLE(503, 503),
    DATA_LOSS(500, 500),
    UNAUTHENTICATED(401, 401);

    private fun matches(httpStatusCode: Int): Boolean = httpStatusCode in minHttpStatusCode..maxHttpStatusCode

    companion object {
        /**
         * The first status whose range holds [httpStatusCode], else [defaultStatus].
         */
        @JvmStatic
        fun fromHttpStatusCode(httpStatusCode: Int, defaultStatus: TraceStatus): TraceStatus =
            entries.firstOrNull { it.matches(httpStatusCode) } ?: defaultStatus
    }
}
