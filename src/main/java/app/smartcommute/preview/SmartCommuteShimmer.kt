package app.smartcommute.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.shapes.ColorPalette.gray100 as Gray100
import app.shapes.ColorPalette.gray200 as Gray200
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import unnamed.Shimmer

@Composable
fun SmartCommuteShimmer() {
    // Bottom-centre alignment keeps the sheet at the foot of the full-size box, and the
    // transparent background leaves the area above it unpainted.
    Box(
        contentAlignment = Alignment.BottomCenter,
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.Transparent)
    ) {

        // Shadow comes before clip so the clip cannot cut it off. Background follows clip so its
        // top corners are rounded, and padding comes last so the padded area is still filled.
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .fillMaxWidth()
                .shadow(elevation = 24.dp, shape = GalrotixTheme.shapes.topRound16)
                .clip(shape = GalrotixTheme.shapes.topRound16)
                .background(color = GalrotixTheme.colors.surface.primary)
                .padding(horizontal = 16.dp)
                .padding(vertical = 8.dp)

        ) {

            Shimmer(
                width = 48.dp,
                height = 48.dp,
                modifier = Modifier
                    .padding(16.dp)
                    .align(Alignment.CenterHorizontally),
                32.dp,
                Gray200,
                Gray100,
                shape = GalrotixTheme.shapes.round8
            )

            // Two 32dp rows, each followed by a 16dp spacer, take 2 × (32 + 16) = 96dp.
            repeat(2) {
                Shimmer(
                    width = LocalConfiguration.current.screenWidthDp.dp,
                    height = 32.dp,
                    modifier = Modifier
                        .fillMaxWidth(),
                    32.dp,
                    Gray200,
                    Gray100,
                    shape = GalrotixTheme.shapes.round8
                )
                Spacer(modifier = Modifier.height(16.dp))
            }

            // Together with the last 16dp spacer above, this leaves a 24dp gap before the 88dp
            // card.
            Spacer(modifier = Modifier.height(8.dp))

            Shimmer(
                width = LocalConfiguration.current.screenWidthDp.dp,
                height = 88.dp,
                modifier = Modifier
                    .fillMaxWidth(),
                32.dp,
                Gray200,
                Gray100,
                shape = GalrotixTheme.shapes.round16
            )

            Spacer(modifier = Modifier.height(32.dp))

            // The trailing 16dp spacer after the second pill adds to the column's 8dp bottom
            // padding, giving 24dp below it.
            repeat(2) {
                Shimmer(
                    width = LocalConfiguration.current.screenWidthDp.dp,
                    height = 52.dp,
                    modifier = Modifier
                        .fillMaxWidth(),
                    32.dp,
                    Gray200,
                    Gray100,
                    shape = GalrotixTheme.shapes.pill
                )
                Spacer(modifier = Modifier.height(16.dp))
            }


        }
    }
}

@Composable
@Preview(
    device = "spec:width=411dp,height=891dp",
    showSystemUi = true
)
internal fun SmartCommuteShimmerPreview() {
    PassengerPreviewTheme {
        SmartCommuteShimmer()
    }
}
