/*
 * Rx error handler that discards every throwable it receives.
 */
package taxi.tap30.passenger.ui.controller

import io.reactivex.functions.Consumer

object ErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) = Unit
}
