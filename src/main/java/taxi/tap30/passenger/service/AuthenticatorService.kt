/*
 * Exposes an AccountAuthenticator to the system through onBind; the authenticator is built lazily
 * on first bind from the base context and MainActivity.
 */
package taxi.tap30.passenger.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import account.AccountAuthenticator
import taxi.tap30.passenger.MainActivity

class AuthenticatorService : Service() {

    private val authenticator by lazy { AccountAuthenticator(baseContext, MainActivity::class.java, ::handleLaunchIntent) }


    private fun handleLaunchIntent(intent: Intent) {

    }

    override fun onBind(intent: Intent?): IBinder? = authenticator?.iBinder
}
