/*
 * Adapts PreAuthTokenHolder to the PreAuthTokenSetter interface by forwarding each token to it
 * unchanged.
 */
package app.auth

import app.auth.network.PreAuthTokenSetter

class SsoPreAuthTokenStoreAdapter(private val ssoPreAuthDataStore: PreAuthTokenHolder) :
    PreAuthTokenSetter {
    override fun setPreAuthToken(preAuthToken: String) {
        ssoPreAuthDataStore.setPreAuthToken(preAuthToken)
    }
}
