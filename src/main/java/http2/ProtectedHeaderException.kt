/*
 * An IllegalArgumentException whose message names header(s) that the engine controls.
 */
package http2

class ProtectedHeaderException(header: String) : IllegalArgumentException("Header(s) $header are controlled by the engine and cannot be set explicitly")
