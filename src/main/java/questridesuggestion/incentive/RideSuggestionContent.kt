package questridesuggestion.incentive

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.PreviewParameter
import app.android.ext.millisToFormattedHourMinuteSecond
import app.previewdata.QuestRideSuggestionPreviewParameter
import app.previewdata.TextSamplePreviewProvider
import app.superappincentive.TaldaLiaModel
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme

/**
 * The whole column is one tap target. remainingTime arrives already formatted and is shown as
 * given.
 */
@Composable
fun RideSuggestionContent(
    data: TaldaLiaModel,
    remainingTime: String,
    onSuggestionClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Modifier order matters: clip first, so the ripple and the gradient follow the rounded
        // shape. Padding comes last, so it sits inside the clickable, coloured area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(shape = GalrotixTheme.shapes.round8)
                .clickable { onSuggestionClicked() }
                .background(brush = GalrotixTheme.colors.surfaceGradient.gold)
                .padding(GalrotixTheme.paddings.padding2),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                RideSuggestionTitle(data = data)
                RideSuggestionDescription(description = data.description, remainingTime = remainingTime)
            }
        )
    }
}

/**
 * Only the origin and destination titles vary per sample. The description and remaining time are
 * constants.
 */
@Composable
fun RideSuggestionContentPreview(@PreviewParameter(TextSamplePreviewProvider::class) parameter: QuestRideSuggestionPreviewParameter) {
    PassengerPreviewTheme {
        RideSuggestionContent(
            data = TaldaLiaModel(
                originTitle = parameter.originTitle,
                destinationTitle = parameter.destinationTitle,
                description = "٪۳۰ تخفیف سفر برگشت"
            ),
            remainingTime = millisToFormattedHourMinuteSecond(1628546595L),
            onSuggestionClicked = {}
        )
    }
}
