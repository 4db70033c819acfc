/*
 * Builds the service-tile rows of a dynamic grid in Compose. Each row layout takes two to four
 * TileComponent models and places them side by side with fixed card and image heights. It hands
 * each tile to a Small, Medium, Large or XLarge card composable. Every card maps the tile's status
 * to a FabStyle, which supplies the background color, the content alpha and, for XLarge, the click
 * icon; promoted tiles also get a shimmer layer beneath their content. A click becomes a
 * ServiceItem built from the tile's fields and goes up through onServiceCardClick, while
 * onServiceCardView is only forwarded, with source, to a ServiceViewTracker placed before each
 * card.
 */
package superapp.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import badge.Badge
import badge.BadgeStyle

import app.theme2.GalrotixTheme as AppTheme
import app.theme2.LocalNavigation

import previewtheme.PassengerOldPreviewTheme

import service.ServiceItem

import superapp.ui.FabStyle

import tile.TileComponent
import tile.TileGroupModel
import tile.TileImagePreviewType

import uikit.NetworkImage
import uikit.clickableWithNoRipple

import unnamed.shimmerAnimation

/**
 * Lays out four small tiles in one row. Each card is weighted 1f with fill = false, so once the
 * spacers and trackers are measured, each card may take at most a quarter of the remaining width
 * but may be narrower. If 300dp remain, every card is capped at 75dp. isMoreTile is passed
 * unchanged to all four cards.
 */
@Composable
fun FourSmallComponentLayout(
    first: TileComponent,
    second: TileComponent,
    third: TileComponent,
    fourth: TileComponent,
    onServiceCardClick: (ServiceItem) -> Unit,
    onServiceCardView: (String, String, Boolean) -> Unit,
    source: String,
    isMoreTile: Boolean = false,
    ) {
    // Despite the names, height is the image size handed to each card and imageHeight is the fixed
    // height of the card itself.
    val height = 56.dp
    val imageHeight = 98.dp

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.paddings.padding8)
            .padding(
                top = AppTheme.paddings.padding4,
                bottom = AppTheme.paddings.padding4,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Each card is preceded by a ServiceViewTracker for the same tile. The layout never calls
        // onServiceCardView itself; it only forwards it together with source.
        ServiceViewTracker(
            first,
            source,
            onServiceCardView
        )
        SmallCardLayoutComponent(
            model = first,
            imageSize = height,
            onServiceCardClick = onServiceCardClick,
            isMoreTile = isMoreTile,
            modifier = Modifier
                .weight(1f, fill = false)
                .height(imageHeight)
        )
        Spacer(modifier = Modifier.width(AppTheme.paddings.padding12))

        ServiceViewTracker(
            second,
            source,
            onServiceCardView
        )
        SmallCardLayoutComponent(
            model = second,
            imageSize = height,
            onServiceCardClick = onServiceCardClick,
            isMoreTile = isMoreTile,
            modifier = Modifier
                .weight(1f, fill = false)
                .height(imageHeight)
        )
        Spacer(modifier = Modifier.width(AppTheme.paddings.padding12))

        ServiceViewTracker(
            third,
            source,
            onServiceCardView
        )
        SmallCardLayoutComponent(
            model = third,
            imageSize = height,
            onServiceCardClick = onServiceCardClick,
            isMoreTile = isMoreTile,
            modifier = Modifier
                .weight(1f, fill = false)
                .height(imageHeight)
        )
        Spacer(modifier = Modifier.width(AppTheme.paddings.padding12))

        ServiceViewTracker(
            fourth,
            source,
            onServiceCardView
        )
        SmallCardLayoutComponent(
            model = fourth,
            imageSize = height,
            onServiceCardClick = onServiceCardClick,
            isMoreTile = isMoreTile,
            modifier = Modifier
                .weight(1f, fill = false)
                .height(imageHeight)
        )
    }
}


/**
 * Adds a shimmer layer only for the promoted style and draws nothing for other styles. It is a
 * BoxScope extension because matchParentSize is only available there. Unlike fillMaxSize,
 * matchParentSize sizes the shimmer to the Box after the Box has been measured, so the shimmer
 * never makes the card larger. Callers invoke it first inside the card's Box, so it is drawn
 * beneath everything that follows.
 */
