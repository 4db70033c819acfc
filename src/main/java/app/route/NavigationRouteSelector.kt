/*
 * Draws a clickable card for one route option, showing its duration and its distance, and turns a
 * distance into a localized string with Persian digits. The model's isSelected flag sets the
 * card's background and border colors. getDistanceString picks the kilometer text only above one
 * kilometer and the meter text otherwise.
 */
package app.route

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.resources.compose.stringResource
import app.designsystem.extension.toPersianDigits
import app.navigation.ui.DistanceUiModel
import app.navigation.ui.NavigationRouteSelectorUiModel
import p4.getDurationString
import app.bellaza.icons.BellazaStrings
import app.shapes.CalbevanTheme

/**
 * Material's Card overload that takes onClick is experimental, hence the opt-in; the whole card
 * surface calls onClicked.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NavigationRouteSelector(data: NavigationRouteSelectorUiModel, modifier: Modifier = Modifier, onClicked: () -> Unit) {
    // A selected card gets the secondary surface with an inverse-secondary border, and an
    // unselected one the primary surface with the primary border; with zero elevation, the border
    // and fill alone mark the selection.
    Card(
        onClick = onClicked,
        modifier = modifier,
        shape = CalbevanTheme.shapes.r8,
        backgroundColor = if (data.isSelected) CalbevanTheme.colors.surface.secondary else CalbevanTheme.colors.surface.primary,
        border = BorderStroke(1.dp, if (data.isSelected) CalbevanTheme.colors.surface.inverseSecondary else CalbevanTheme.colors.border.primary),
        elevation = 0.dp,
    ) {

        Column(
            modifier = Modifier.padding(CalbevanTheme.paddings.p12),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // Each line is cut to one row with an ellipsis, so long localized text cannot grow the
            // card's height.
            Text(
                text = getDurationString(data.duration),
                modifier = Modifier.fillMaxWidth(),
                color = CalbevanTheme.colors.content.primary,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                style = CalbevanTheme.typography.body.small,
                maxLines = 1
            )
            // The secondary content color puts the distance below the duration in visual weight.
            Text(
                text = getDistanceString(data.distance),
                modifier = Modifier.fillMaxWidth(),
                color = CalbevanTheme.colors.content.secondary,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                style = CalbevanTheme.typography.body.small,
                maxLines = 1
            )
        }
    }
}

/**
 * The check is strictly greater than 1f, so exactly 1 kilometer takes the meters branch.
 */
@Composable
fun getDistanceString(distance: DistanceUiModel): String {
    return if (distance.kilometers > 1f) {
        // A whole kilometer count drops its fraction: 3.0 becomes 3 and shows no ".0", while 2.5
        // stays 2.5.
        val kilometersText =
            if (distance.kilometers == distance.kilometers.toInt().toFloat()) distance.kilometers.toInt() else distance.kilometers

        stringResource(BellazaStrings.bellaza_with_value_kilometers, kilometersText.toPersianDigits(false))
    } else {
        // The meter text reads the model's meters field directly; nothing here derives it from
        // kilometers.
        stringResource(BellazaStrings.bellaza_with_value_meters, distance.meters.toPersianDigits(false))
    }
}
