/*
 * On each timer tick, posts a PushControllerRunnable to the activity's UI thread; a null activity
 * throws.
 */
package taxi.tap30.passenger.ui.controller

import io.reactivex.functions.Consumer

class TimerConsumer(val subscriber: TimerSubscriber) : Consumer<Long> {
    override fun accept(l: Long) {
        subscriber.controller.activity!!.runOnUiThread(
                PushControllerRunnable(this)
        )
    }
}
