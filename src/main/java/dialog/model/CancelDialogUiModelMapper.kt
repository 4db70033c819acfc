package dialog.model

import androidx.compose.ui.graphics.Color
import app.architecture.StringResource
import taxi.tap30.passenger.domain.entity.FindingCancellationInfo
import taxi.tap30.passenger.domain.entity.FindingGiveUpButton

/**
 * Chooses the finding cancel dialog: the early give-up dialog when the server sent its warning,
 * the default dialog otherwise, and none when there is no cancellation info.
 */
object CancelDialogUiModelMapper {

    fun toCancelDialogUiModel(info: FindingCancellationInfo?): DialogContentUiModel? {
        if (info == null) return null
        val earlyGiveUp = info.earlyGiveUpWarning
        return if (earlyGiveUp != null) {
            DialogContentUiModel.EarlyGiveUp(
                title = StringResource.Text(earlyGiveUp.title),
                description = StringResource.Text(earlyGiveUp.text),
                imageUrl = earlyGiveUp.imageUrl,
                dismissButton = earlyGiveUp.dismissButton.toButtonUiModel(),
                giveUpButton = earlyGiveUp.giveUpButton.toButtonUiModel(),
            )
        } else {
            DialogContentUiModel.Default(
                title = StringResource.Text(info.warning.title),
                description = StringResource.Text(info.warning.description),
            )
        }
    }

    private fun FindingGiveUpButton.toButtonUiModel(): CancelDialogButtonUiModel =
        CancelDialogButtonUiModel(
            text = StringResource.Text(text),
            backgroundColor = backgroundColor.toColorOrNull(),
            textColor = textColor.toColorOrNull(),
        )

    // A color the server sends in a form Android cannot parse falls back to the button's own style.
    private fun String.toColorOrNull(): Color? =
        runCatching { Color(android.graphics.Color.parseColor(this)) }.getOrNull()
}
