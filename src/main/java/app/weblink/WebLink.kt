/*
 * A URL with a rotation flag that defaults to off.
 */
package app.weblink

data class WebLink(val url: String, val rotationEnabled: Boolean = false)
