/*
 * States a dialog can be logged in, serialized under a fixed serial name.
 */
package app.analytics9

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.core.domain.model.analytics.general.DialogState")
enum class DialogState {
    DIALOG_STATE_SHOWN, DIALOG_STATE_DISMISS, DIALOG_STATE_TIMEOUT
}
