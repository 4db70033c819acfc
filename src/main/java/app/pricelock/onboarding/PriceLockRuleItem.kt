/*
 * Turns one Rule into a Compose row. The optional icon is loaded asynchronously from rule.icon,
 * and the title and description are stacked as two Text nodes in a column that fills the rest of
 * the width.
 */
package app.pricelock.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.designsystem.spacer.CalbevanSpacer as GalrotixSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import app.subscription.Rule
import app.theme2.GalrotixTheme
import image.CalbevanAsyncImage

/**
 * One rule of the price-lock introduction, laid out like its shimmer placeholder: a 24dp round
 * icon (left out when the rule has none), then the title over the description.
 */
@Composable
internal fun RuleItem(rule: Rule) {
    // Padding comes after fillMaxWidth, so the row spans the parent and its children are inset
    // 16dp on both sides.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The 8dp spacer sits inside the let, so with a null icon the text column starts right at
        // the padded edge with no leftover gap.
        rule.icon?.let { icon ->
            CalbevanAsyncImage(
                model = icon,
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .clip(GalrotixTheme.shapes.circle)
            )
            GalrotixSpacer(SpacerSize.Type8)
        }
        // weight(1f) gives the text column all the width left after the icon, so long titles and
        // descriptions wrap instead of running past the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = rule.title,
                style = GalrotixTheme.typography.label.medium,
                color = GalrotixTheme.colors.content.primary
            )
            GalrotixSpacer(SpacerSize.Type4)
            Text(
                text = rule.description,
                style = GalrotixTheme.typography.body.medium,
                color = GalrotixTheme.colors.content.secondary
            )
        }
    }
}
