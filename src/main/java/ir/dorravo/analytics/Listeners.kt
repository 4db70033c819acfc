/*
 * Callback interfaces, usable as lambdas, that report a changed session id, a changed session
 * number or a received user id.
 */
package ir.dorravo.analytics

fun interface SessionIdListener {
    fun onSessionIdChanged(sessionId: String)
}

fun interface SessionNumberListener {
    fun onSessionNumberChanged(sessionNumber: Int)
}

fun interface UserIdListener {
    fun onUserIdReceived(userId: String)
}
