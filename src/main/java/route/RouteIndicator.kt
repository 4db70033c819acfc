package route

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.designsystem.extension.conditional

/**
 * Draws the vertical route marker: a short top line, the icon, then a line that fills whatever
 * height remains in the column.
 */
@Composable
internal fun RouteIndicator(
    state: RowType,
    icon: ImageVector,
    tint: Color,
    background: Color,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Upper line segment, only coloured when the row is not the origin
        Box(
            modifier = Modifier
                .width(2.dp)
                .height(10.dp)
                .conditional(
                    Modifier.background(background),
                    state != RowType.Origin
                )
        )

        // The icon is decorative; RouteItem also clears the semantics of the whole indicator
        // column.
        Icon(
            imageVector = icon,
            contentDescription = null,
            tint = tint
        )

        // The lower line is left out for the add-destination row; otherwise weight(1f) stretches it to
        // the height the caller gives the column.
        if (state != RowType.AddDestination) {
            Box(
                modifier = Modifier
                    .width(2.dp)
                    .weight(1f)
                    .background(background)
            )
        }
    }
}
