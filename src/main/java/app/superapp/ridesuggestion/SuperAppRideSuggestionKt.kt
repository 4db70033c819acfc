package app.superapp.ridesuggestion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import taxi.tap30.passenger.feature.superapp.R

@Composable
internal fun SuperAppRideSuggestionContent(
    origin: String,
    destination: String,
    color: Color,
    modifier: Modifier = Modifier,
) {
    // One phrase naming both ends, so a screen reader announces the whole route at once.
    val rideSuggestionContentDescription = stringResource(
        R.string.ride_suggestion_fab_content_description,
        origin,
        destination,
    )
    // clearAndSetSemantics drops the children's own semantics, so the two texts are not read
    // separately.
    Row(
        modifier = modifier.clearAndSetSemantics {
            contentDescription = rideSuggestionContentDescription
        },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With weight fill=false each text gets at most half the spare width but shrinks to fit
        // shorter content; long names end in an ellipsis on one line.
        Text(
            text = origin,
            modifier = Modifier
                .padding(
                    end = GalrotixTheme.paddings.padding4
                )
                .weight(1f, fill = false)
                .wrapContentWidth(Alignment.Start),
            color = color,
            style = GalrotixTheme.typography.body.small,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )

        // Null description, because the row's description already covers the arrow.
        Icon(
            modifier = Modifier.size(20.dp),
            imageVector = GalrotixTheme.icons.outlined.arrowForward,
            contentDescription = null,
            tint = color
        )

        // wrapContentWidth(End) pushes a short destination to the trailing edge of its slot.
        Text(
            text = destination,
            modifier = Modifier
                .padding(
                    start = GalrotixTheme.paddings.padding4,
                    end = GalrotixTheme.paddings.padding16,
                )
                .weight(1f, fill = false)
                .wrapContentWidth(Alignment.End),
            color = color,
            style = GalrotixTheme.typography.body.small,
            maxLines = 1,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Full width, so the preview shows how the two texts share the row.
 */
@Composable
fun SuperAppRideSuggestionContentPreview() {
    PassengerPreviewTheme {
        SuperAppRideSuggestionContent(
            origin = "پایانه جنوب تهران",
            destination = "جام جم هتل",
            color = GalrotixTheme.colors.content.negative,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
