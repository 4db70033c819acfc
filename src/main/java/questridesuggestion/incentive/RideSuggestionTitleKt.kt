package questridesuggestion.incentive

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import app.previewdata.QuestRideSuggestionPreviewParameter
import app.previewdata.TextSamplePreviewProvider
import app.quest.extractQuestSuggestionTitles
import app.superappincentive.TaldaLiaModel
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import compose.extension.localized
import taxi.tap30.passenger.feature.superapp.R

@Composable
fun RideSuggestionTitle(data: TaldaLiaModel) =
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(GalrotixTheme.shapes.round6)
            .background(GalrotixTheme.colors.surface.primary)
            .padding(horizontal = GalrotixTheme.paddings.padding12, vertical = GalrotixTheme.paddings.padding14),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The placeholder also takes weight 1, which keeps the chevron at the row's end.
        if (data.hasNeitherLocationTitle) {
            LocationTitle(
                text = stringResource(R.string.quest_ride_suggestion_empty_title),
                modifier = Modifier.weight(1f))
        } else {
            FilledLocationTitle(data)
        }
        Chevron()
    }

@Preview
@Composable
fun RideSuggestionTitlePreview(
    @PreviewParameter(TextSamplePreviewProvider::class) parameter: QuestRideSuggestionPreviewParameter
) = PassengerPreviewTheme {
    RideSuggestionTitle(
        TaldaLiaModel(
            originTitle = parameter.originTitle,
            destinationTitle = parameter.destinationTitle,
            description = "٪۳۰ تخفیف سفر برگشت",
        )
    )
}


@Composable
fun Chevron() {
    Box(
        modifier = Modifier
            .size(32.dp)
            .clip(GalrotixTheme.shapes.round16)
            .background(GalrotixTheme.colors.surface.tertiary),
        contentAlignment = Alignment.TopStart,
    ) {
        // Centered explicitly, overriding the box's top-start alignment. A null description leaves
        // it out of accessibility.
        Icon(
            imageVector = GalrotixTheme.icons.outlined.chevronRight,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .size(20.dp),
            tint = GalrotixTheme.colors.content.secondary,
        )
    }
}

@Composable
fun RowScope.FilledLocationTitle(
    data: TaldaLiaModel,
) {
    // Weight 1 lets the titles take the width left after the 32dp chevron, so the chevron stays at
    // the end.
    BoxWithConstraints(modifier = Modifier.weight(1f)) {
        // Titles get the box width less a fixed 70dp. At a 300dp box and density 2, that is 600px
        // - 140px = 460px.
        val length = with(LocalDensity.current) { maxWidth.toPx() - 70.dp.toPx() }

        val textMeasurer = rememberTextMeasurer()
        val typography = GalrotixTheme.typography.body.small
        // Keyed only on the two titles, so a new width or typography keeps the earlier split until
        // a title changes.
        val (originTitle, destinationTitle) =
            remember(data.originTitle, data.destinationTitle) {
                extractQuestSuggestionTitles(
                    textMeasurer,
                    data.originTitle.orEmpty(),
                    data.destinationTitle.orEmpty(),
                    length,
                    typography
                )
            }

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // With no destination, the origin is shown after the "from" label instead of standing
            // alone.
            if (destinationTitle.isEmpty())
                LocationTitle(stringResource(R.string.from))
            LocationTitle(originTitle)
            // The arrow is drawn only when the model has both titles.
            if (data.hasBothLocationTitles) {
                Icon(
                    imageVector = GalrotixTheme.icons.outlined.arrowForward,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = GalrotixTheme.colors.content.secondary
                )
            }
            // With no origin, the destination is shown after the "to" label.
            if (originTitle.isEmpty())
                LocationTitle(stringResource(R.string.to))
            LocationTitle(destinationTitle)
        }
    }
}

@Composable
fun RowScope.LocationTitle(
    text: String,
    modifier: Modifier = Modifier,
) {
    // Limited to one line; fitting the titles to the width happens in FilledLocationTitle.
    Text(
        text = text.localized(),
        modifier = modifier
            .align(Alignment.CenterVertically)
            .padding(GalrotixTheme.paddings.padding4),
        textAlign = TextAlign.Start,
        maxLines = 1,
        style = GalrotixTheme.typography.body.small,
    )
}
