/*
 * Payload reporting an app lifecycle change; only the new state is required.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * An omitted previousState or customProperties decodes as null.
 */
@Serializable
@SerialName("cab.sollafen.ripple.core.AppStateChangedPayload")
data class AppStateChangedPayload(
    val newState: AppState,
    val previousState: AppState? = null,
    val customProperties: JsonObject? = null,
) : Payload2
