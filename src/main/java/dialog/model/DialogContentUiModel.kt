/*
 * Describes dialog content as one of two shapes, so callers must handle both cases.
 */
package dialog.model

import app.architecture.StringResource

sealed class DialogContentUiModel {
    data class Default(
        val title: StringResource,
        val description: StringResource
    ) : DialogContentUiModel()

    /**
     * Adds an image URL and two buttons, dismiss and give up, to the title and description.
     */
    data class EarlyGiveUp(
        val title: StringResource,
        val description: StringResource,
        val imageUrl: String,
        val dismissButton: CancelDialogButtonUiModel,
        val giveUpButton: CancelDialogButtonUiModel
    ) : DialogContentUiModel()
}
