/*
 * Serializable analytics payload holding a trip id and a dialog state.
 */
package analytics.preview

import app.analytics9.DialogState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name fixes the encoded type identifier regardless of the Kotlin package.
 */
@Serializable
@SerialName("app.bellaza.core.domain.model.analytics.preview.RoutingFromManualLocationErrorDialogStateChangeData")
data class RoutingFromManualLocationErrorDialogStateChangeData(
    val tripId: String,
    val state: DialogState,
)
