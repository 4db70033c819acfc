package net.httpclientutils

import java.util.concurrent.CancellationException

/**
 * Returns the first cause that is not a CancellationException.
 */
internal fun Throwable.unwrapCancellationException(): Throwable {
    var exception: Throwable? = this
    while (exception is CancellationException) {
        // A cancellation that is its own cause would never end the chain
        if (exception == exception.cause) {
            return this
        }
        exception = exception.cause
    }
    // A cancellation chain that ends without a cause gives back the receiver.
    return exception ?: this
}
