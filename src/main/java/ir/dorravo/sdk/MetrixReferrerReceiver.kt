/*
 * Handles the install-referrer broadcast by writing a Google Play entry into the referrer store.
 * Storage and store are built afresh on each call, and only isGiven, source and referrer are set,
 * leaving both times null.
 */
package ir.dorravo.sdk

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import ir.dorravo.internal.MetrixMoshi_Provider
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.referrer.DeviceStoreSourceType
import ir.dorravo.referrer.ReferrerData
import ir.dorravo.referrer.ReferrerStore

/** Stores the Google Play referrer that the install-referrer broadcast carries in its "referrer" extra. */
class MetrixReferrerReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A broadcast without the extra returns early and leaves any stored entry unchanged.
        val referrer = intent.getStringExtra("referrer") ?: return
        val source = DeviceStoreSourceType.GOOGLE_PLAY
        // The application context is used because the receiver's own context is valid only during
        // onReceive.
        ReferrerStore(MetrixStorage(context.applicationContext, MetrixMoshi_Provider.get()))
            .updateReferrerData(source, ReferrerData(isGiven = true, source = source.name, referrer = referrer))
    }
}
