package passenger.safety.media

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.compose.component.HorizontalShimmer
import app.theme2.GalrotixTheme
import app.designsystem.spacer.CalbevanSpacer as HaminSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import taxi.tap30.passenger.compose.designsystem.components.shimmer.shimmer

/**
 * Loading placeholder laid out top to bottom, roughly matching the onboarding details screen.
 */
@Composable
fun SafetyOnboardingDetailsShimmer(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .padding(horizontal = GalrotixTheme.paddings.padding16, vertical = GalrotixTheme.paddings.padding8)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        HaminSpacer(SpacerSize.Type8)
        HorizontalShimmer(114.dp, 20.dp, 80.dp, GalrotixTheme.shapes.round12)
        HaminSpacer(SpacerSize.Type32)
        // Three equal lines stand in for body text, each followed by the same gap.
        repeat(3) {
            HorizontalShimmer(340.dp, 12.dp, 200.dp, GalrotixTheme.shapes.round12)
            HaminSpacer(SpacerSize.Type24)
        }
        HorizontalShimmer(180.dp, 12.dp, 100.dp, GalrotixTheme.shapes.round12)
        HaminSpacer(SpacerSize.Type32)
        // clip comes before background so the fill gets rounded corners; height follows width at
        // 1.33, so 340dp wide gives about 256dp tall.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .clip(GalrotixTheme.shapes.round12)
                .background(GalrotixTheme.colors.surface.secondary)
                .aspectRatio(1.33f)
                .shimmer(),
        )
        // Takes the leftover height so the pill bar sits at the bottom; this only has room when
        // the caller gives the column a bounded height.
        Spacer(Modifier.weight(1f))
        // padding comes before height, so the 52dp pill is inset from the column edges.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(GalrotixTheme.paddings.padding16)
                .height(52.dp)
                .clip(GalrotixTheme.shapes.pill)
                .background(GalrotixTheme.colors.surface.secondary)
                .shimmer(),
        )
    }
}
