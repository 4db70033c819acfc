/*
 * A SocketTimeoutException that only this module can construct; the cause is exposed through an
 * overriding property, not passed to the superclass.
 */
package app.network.error

import java.net.SocketTimeoutException

class TimeoutFailure internal constructor(
    message: String,
    override val cause: Throwable? = null
) : SocketTimeoutException(message)
