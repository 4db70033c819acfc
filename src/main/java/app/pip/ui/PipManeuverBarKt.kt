/*
 * Draws one maneuver row: a white 24dp icon from the model's iconId, a p12 theme gap, then a
 * column with the remaining distance in blue200 above the road name in white.
 */
package app.pip.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import app.shapes.CalbevanTheme
import app.shapes.ColorPalette.blue200
import app.shapes.ColorPalette.white
import app.tracking.ManeuverUiModel

@Composable
fun PipManeuverBar(
    maneuverUiModel: ManeuverUiModel,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has a null content description, so accessibility services skip it and the texts
        // carry the information.
        Icon(
            painter = painterResource(maneuverUiModel.iconId),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = white
        )

        Spacer(modifier = Modifier.size(CalbevanTheme.paddings.p12))

        // weight(1f) gives this column all the width left after the icon and spacer.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The explicit fontSize of 14.sp takes precedence over the size in the label style.
            Text(
                text = maneuverUiModel.remainingDistance.asString(),
                color = blue200,
                fontSize = 14.sp,
                style = CalbevanTheme.typography.label.medium,
            )

            // A null roadName renders as an empty string, so the second line's slot stays in the
            // column.
            Text(
                text = maneuverUiModel.roadName ?: "",
                color = white,
                fontSize = 12.sp,
                style = CalbevanTheme.typography.label.small,
            )
        }
    }
}
