package ir.dorravo.utils.common

/** A request that got a response other than success; [code] is the HTTP status code. */
class NetworkFailureResponseException(val request: String?, val code: Int) :
    Exception(if (request == null) "Request failed with code $code" else "$request failed with code $code") {
    constructor(code: Int) : this(null, code)
}
