/*
 * Serializable payload that wraps one DialogState for a phone-number dialog change.
 */
package home

import app.analytics9.DialogState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name, not the Kotlin package, names this type when serialized.
 */
@Serializable
@SerialName("app.bellaza.core.domain.model.analytics.home.PhoneNumberDialogStateChangeData")
data class PhoneNumberDialogStateChangeData(
    val state: DialogState
)
