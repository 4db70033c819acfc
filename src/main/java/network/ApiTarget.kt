package network

/**
 * The client part a request is made for; sent as the X-Request-Source header, so its name is the
 * header value.
 */
enum class ApiTarget {
    SUPER_APP,
}
