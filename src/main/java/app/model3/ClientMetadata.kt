/*
 * Holds optional client platform, app and OS versions, device model and client type, each
 * defaulting to null.
 */
package app.model3

import app.config6.PlatformOs

data class ClientMetadata(
    val osType: PlatformOs? = null,
    val appVersion: String? = null,
    val osVersion: String? = null,
    val deviceModel: String? = null,
    val clientType: String? = null
) {
    companion object {
        /**
         * Shared instance built with every field left null.
         */
        val mock = ClientMetadata()
    }
}