@Composable
fun BoxScope.PromotedShimmer(
    serviceCardTheme: FabStyle
) {
    if (serviceCardTheme is FabStyle.Promoted) {
        Box(
            modifier = Modifier
                .shimmerAnimation()
                .matchParentSize()
        )
    }
}

/**
 * Draws a card with the badge and image across the top and a one-line title pinned to the
 * bottom-left. It fills the width it is given, and its height must come from the caller's
 * modifier. The whole card is one click target and, through mergeDescendants, one accessibility
 * node.
 */
@Composable
fun LargeCardLayoutComponent(
    model: TileComponent,
    imageSize: Dp,
    onServiceCardClick: (ServiceItem) -> Unit,
    modifier: Modifier,
    isMoreTile: Boolean = false
) {
    // This when has no else branch, so adding a Status value will not compile until each of the
    // three card composables handles it. A fresh FabStyle is created on every recomposition.
    val serviceCardTheme = when (model.status) {
        TileComponent.Status.Promoted -> FabStyle.Promoted()
        TileComponent.Status.Active -> FabStyle.Normal()
        TileComponent.Status.Inactive -> FabStyle.Inactive()
    }
    // The caller's height and weight come first. The background is then painted in the rounded
    // shape, and clip keeps children such as the shimmer inside the rounded corners. Clicks are
    // enabled for every status except Inactive. On click, a ServiceItem is built from the tile's
    // fields, with callToActionLink passed as deeplink.
    Box(
        modifier = modifier
            .semantics(mergeDescendants = true) {}
            .background(
                color = serviceCardTheme.color.backgroundColor,
                shape = AppTheme.shapes.round8
            )
            .fillMaxWidth()
            .clip(AppTheme.shapes.round8)
            .clickableWithNoRipple(
                enabled = model.status != TileComponent.Status.Inactive,
                onClick = {
                    onServiceCardClick(
                        ServiceItem(
                            serviceType = model.serviceType,
                            serviceKey = model.serviceKey,
                            deeplink = model.callToActionLink,
                            isCoreService = model.isCoreService,
                            rotationEnabled = model.rotationEnabled,
                        )
                    )
                }
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Drawn first so the badge, image and title are stacked above the shimmer.
        PromotedShimmer(
            serviceCardTheme = serviceCardTheme
        )
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // With a badge, SpaceBetween pushes the badge to the start and the image to the end.
            // Without a badge, End still keeps the image in the top-right corner.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        end = AppTheme.paddings.padding8,
                        bottom = AppTheme.paddings.padding28
                    ),
                horizontalArrangement = if (model.badge != null) {
                    Arrangement.SpaceBetween
                } else {
                    Arrangement.End
                },
                verticalAlignment = Alignment.Top
            ) {
                model.badge?.let { badgeData ->
                    Box(
                        modifier = Modifier.padding(
                            start = AppTheme.paddings.padding8,
                            top = AppTheme.paddings.padding8
                        ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Badge(badgeData, BadgeStyle.Tile)
                    }
                }
                // The caller's modifier passed here reaches only the preview and network-image
                // branches of TileImage, not the group thumbnail.
                TileImage(
                    model = model,
                    imageSize = imageSize,
                    currentTheme = serviceCardTheme,
                    modifier = Modifier.padding(top = AppTheme.paddings.padding4),
                    isMoreTile = isMoreTile
                )
            }
            // align(BottomStart) pins the title to the card's bottom edge, independent of the row
            // above. Alpha comes before padding, so the whole padded text dims with the style. One
            // line with an ellipsis keeps long titles from overflowing the fixed-height card.
            Text(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .fillMaxWidth()
                    .alpha(serviceCardTheme.alpha)
                    .padding(
                        start = AppTheme.paddings.padding12,
                        end = AppTheme.paddings.padding12,
                        bottom = AppTheme.paddings.padding12
                    ),
                text = model.title,
                color = AppTheme.colors.content.primary,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.label.small
            )
        }
    }
}

/**
 * Draws a card with a centered image above a centered one-line title, plus a badge over its
 * top-right corner. The outer Box is only a container. The styled, clickable card is an inner Box
 * inset by padding4 at the top and 3dp at the end, so a badge aligned to the outer TopEnd overlaps
 * that corner and reaches past the card's edge.
 */
