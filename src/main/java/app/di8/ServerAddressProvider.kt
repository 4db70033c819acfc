package app.di8

import app.error.ServerUrls
import app.error.UrlProvider
import taxi.tap30.passenger.data.preferences.nonNullStringPref

internal class ServerAddressProvider : UrlProvider {

    override fun getUrl(): String {
        // The preference delegate is created inside the call, so each call reads the stored
        // address, defaulting to the production URL.
        val selectedServerAddress by nonNullStringPref(
            "CONFIGURABLE_SECURE_SERVER_ADDRESS",
            ServerUrls.productionServerUrl,
        )
        // An empty override string falls back to the stored server address.
        return ""
            .ifEmpty { selectedServerAddress }
    }
}
