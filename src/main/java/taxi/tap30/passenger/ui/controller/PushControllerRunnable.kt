/*
 * Pushes the timer subscriber's destination suggestion controller onto its home controller,
 * passing a new DestinationSuggestionChangeHandler for both transition arguments.
 */
package taxi.tap30.passenger.ui.controller

import base.pushController
import taxi.tap30.passenger.ui.animation.transition.DestinationSuggestionChangeHandler

class PushControllerRunnable(val consumer: TimerConsumer) : Runnable {
    override fun run() {
        consumer.subscriber.controller.pushController(
                consumer.subscriber.destinationController,
                DestinationSuggestionChangeHandler(),
                DestinationSuggestionChangeHandler()
        )
    }
}
