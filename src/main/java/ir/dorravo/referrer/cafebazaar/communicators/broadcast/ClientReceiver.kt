/*
 * Fans every received broadcast out to a process-wide observer list that lives in the companion
 * object.
 */
package ir.dorravo.referrer.cafebazaar.communicators.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Receives Cafe Bazaar's referrer broadcasts and hands each to the registered observers. */
internal class ClientReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // The list is copied under the lock and walked outside it, so an observer can remove
        // itself during its callback.
        synchronized(observers) { observers.toList() }.forEach { it.onNewBroadcastReceived(intent) }
    }

    companion object {
        /**
         * Static, so it outlives receiver instances; an observer stays registered until
         * removeObserver is called.
         */
        private val observers = mutableListOf<ClientReceiverCommunicator>()

        fun addObserver(observer: ClientReceiverCommunicator) = synchronized(observers) { observers.add(observer) }

        fun removeObserver(observer: ClientReceiverCommunicator) = synchronized(observers) { observers.remove(observer) }
    }
}
