/*
 * Holds a cancel-dialog button's label and its optional background and text colors.
 */
package dialog.model

import androidx.compose.ui.graphics.Color
import app.architecture.StringResource

data class CancelDialogButtonUiModel(
    val text: StringResource,
    val backgroundColor: Color? = null,
    val textColor: Color? = null
)
