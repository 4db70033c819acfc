/*
 * Asks the Bazaar app for an install referrer by broadcasting a request intent at construction,
 * then waits for the reply to arrive through handleResponse, which stores the response bundle.
 * onConnected fires exactly once: when the reply arrives, or after five seconds if no bundle has
 * been stored. consumeInstallTime broadcasts a separate intent carrying the install time in
 * milliseconds.
 */
package ir.dorravo.referrer.bazaar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import ir.dorravo.internal.cpuExecutor
import ir.dorravo.referrer.store.cafebazaar.BazaarReferrer
import ir.dorravo.utils.common.Time
import ir.dorravo.utils.common.seconds

internal class BazaarReferrerClient(
    private val context: Context,
    private val onConnected: () -> Unit
) : BazaarReferrer, ReferrerConnection {

    /**
     * Written by handleResponse and read by the timeout task and getReferrerBundle on other
     * threads; null means no reply has arrived yet.
     */
    @Volatile
    private var referrerBundle: Bundle? = null

    private var connected = false

    override fun getReferrerBundle(): Bundle? {
        return referrerBundle
    }

    init {
        createBaseIntent().apply {
            action = "com.farsitel.bazaar.referrer.get"
            sendBroadcast(this)
        }
        // Gives up waiting for the referrer response after five seconds
        cpuExecutor(seconds(5)) {
            if (referrerBundle == null) {
                notifyConnected()
            }
        }
    }

    private fun createBaseIntent(): Intent {
        val bundle = Bundle()
        bundle.putString("packageName", context.packageName)
        return Intent().apply {
            `package` = "com.farsitel.bazaar"
            putExtras(bundle)
        }
    }

    override fun consumeInstallTime(installBeginTime: Time) {
        createBaseIntent().apply {
            action = "com.farsitel.bazaar.referrer.consume"
            putExtra("installTime", installBeginTime.toMillis())
            sendBroadcast(this)
        }
    }

    private fun sendBroadcast(intent: Intent) {
        context.sendBroadcast(intent)
    }

    /**
     * The flag is checked and set under the lock so that a reply and the timeout racing each other
     * still call onConnected only once; the callback itself runs outside the lock.
     */
    private fun notifyConnected() {
        synchronized(this) {
            if (connected) return
            connected = true
        }
        onConnected()
    }

    override fun handleResponse(intent: Intent?) {
        if (intent != null && intent.action == "com.farsitel.bazaar.referrer.get") {
            // A reply without a "response" extra still stores an empty Bundle, so the timeout sees
            // it as answered.
            referrerBundle = intent.getBundleExtra("response") ?: Bundle()
            notifyConnected()
        }
    }
}
