package app.bellaza.returntonavigation

import app.analytics9.DialogState
import kotlinx.serialization.Serializable

/**
 * Logged when the crowdsourcing (Crowdsourcing) selection dialog is shown, dismissed or times out.
 */
@Serializable
data class SelectCrowdsourcingDialogStateChangeData(
    val tripId: String,
    val dialogState: DialogState,
)
