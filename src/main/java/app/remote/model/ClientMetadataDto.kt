/*
 * Serializable client metadata in which every field is nullable and defaults to null.
 */
package app.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class ClientMetadataDto(
    val osType: OsTypeDto? = null,
    val appVersion: String? = null,
    val osVersion: String? = null,
    val deviceModel: String? = null,
    val clientType: String? = null,
) {
    companion object {
        /**
         * An instance with every field null.
         */
        val mock = ClientMetadataDto()
    }
}
