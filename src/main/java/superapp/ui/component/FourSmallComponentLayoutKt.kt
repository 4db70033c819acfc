/*
 * Lays out four service tiles in one row, each taking an equal share of the width, and draws each
 * tile as a rounded, status-coloured image box with an optional corner badge and a one-line title
 * beneath it. The row composable only positions the four cards; the card composable derives a
 * FabStyle from the service status, and that style sets the background colour, the title alpha and
 * the styling passed to the tile image. A tap on an active card packs the model's routing fields
 * into ServiceCardClickParams and hands them to the caller's callback.
 */
package superapp.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.badge.Badge
import app.badge.BadgeSize
import app.designsystem.extension.clickableWithNoRipple
import app.superservice.ServiceCardClickParams
import app.theme2.GalrotixTheme
import app.tile.SuperAppService
import superapp.ui.FabStyle

/**
 * The four services are passed as separate parameters, so the row always shows exactly four cards;
 * rotationEnabled only reaches each card as moreTileEnabled.
 */
@Composable
fun FourSmallComponentLayout(
    first: SuperAppService,
    second: SuperAppService,
    third: SuperAppService,
    fourth: SuperAppService,
    onServiceCardClick: (ServiceCardClickParams) -> Unit,
    rotationEnabled: Boolean = false
) {
    // Three padding16 gaps are taken out first, after the padding8 margin on each side, and the
    // remaining width is then split among the weighted cards.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = GalrotixTheme.paddings.padding8,
                end = GalrotixTheme.paddings.padding8
            ),
        horizontalArrangement = Arrangement.spacedBy(
            GalrotixTheme.paddings.padding16,
        ),
        verticalAlignment = Alignment.Top
    ) {
        // Every card gets weight(1f) and a fixed 98dp height, so the cards share one size whatever
        // their titles.
        SmallCardLayoutComponent(
            model = first,
            imageSize = 56.dp,
            onServiceCardClick = onServiceCardClick,
            modifier = Modifier
                .weight(1f)
                .height(98.dp),
            moreTileEnabled = rotationEnabled
        )
        SmallCardLayoutComponent(
            model = second,
            imageSize = 56.dp,
            onServiceCardClick = onServiceCardClick,
            modifier = Modifier
                .weight(1f)
                .height(98.dp),
            moreTileEnabled = rotationEnabled
        )
        SmallCardLayoutComponent(
            model = third,
            imageSize = 56.dp,
            onServiceCardClick = onServiceCardClick,
            modifier = Modifier
                .weight(1f)
                .height(98.dp),
            moreTileEnabled = rotationEnabled
        )
        SmallCardLayoutComponent(
            model = fourth,
            imageSize = 56.dp,
            onServiceCardClick = onServiceCardClick,
            modifier = Modifier
                .weight(1f)
                .height(98.dp),
            moreTileEnabled = rotationEnabled
        )
    }
}

@Composable
fun SmallCardLayoutComponent(
    model: SuperAppService,
    imageSize: Dp,
    onServiceCardClick: (ServiceCardClickParams) -> Unit,
    modifier: Modifier,
    moreTileEnabled: Boolean = false
) {
    // The when has no else branch, so it must cover every ServiceStatus; a new status will not
    // compile until it is mapped to a FabStyle here.
    val fabStyle = when (model.status) {
        SuperAppService.ServiceStatus.Promoted -> FabStyle.Promoted()
        SuperAppService.ServiceStatus.Active -> FabStyle.Normal()
        SuperAppService.ServiceStatus.Inactive -> FabStyle.Inactive()
    }
    // Only Inactive services lose their click handling; Promoted and Active cards both stay
    // tappable.
    val isActive = model.status != SuperAppService.ServiceStatus.Inactive

    // Merging descendants lets accessibility services read the title and image as one node, and
    // the click is attached to the whole card rather than to the image alone.
    Box(
        modifier = modifier
            .semantics(mergeDescendants = true) {}
            .fillMaxWidth()
            .clickableWithNoRipple(
                enabled = isActive,
                onClick = {
                    onServiceCardClick(
                        ServiceCardClickParams(
                            model.serviceType,
                            model.serviceKey,
                            model.callToActionLink,
                            model.isCoreService,
                            model.rotationEnabled
                        )
                    )
                }
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
                contentAlignment = Alignment.TopStart
            ) {
                // The top padding comes before the height, so this box is 74dp tall in all (6dp of
                // padding plus 68dp of tile); the title is left with the rest of the 98dp card.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = GalrotixTheme.paddings.padding6)
                        .height(68.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Both the background colour and the round8 shape are drawn before the inner
                    // padding is applied, so the colour fills the whole 68dp tile.
                    Box(
                        modifier = Modifier
                            .background(fabStyle.color.backgroundColor, GalrotixTheme.shapes.round8)
                            .fillMaxWidth()
                            .padding(
                                horizontal = 7.dp,
                                vertical = GalrotixTheme.paddings.padding6
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Drawn before the image inside the same Box, so the image is placed on
                        // top of whatever this composable draws.
                        PromotedShimmer(fabStyle)
                        TileImage(
                            model = model,
                            imageSize = imageSize,
                            currentTheme = fabStyle,
                            modifier = Modifier.align(Alignment.Center),
                            moreTileEnabled = moreTileEnabled
                        )
                    }
                }
                // The badge is aligned to TopEnd of the box holding the padded tile, so it sits in
                // the 6dp strip above the coloured background and overlaps the tile's top-right
                // corner.
                if (model.badge != null) {
                    Row(
                        modifier = Modifier
                            .align(Alignment.TopEnd),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        model.badge?.let { badge ->
                            Badge(badge, BadgeSize.Small)
                        }
                    }
                }
            }

            Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // TextAlign.Start has a visible effect only when the text fills the whole width; a
                // short title is centred by the parent Box, and a long one is cut to a single line
                // with an ellipsis. The style's alpha dims the title along with the tile.
                Text(
                    text = model.title,
                    modifier = Modifier.alpha(fabStyle.alpha),
                    color = GalrotixTheme.colors.content.primary,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = GalrotixTheme.typography.label.xSmall
                )
            }

        }
    }
}
