/*
 * A ConnectException that only this module can construct; the cause is exposed through an
 * overriding property, not passed to the superclass.
 */
package app.network.error

import java.net.ConnectException

class ConnectFailure internal constructor(
    message: String,
    override val cause: Throwable? = null
) : ConnectException(message)
