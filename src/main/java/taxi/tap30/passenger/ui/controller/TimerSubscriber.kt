/*
 * When invoked, schedules one 500 ms timer observed on the main thread. Its tick pushes the
 * destination controller through TimerConsumer, and errors are swallowed by ErrorConsumer. The
 * subscription is registered with the home controller.
 */
package taxi.tap30.passenger.ui.controller

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class TimerSubscriber(val controller: HomeController, val destinationController: DestinationSuggestionController) : () -> Unit {
    override fun invoke() {
        controller.addSubscription(
            Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        TimerConsumer(this),
                        ErrorConsumer
                )
        )
    }
}
