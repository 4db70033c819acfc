package app.bellaza.returntonavigation

import app.analytics9.DialogState
import kotlinx.serialization.Serializable

/**
 * Logged when the CSAT dialog is shown, dismissed or times out.
 */
@Serializable
data class SelectCsatDialogStateChangeData(
    val tripId: String,
    val dialogState: DialogState,
)
