/*
 * Places a pin icon so that its bottom edge sits at the vertical middle of the given area, where a
 * map's center point would be. A Column splits the height into two equally weighted halves. The
 * upper half holds the icon aligned to its bottom center, and the lower half is an empty Spacer.
 */
package rc

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import dev.icerock.moko.resources.ImageResource as DrawableResource
import app.resources.compose.painterResource
import app.bellaza.icons.BellazaIcons

@Composable
fun SelectPointCenterMarker(
    icon: DrawableResource = BellazaIcons.ic_bellaza_pin,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        // With equal weights, a 400dp-tall area gives this box 200dp, so the icon's bottom lands
        // at 200dp, the middle.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxSize(),
            contentAlignment = Alignment.BottomCenter,
        ) {
            // A null contentDescription keeps the icon out of accessibility, and Color.Unspecified
            // keeps the drawable's own colors.
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .size(50.dp),
                tint = Color.Unspecified,
            )
        }
        // This empty half balances the upper box; without it the box would take the full height
        // and the pin would sit at the bottom.
        Spacer(modifier = Modifier.weight(1f))
    }
}
