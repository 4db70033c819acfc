/*
 * An exception whose message reports the given Content-Type value as badly formatted.
 */
package http2

class BadContentTypeException(value: String) : Exception("Bad Content-Type format: $value")
