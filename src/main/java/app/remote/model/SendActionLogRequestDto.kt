/*
 * Request body pairing parsed action log objects with client metadata, which has no default and so
 * must be passed, even as null.
 */
package app.remote.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class SendActionLogRequestDto(
    val actionLogs: List<JsonObject>,
    val clientMetadata: ClientMetadataDto?,
)