@Composable
fun MediumCardLayoutComponent(
    model: TileComponent,
    imageSize: Dp,
    onServiceCardClick: (ServiceItem) -> Unit,
    modifier: Modifier,
    isMoreTile: Boolean = false
) {
    val serviceCardTheme = when (model.status) {
        TileComponent.Status.Promoted -> FabStyle.Promoted()
        TileComponent.Status.Active -> FabStyle.Normal()
        TileComponent.Status.Inactive -> FabStyle.Inactive()
    }
    Box(
        modifier = modifier
            .semantics(mergeDescendants = true) {}
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = AppTheme.paddings.padding4, end = 3.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // This inner Box, not the outer one, carries the background, clip and click handler,
            // so the badge area outside the inset is not part of the styled click target. It has
            // no size of its own and takes its size from the Column below, which fills the space
            // left after the inset.
            Box(
                modifier = Modifier
                    .background(
                        color = serviceCardTheme.color.backgroundColor,
                        shape = AppTheme.shapes.round8
                    )
                    .clip(AppTheme.shapes.round8)
                    .clickableWithNoRipple(
                        enabled = model.status != TileComponent.Status.Inactive,
                        onClick = {
                            onServiceCardClick(
                                ServiceItem(
                                    serviceType = model.serviceType,
                                    serviceKey = model.serviceKey,
                                    deeplink = model.callToActionLink,
                                    isCoreService = model.isCoreService,
                                    rotationEnabled = model.rotationEnabled,
                                )
                            )
                        }
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                PromotedShimmer(
                    serviceCardTheme = serviceCardTheme
                )
                // Center arrangement keeps the image and title vertically centered in the fixed
                // card height. The padding4 spacer above and the padding12 spacer below shift that
                // block off-center when they differ.
                Column(
                    modifier = Modifier
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    Spacer(modifier = Modifier.size(AppTheme.paddings.padding4))
                    TileImage(
                        model = model,
                        imageSize = imageSize,
                        currentTheme = serviceCardTheme,
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        isMoreTile = isMoreTile
                    )
                    // The Text has no width modifier, so it wraps its content and the centering
                    // Box places a short title in the middle. A long title takes the full width
                    // and is cut with an ellipsis, and only then does TextAlign.Start affect
                    // placement.
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            modifier = Modifier
                                .alpha(serviceCardTheme.alpha),
                            text = model.title,
                            color = AppTheme.colors.content.primary,
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTheme.typography.label.xSmall
                        )
                    }

                    Spacer(modifier = Modifier.size(AppTheme.paddings.padding12))

                }

            }
        }
        // Drawn after the card so it sits on top. It lives in the outer Box, so the card's rounded
        // clip does not cut it.
        model.badge?.let { badgeData ->
            Row(
                modifier = Modifier
                    .align(Alignment.TopEnd),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Badge(badgeData, BadgeStyle.Tile)

            }
        }
    }
}

/**
 * Draws a tall card with a left-aligned, vertically centered column of image, one-line title and a
 * 40dp click icon, with the badge overlaid on the top-left corner. As with the large card, the
 * whole card is one click target, disabled when Inactive, and its height comes from the caller's
 * modifier.
 */
