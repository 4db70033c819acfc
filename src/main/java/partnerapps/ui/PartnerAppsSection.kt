/*
 * Renders a titled, horizontally scrolling row of pill-shaped partner entries, or only a 16dp
 * filler strip when the list is empty. PartnerAppsSection walks the list and gives each
 * PartnerAppItem two closures that forward the item and its index to the caller's view and click
 * callbacks. PartnerAppItem hands the view closure to LaunchOnce when it is composed and calls the
 * click closure when the pill is tapped. The only state held here is the row's remembered scroll
 * position.
 */
package partnerapps.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import app.designsystem.extension.ContentScale2
import app.designsystem.extension.ImageOptions
import app.designsystem.extension.NetworkImage
import app.theme2.GalrotixTheme
import compose.extension.LaunchOnce
import superapp.discovery.banner.superAppSectionBackground
import taxi.tap30.passenger.feature.superapp.R

/**
 * The caller's modifier is applied only to the Column in the non-empty branch; the empty-state
 * Spacer builds its own Modifier and ignores it.
 */
@Composable
internal fun PartnerAppsSection(
    peldaTo: ImmutableList<PartnerAppUiModel>,
    onItemViewed: (PartnerAppUiModel, Int) -> Unit,
    onItemClicked: (PartnerAppUiModel, Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // An empty list shows neither the title nor any items, so neither callback is ever invoked.
    if (peldaTo.isEmpty()) {
        // This strip is 16dp tall, full width and painted in the primary surface colour.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(16.dp)
                .background(GalrotixTheme.colors.surface.primary)
        )
    } else {
        // The section background comes from superAppSectionBackground with topSection set to true,
        // and is applied to the whole column: title and row together.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .superAppSectionBackground(topSection = true)
        ) {
            // The fixed 44dp height, combined with CenterStart alignment on the text, keeps the
            // title vertically centred in a band of constant size below the top padding.
            Box(
                modifier = Modifier
                    .padding(top = GalrotixTheme.paddings.padding8)
                    .padding(horizontal = GalrotixTheme.paddings.padding16)
                    .height(44.dp)
            ) {
                Text(
                    text = stringResource(R.string.partner_apps_title),
                    color = GalrotixTheme.colors.content.primary,
                    style = GalrotixTheme.typography.label.medium,
                    modifier = Modifier.align(Alignment.CenterStart)
                )
            }
            // Scrolling is applied before padding, so the horizontal padding lies inside the
            // scrolled content and moves with the first and last items instead of staying as fixed
            // margins.
            Row(
                modifier = Modifier
                    .horizontalScroll(rememberScrollState())
                    .padding(horizontal = GalrotixTheme.paddings.padding16)
                    .padding(bottom = GalrotixTheme.paddings.padding16),
                horizontalArrangement = Arrangement.spacedBy(GalrotixTheme.paddings.padding6),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // index is the item's position in peldaTo and is passed to both callbacks, so
                // views and clicks report the same position.
                peldaTo.forEachIndexed { index, item ->
                    PartnerAppItem(
                        item = item,
                        onClick = { onItemClicked(item, index) },
                        onViewed = { onItemViewed(item, index) }
                    )
                }
            }
        }
    }
}

/**
 * The whole 40dp pill is the click target.
 */
@Composable
private fun PartnerAppItem(
    item: PartnerAppUiModel,
    onClick: () -> Unit,
    onViewed: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Row is not lazy, so every item is composed, and its view callback reaches LaunchOnce, even
    // while it is scrolled off-screen.
    LaunchOnce { onViewed() }

    // The clip comes before clickable, so the press ripple stays inside the pill shape. The border
    // uses the same shape, so the outline matches that clip.
    Row(
        modifier = modifier
            .height(40.dp)
            .clip(GalrotixTheme.shapes.pill)
            .border(
                width = 0.5.dp,
                color = GalrotixTheme.colors.border.primary,
                shape = GalrotixTheme.shapes.pill
            )
            .background(GalrotixTheme.colors.surface.primary)
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 4dp padding around a 32dp image adds up to 40dp, exactly the pill's height. The
        // title doubles as the image's content description.
        NetworkImage(
            model = item.imageUrl,
            modifier = Modifier
                .padding(4.dp)
                .size(32.dp)
                .clip(GalrotixTheme.shapes.circle),
            imageOptions = ImageOptions(
                contentScale = ContentScale2.Fit,
                contentDescription = item.title
            )
        )

        // One line with an ellipsis keeps every pill the same height however long the title is.
        Text(
            text = item.title,
            modifier = Modifier.padding(end = GalrotixTheme.paddings.padding16),
            color = GalrotixTheme.colors.content.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = GalrotixTheme.typography.label.small
        )
    }
}
