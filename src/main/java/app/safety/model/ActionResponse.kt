/*
 * Pairs an optional title with an optional deep link; either may be null.
 */
package app.safety.model

data class ActionResponse(val title: String?, val deepLink: String?)