@Composable
fun XLargeCardLayoutComponent(
    model: TileComponent,
    imageSize: Dp,
    onServiceCardClick: (ServiceItem) -> Unit,
    modifier: Modifier,
    isMoreTile: Boolean = false
) {
    val serviceCardTheme = when (model.status) {
        TileComponent.Status.Promoted -> FabStyle.Promoted()
        TileComponent.Status.Active -> FabStyle.Normal()
        TileComponent.Status.Inactive -> FabStyle.Inactive()
    }
    Box(
        modifier = modifier
            .semantics(mergeDescendants = true) {}
            .background(
                color = serviceCardTheme.color.backgroundColor,
                shape = AppTheme.shapes.round8
            )
            .fillMaxWidth()
            .clip(AppTheme.shapes.round8)
            .clickableWithNoRipple(
                enabled = model.status != TileComponent.Status.Inactive,
                onClick = {
                    onServiceCardClick(
                        ServiceItem(
                            serviceType = model.serviceType,
                            serviceKey = model.serviceKey,
                            deeplink = model.callToActionLink,
                            isCoreService = model.isCoreService,
                            rotationEnabled = model.rotationEnabled,
                        )
                    )
                }
            ),
        contentAlignment = Alignment.TopStart
    ) {
        PromotedShimmer(
            serviceCardTheme = serviceCardTheme
        )
        // The vertical padding16 and start padding16 inset the content. There is no end padding,
        // so the full-width title runs to the card's right edge before its ellipsis.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = AppTheme.paddings.padding16)
                .padding(start = AppTheme.paddings.padding16),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The extra horizontal padding6 sets the image further in from the start than the
            // title below it.
            Box(
                modifier = Modifier.padding(horizontal = AppTheme.paddings.padding6),
                contentAlignment = Alignment.TopStart
            ) {
                TileImage(
                    model = model,
                    imageSize = imageSize,
                    currentTheme = serviceCardTheme,
                    isMoreTile = isMoreTile
                )
            }
            Spacer(modifier = Modifier.height(AppTheme.paddings.padding8))
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .alpha(serviceCardTheme.alpha),
                text = model.title,
                color = AppTheme.colors.content.primary,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.label.medium
            )
            Spacer(modifier = Modifier.height(AppTheme.paddings.padding16))
            // The icon comes from the style's clickRes and is dimmed with the same alpha as the
            // title. A null contentDescription leaves it out of accessibility, so the merged node
            // reads only the title.
            Image(
                modifier = Modifier
                    .size(40.dp)
                    .align(Alignment.Start)
                    .alpha(serviceCardTheme.alpha),
                painter = painterResource(serviceCardTheme.clickRes),
                contentDescription = null
            )
        }
        // Drawn after the column, so the badge overlays the top-left of the image area rather than
        // taking space in the column.
        model.badge?.let { badgeData ->
            Row(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(
                        start = AppTheme.paddings.padding8,
                        top = AppTheme.paddings.padding8
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Badge(badgeData, BadgeStyle.Tile)

            }
        }
    }
}

/**
 * Places two large cards, each 104dp tall with a 72dp image, separated by a padding16 spacer and
 * each weighted to at most half the remaining width. Weight is parent data, so putting it after
 * height gives the same result as the other layouts' order.
 */
@Composable
fun TwoAverageComponentLayout(
    first: TileComponent,
    second: TileComponent,
    onServiceCardClick: (ServiceItem) -> Unit,
    onServiceCardView: (String, String, Boolean) -> Unit,
    source: String,
    isMoreTile: Boolean = false,
    ) {
    val height = 72.dp
    val imageHeight = 104.dp

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppTheme.paddings.padding8)
            .padding(horizontal = AppTheme.paddings.padding8),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        ServiceViewTracker(
            first,
            source,
            onServiceCardView
        )
        LargeCardLayoutComponent(
            model = first,
            imageSize = height,
            onServiceCardClick = onServiceCardClick,
            isMoreTile = isMoreTile,
            modifier = Modifier
                .height(imageHeight)
                .weight(1f, fill = false)
        )
        Spacer(modifier = Modifier.width(AppTheme.paddings.padding16))
        ServiceViewTracker(
            second,
            source,
            onServiceCardView
        )
        LargeCardLayoutComponent(
            model = second,
            imageSize = height,
            onServiceCardClick = onServiceCardClick,
            isMoreTile = isMoreTile,
            modifier = Modifier
                .height(imageHeight)
                .weight(1f, fill = false)
        )
    }
}

/**
 * Places two XLarge cards, each 236dp tall with a 112dp image. padding8 on every side surrounds
 * the row, so the row is 236dp plus that vertical padding in height.
 */
@Composable
fun TwoLargeComponentLayout(
    first: TileComponent,
    second: TileComponent,
    onServiceCardClick: (ServiceItem) -> Unit,
    onServiceCardView: (String, String, Boolean) -> Unit,
    source: String,
    isMoreTile: Boolean = false,
    ) {
    val height = 112.dp
    val imageHeight = 236.dp

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppTheme.paddings.padding8),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        ServiceViewTracker(
            first,
            source,
            onServiceCardView
        )
        XLargeCardLayoutComponent(
            model = first,
            imageSize = height,
            onServiceCardClick = onServiceCardClick,
            modifier = Modifier
                .height(imageHeight)
                .weight(1f, fill = false),
            isMoreTile = isMoreTile
        )
        Spacer(modifier = Modifier.width(AppTheme.paddings.padding16))
        ServiceViewTracker(
            second,
            source,
            onServiceCardView
        )
        XLargeCardLayoutComponent(
            model = second,
            imageSize = height,
            onServiceCardClick = onServiceCardClick,
            modifier = Modifier
                .height(imageHeight)
                .weight(1f, fill = false),
            isMoreTile = isMoreTile
        )
    }
}

