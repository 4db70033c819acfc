/*
 * Supplies the server base URL by reading a stored preference, and falls back to the production
 * address when no value has been saved under that key.
 */
package app.injection

import app.error.ServerUrls as ServerAddresses
import server.UrlProvider
import taxi.tap30.passenger.data.preferences.nonNullStringPref

class ServerUrlProvider : UrlProvider {
    override val url: String
        get() {
            // The delegate is created inside the getter, so every read of url looks the preference
            // up again and picks up a newly saved address on the next access.
            val selectedServerAddress by nonNullStringPref(
                key = "CONFIGURABLE_SECURE_SERVER_ADDRESS",
                defaultValue = ServerAddresses.productionServerUrl
            )
            // The fixed address is empty, so the address stored in preferences is used
            return if ("".length == 0) selectedServerAddress else ""
        }
}
