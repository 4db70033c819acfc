package app.bellaza.menu.ui.model

import androidx.compose.runtime.Immutable
import app.resource.SupportInfo

/**
 * The support contacts shown under the privacy policy; a null value hides its row.
 */
@Immutable
data class SupportInfoUiModel(
    val number: String?,
    val email: String?,
)

fun SupportInfo.toSupportInfoUiModel(): SupportInfoUiModel =
    SupportInfoUiModel(number = number, email = email)
