package ir.dorravo.referrer.cafebazaar.communicators.broadcast

import android.content.Intent

/** An observer of [ClientReceiver]: gets every Bazaar referrer broadcast while registered. */
internal interface ClientReceiverCommunicator {
    fun onNewBroadcastReceived(intent: Intent?)
}