/**
 * Places three medium cards, each 108dp tall with a 64dp image, using fixed 13dp spacers and a 5dp
 * end padding in place of theme paddings. With a row 326dp wide after padding and trackers taking
 * no width, the spacers use 26dp and each card is capped at (326 − 26) / 3 = 100dp.
 */
@Composable
fun ThreeAverageComponentLayout(
    first: TileComponent,
    second: TileComponent,
    third: TileComponent,
    onServiceCardClick: (ServiceItem) -> Unit,
    onServiceCardView: (String, String, Boolean) -> Unit,
    source: String,
    isMoreTile: Boolean = false,
    ) {
    val height = 64.dp
    val imageHeight = 108.dp

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = AppTheme.paddings.padding8,
                end = 5.dp,
                bottom = AppTheme.paddings.padding4
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        ServiceViewTracker(
            first,
            source,
            onServiceCardView
        )
        MediumCardLayoutComponent(
            model = first,
            imageSize = height,
            onServiceCardClick = onServiceCardClick,
            modifier = Modifier
                .weight(1f, fill = false)
                .height(imageHeight),
            isMoreTile = isMoreTile
        )
        Spacer(modifier = Modifier.width(13.dp))
        ServiceViewTracker(
            second,
            source,
            onServiceCardView
        )
        MediumCardLayoutComponent(
            model = second,
            imageSize = height,
            onServiceCardClick = onServiceCardClick,
            modifier = Modifier
                .weight(1f, fill = false)
                .height(imageHeight),
            isMoreTile = isMoreTile
        )
        Spacer(modifier = Modifier.width(13.dp))
        ServiceViewTracker(
            third,
            source,
            onServiceCardView
        )
        MediumCardLayoutComponent(
            model = third,
            imageSize = height,
            onServiceCardClick = onServiceCardClick,
            modifier = Modifier
                .weight(1f, fill = false)
                .height(imageHeight),
            isMoreTile = isMoreTile
        )
    }
}

/**
 * Places one XLarge card on the left and a column of two stacked medium cards on the right, each
 * side weighted to at most half the remaining width. height(IntrinsicSize.Max) makes the row as
 * tall as its tallest child's intrinsic height, which gives the right-hand column a definite
 * height to fill. The XLarge card is 236dp and the two medium cards total 228dp, so 8dp of height
 * is left over, minus anything the trackers take.
 */
@Composable
fun ThreeCombinedComponentLayout(
    first: TileComponent,
    second: TileComponent,
    third: TileComponent,
    onServiceCardClick: (ServiceItem) -> Unit,
    onServiceCardView: (String, String, Boolean) -> Unit,
    source: String,
    isMoreTile: Boolean = false,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .padding(horizontal = AppTheme.paddings.padding8)
            .padding(
                top = AppTheme.paddings.padding4,
                bottom = AppTheme.paddings.padding4,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ServiceViewTracker(
            first,
            source,
            onServiceCardView
        )
        // The 4dp top padding sits inside the 236dp height, so the card's background, content and
        // click area are 232dp tall and start 4dp down.
        XLargeCardLayoutComponent(
            model = first,
            imageSize = 112.dp,
            onServiceCardClick = onServiceCardClick,
            modifier = Modifier
                .height(236.dp)
                .padding(top = 4.dp)
                .weight(1f, fill = false),
            isMoreTile = isMoreTile
        )

        Spacer(modifier = Modifier.width(AppTheme.paddings.padding16))

        // fillMaxSize takes the row's intrinsic height and the weighted width. SpaceBetween puts
        // the last card on the bottom edge and spreads the leftover height into the gaps between
        // the column's children, trackers included.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f, fill = false),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            ServiceViewTracker(
                second,
                source,
                onServiceCardView
            )
            // These medium cards carry no weight, only a fixed 114dp height; their width comes
            // from their own fillMaxWidth, so they span the column.
            MediumCardLayoutComponent(
                model = second,
                imageSize = 64.dp,
                onServiceCardClick = onServiceCardClick,
                modifier = Modifier.height(114.dp),
                isMoreTile = isMoreTile
            )
            ServiceViewTracker(
                third,
                source,
                onServiceCardView
            )
            MediumCardLayoutComponent(
                model = third,
                imageSize = 64.dp,
                onServiceCardClick = onServiceCardClick,
                modifier = Modifier.height(114.dp),
                isMoreTile = isMoreTile
            )
        }
    }
}

