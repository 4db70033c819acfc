/*
 * Android bound service that lazily resolves an AuthDependency from the Koin scope, builds an
 * Authenticator with it, and returns that Authenticator's binder.
 */
package taxi.sollafen.pack.services

import android.app.Service
import android.content.Intent
import android.os.IBinder
import org.koin.android.ext.android.getKoinScope
import pb0.AuthDependency
import rc0.Authenticator

class AuthenticatorService : Service() {

    private val authDependency by lazy {
        getKoinScope().get<AuthDependency>()
    }

    private val authenticator by lazy {
        // The trailing lambda is empty, so this callback does nothing here.
        Authenticator(baseContext, authDependency) {}
    }

    override fun onBind(intent: Intent?): IBinder? = authenticator.iBinder
}
