/*
 * Base service that gathers Rx disposables in one CompositeDisposable, disposed in onDestroy, and
 * refuses binding by returning null; once disposed, the container disposes any disposable added
 * later.
 */
package taxi.tap30.passenger.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import io.reactivex.disposables.CompositeDisposable as b_2
import io.reactivex.disposables.Disposable as c_2

open class BaseRxService : Service() {
    private val subscriptions = b_2()

    override fun onDestroy() {
        super.onDestroy()
        subscriptions.dispose()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    fun addSubscription(subscription: c_2) {
        subscriptions.add(subscription)
    }

    fun removeSubscription(subscription: c_2) {
        subscriptions.remove(subscription)
    }
}
