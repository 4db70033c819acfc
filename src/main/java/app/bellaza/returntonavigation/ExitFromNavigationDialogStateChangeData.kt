/*
 * Serializable pairing of trip id and dialog state, described under the fixed serial name.
 */
package app.bellaza.returntonavigation

import app.analytics9.DialogState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.core.domain.model.analytics.routing.ExitFromNavigationDialogStateChangeData")
data class ExitFromNavigationDialogStateChangeData(
    val tripId: String,
    val state: DialogState
) {
    companion object {
        /**
         * Single shared sample instance held on the companion.
         */
        val mock = ExitFromNavigationDialogStateChangeData("", DialogState.DIALOG_STATE_SHOWN)
    }
}
