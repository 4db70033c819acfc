/*
 * Serializable user-ID holder whose encoded type name is fixed by the SerialName annotation.
 */
package app.analytics8

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.core.domain.model.analytics.ClientSideMetadata")
data class ClientSideMetadata(
    @Serializable
    val userId: String,
)