/**
 * Picks the tile's picture in this order: a thumbnail of the group's rows for the MORE tile, then
 * the tile's own preview content, then a network image loaded from model.image. The smart cast to
 * TileGroupModel in the condition is what gives access to rows.
 */
@Composable
fun TileImage(
    model: TileComponent,
    imageSize: Dp,
    currentTheme: FabStyle,
    modifier: Modifier = Modifier,
    isMoreTile: Boolean = false,
) {
    // A non-empty "MORE" group tile shows a thumbnail of its rows instead of a single image.
    if (isMoreTile && model is TileGroupModel && model.rows.isNotEmpty() && model.serviceKey.equals("MORE", ignoreCase = true)) {
        // This branch ignores the caller's modifier and fills the available space instead, so
        // padding or alignment passed by a card does not apply here. imageSize is passed as the
        // thumbnail size, and the style's alpha dims the thumbnail.
        MoreTileThumbnail(
            model = model,
            thumbnailSize = imageSize,
            currentTheme = currentTheme,
            modifier = Modifier
                .fillMaxSize()
                .alpha(currentTheme.alpha)
        )
    } else {
        // The elvis falls through only when imagePreviewType is null, because the let block
        // returns the Box's Unit, which is non-null. The preview branch applies neither imageSize
        // nor the style's alpha; only the caller's modifier wraps the content.
        model.imagePreviewType?.let { preview: TileImagePreviewType ->
            Box(
                modifier = modifier,
                contentAlignment = Alignment.TopStart
            ) {
                preview.Content()
            }
        } ?: NetworkImage(
            imageUrl = model.image,
            modifier = modifier
                .size(imageSize)
                .alpha(currentTheme.alpha)
        )
    }
}

/**
 * Renders the combined layout inside the preview theme with three promoted sample tiles and no-op
 * callbacks.
 */
@Composable
fun ThreeCombinedPreview() {
    PassengerOldPreviewTheme(LocalNavigation) {
        ThreeCombinedComponentLayout(
            first = TileComponent(
                moduleId = "1",
                title = "Service 1",
                image = "",
                callToActionLink = "deeplink",
                serviceType = "taxi",
                sortValue = 1,
                status = TileComponent.Status.Promoted,
                rotationEnabled = false,
                isCoreService = false
            ),
            second = TileComponent(
                moduleId = "2",
                title = "Service 2",
                image = "",
                callToActionLink = "deeplink",
                serviceType = "taxi",
                sortValue = 2,
                status = TileComponent.Status.Promoted,
                rotationEnabled = false,
                isCoreService = false
            ),
            third = TileComponent(
                moduleId = "3",
                title = "Service 3",
                image = "",
                callToActionLink = "deeplink",
                serviceType = "taxi",
                sortValue = 3,
                status = TileComponent.Status.Promoted,
                rotationEnabled = false,
                isCoreService = false
            ),

            onServiceCardClick = {},
            onServiceCardView = {_,_,_->},
            source = ""
        )

    }
}

/**
 * Renders the two-XLarge layout with two promoted sample tiles and no-op callbacks.
 */
@Composable
fun TwoLargePreview() {
    PassengerOldPreviewTheme(LocalNavigation) {
        TwoLargeComponentLayout(
            first = TileComponent(
                moduleId = "1",
                title = "Service 1",
                image = "",
                callToActionLink = "deeplink",
                serviceType = "taxi",
                sortValue = 1,
                status = TileComponent.Status.Promoted,
                rotationEnabled = false,
                isCoreService = false
            ),
            second = TileComponent(
                moduleId = "2",
                title = "Service 2",
                image = "",
                callToActionLink = "deeplink",
                serviceType = "taxi",
                sortValue = 2,
                status = TileComponent.Status.Promoted,
                rotationEnabled = false,
                isCoreService = false
            ),
            onServiceCardClick = {},
            onServiceCardView = {_,_,_->},
            source = ""
        )

    }
}


/**
 * Renders the four-small layout with four promoted sample tiles; the fourth has a longer title
 * than the others.
 */
