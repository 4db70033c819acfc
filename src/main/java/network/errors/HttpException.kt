/*
 * Exception holding an HTTP status code and response body; its message stays null.
 */
package network.errors

class HttpException(val code: Int, val body: String) : Exception()
