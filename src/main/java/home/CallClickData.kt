/*
 * Serializable payload that holds one phone number, named for a call click event.
 */
package home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.core.domain.model.analytics.home.CallClickData")
data class CallClickData(
    val phoneNumber: String
)