@Composable
fun FourSmallPreview() {
    PassengerOldPreviewTheme(LocalNavigation) {
        FourSmallComponentLayout(
            first = TileComponent(
                moduleId = "1",
                title = "Service 1",
                image = "",
                callToActionLink = "deeplink",
                serviceType = "taxi",
                sortValue = 1,
                status = TileComponent.Status.Promoted,
                rotationEnabled = false,
                isCoreService = false
            ),
            second = TileComponent(
                moduleId = "2",
                title = "Service 2",
                image = "",
                callToActionLink = "deeplink",
                serviceType = "taxi",
                sortValue = 2,
                status = TileComponent.Status.Promoted,
                rotationEnabled = false,
                isCoreService = false
            ),
            third = TileComponent(
                moduleId = "3",
                title = "Service 3",
                image = "",
                callToActionLink = "deeplink",
                serviceType = "taxi",
                sortValue = 3,
                status = TileComponent.Status.Promoted,
                rotationEnabled = false,
                isCoreService = false
            ),
            fourth = TileComponent(
                moduleId = "4",
                title = "Service 1.4 ОРКОДОРКОДОРКО",
                image = "",
                callToActionLink = "deeplink",
                serviceType = "taxi",
                sortValue = 4,
                status = TileComponent.Status.Promoted,
                rotationEnabled = false,
                isCoreService = false
            ),
            onServiceCardClick = {},
            onServiceCardView = {_,_,_->},
            source = ""
        )

    }
}

/**
 * Uses one tile per status, so the promoted, normal and inactive styles appear side by side. The
 * long second title is cut to one line with an ellipsis by the medium card.
 */
@Composable
fun ThreeAveragePreview() {
    PassengerOldPreviewTheme(LocalNavigation) {
        ThreeAverageComponentLayout(
            first = TileComponent(
                moduleId = "1",
                title = "Service 1",
                image = "",
                callToActionLink = "deeplink",
                serviceType = "taxi",
                sortValue = 1,
                status = TileComponent.Status.Promoted,
                rotationEnabled = false,
                isCoreService = false
            ),
            second = TileComponent(
                moduleId = "2",
                title = "Expected semicolor before class name Expected semicolor",
                image = "",
                callToActionLink = "deeplink",
                serviceType = "taxi",
                sortValue = 2,
                status = TileComponent.Status.Active,
                rotationEnabled = false,
                isCoreService = false
            ),
            third = TileComponent(
                moduleId = "3",
                title = "Service 3",
                image = "",
                callToActionLink = "deeplink",
                serviceType = "taxi",
                sortValue = 3,
                status = TileComponent.Status.Inactive,
                rotationEnabled = false,
                isCoreService = false
            ),
            onServiceCardClick = {},
            onServiceCardView = {_,_,_->},
            source = ""
        )

    }
}

/**
 * Renders a single SuperAppUsualTile for a promoted tile in a fixed 100 by 130dp box, with a 56dp
 * imageHeight and isRow set.
 */
@Composable
fun SuperAppUsualTilePreview() {
    PassengerOldPreviewTheme(LocalNavigation) {
        SuperAppUsualTile(
            model = TileComponent(
                moduleId = "2",
                title = "Some promoted long service",
                image = "",
                callToActionLink = "",
                serviceType = "",
                sortValue = 1,
                status = TileComponent.Status.Promoted,
                rotationEnabled = false,
                isCoreService = false
            ),
            imageHeight = 56.dp,
            modifier = Modifier.size(100.dp, 130.dp),
            isRow = true
        )
    }
}

/**
 * Renders the two-large layout with two promoted sample tiles; the click callback ignores its
 * ServiceItem.
 */
@Composable
fun TwoAveragePreview() {
    PassengerOldPreviewTheme(LocalNavigation) {
        TwoAverageComponentLayout(
            first = TileComponent(
                moduleId = "1",
                title = "Service 1",
                image = "",
                callToActionLink = "deeplink",
                serviceType = "taxi",
                sortValue = 1,
                status = TileComponent.Status.Promoted,
                rotationEnabled = false,
                isCoreService = false
            ),
            second = TileComponent(
                moduleId = "2",
                title = "Service 2",
                image = "",
                callToActionLink = "deeplink",
                serviceType = "taxi",
                sortValue = 2,
                status = TileComponent.Status.Promoted,
                rotationEnabled = false,
                isCoreService = false
            ),
            onServiceCardClick = {_ -> },
            onServiceCardView = {_,_,_->},
            source = ""
        )
    }
}
