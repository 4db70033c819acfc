package app.pricelock.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.compose.component.HorizontalShimmer
import app.designsystem.spacer.CalbevanSpacer as GalrotixSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import app.theme2.GalrotixTheme
import taxi.tap30.passenger.compose.designsystem.components.shimmer.shimmer

/**
 * Shimmer placeholder for the price lock onboarding content.
 * Emitted directly into the caller's layout, without a wrapping container.
 */
@Composable
fun PriceLockOnboardingShimmer() {
    // Title shimmer (4 lines)
    HorizontalShimmer(
        180.dp,
        20.dp,
        100.dp,
        GalrotixTheme.shapes.round8,
        modifier = Modifier.padding(horizontal = 16.dp)
    )
    GalrotixSpacer(SpacerSize.Type8)
    HorizontalShimmer(
        300.dp,
        12.dp,
        150.dp,
        GalrotixTheme.shapes.round8,
        modifier = Modifier.padding(horizontal = 16.dp)
    )
    GalrotixSpacer(SpacerSize.Type8)
    HorizontalShimmer(
        280.dp,
        12.dp,
        150.dp,
        GalrotixTheme.shapes.round8,
        modifier = Modifier.padding(horizontal = 16.dp)
    )
    GalrotixSpacer(SpacerSize.Type8)
    HorizontalShimmer(
        200.dp,
        12.dp,
        120.dp,
        GalrotixTheme.shapes.round8,
        modifier = Modifier.padding(horizontal = 16.dp)
    )

    // The larger gap separates the title block from the rule placeholders.
    GalrotixSpacer(
        SpacerSize.Type24
    )

    // Each rule placeholder is followed by its own spacer, so a 16dp gap also trails the last one.
    repeat(3) {
        RuleItemShimmer()

        GalrotixSpacer(SpacerSize.Type16)
    }
}

/**
 * One rule placeholder: a 24dp circle, then two text lines in the remaining width.
 */
@Composable
private fun RuleItemShimmer() {
    // The 16dp horizontal padding matches the title placeholders. The circle is clipped before its
    // background, so the fill is round.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Circle shimmer
        Spacer(
            modifier = Modifier
                .size(24.dp)
                .clip(GalrotixTheme.shapes.circle)
                .background(GalrotixTheme.colors.surface.secondary)
                .shimmer()
        )

        // This is the gap between the circle and the text column.
        GalrotixSpacer(SpacerSize.Type8)

        // Texts column shimmer
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // No padding here, because the Row already insets the column.
            HorizontalShimmer(
                120.dp,
                14.dp,
                80.dp,
                GalrotixTheme.shapes.round8
            )

            GalrotixSpacer(SpacerSize.Type4)

            HorizontalShimmer(
                220.dp,
                10.dp,
                100.dp,
                GalrotixTheme.shapes.round8
            )
        }
    }
}
