/*
 * Builds rows of service tiles in Compose. Each row layout takes two to four SuperAppService
 * models and gives every card in the row the same click callback, view callback and source string.
 * Each layout fixes an image size and a card height, splits the row width between cards with equal
 * weights, and calls ServiceViewTracker with each service just before emitting that service's
 * card. The large, medium and extra-large cards here all map the model's status to a FabStyle,
 * which supplies background color, content alpha and, for extra-large cards, the click icon. They
 * also disable clicks for Inactive services and turn a click into ServiceCardClickParams. Cards
 * draw their picture through TileImage and add a shimmer layer through PromotedShimmer, which
 * draws only for promoted services.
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
import androidx.compose.runtime.remember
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
import app.badge.Badge
import app.badge.BadgeSize
import app.designsystem.extension.ImageOptions
import app.designsystem.extension.NetworkImage
import app.designsystem.extension.clickableWithNoRipple
import app.superservice.ServiceCardClickParams
import app.theme2.GalrotixTheme as AppTheme2
import app.theme2.LocalNavigation
import app.tile.GridComponentUiModel
import app.tile.TileComponentUiModel
import taxi.tap30.passenger.domain.entity.AppServiceType
import app.tile.SuperAppService
import app.ui.theme.PassengerOldPreviewTheme
import superapp.ui.FabStyle
import unnamed.shimmerAnimation

/**
 * Places four equal-width small cards side by side, each 98dp tall with a 56dp image, separated by
 * three padding12 spacers. Every card carries weight(1f), so the cards share what is left after
 * the horizontal padding and the spacers. For a 400dp row with total horizontal padding H and
 * spacer width S, each card is (400 - H - 3S) / 4 wide. The same moreTileEnabled flag goes to all
 * four cards.
 */
@Composable
fun FourSmallComponentLayout(
    first: SuperAppService,
    second: SuperAppService,
    third: SuperAppService,
    fourth: SuperAppService,
    onServiceCardClick: (ServiceCardClickParams) -> Unit,
    onServiceCardView: (String, String, Boolean) -> Unit,
    source: String,
    moreTileEnabled: Boolean = false,
) {
    // Shared by all four cards, so changing either value resizes every card in the row together.
    val imageSize = 56.dp
    val cardHeight = 98.dp

    // The two padding calls stack: the first adds start and end space, the second adds top and
    // bottom space, so both apply.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme2.paddings.padding8)
            .padding(top = AppTheme2.paddings.padding4, bottom = AppTheme2.paddings.padding4),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Each tracker call sits directly before its card and receives the same source and
        // callback. If cards are reordered or swapped, keep each tracker paired with the service
        // its card shows.
        ServiceViewTracker(service = first, source = source, onServiceCardView = onServiceCardView)
        SmallCardLayoutComponent(
            model = first,
            imageSize = imageSize,
            onServiceCardClick = onServiceCardClick,
            modifier = Modifier
                .weight(1f)
                .height(cardHeight),
            moreTileEnabled = moreTileEnabled
        )

        Spacer(modifier = Modifier.width(AppTheme2.paddings.padding12))
        ServiceViewTracker(service = second, source = source, onServiceCardView = onServiceCardView)
        SmallCardLayoutComponent(
            model = second,
            imageSize = imageSize,
            onServiceCardClick = onServiceCardClick,
            modifier = Modifier
                .weight(1f)
                .height(cardHeight),
            moreTileEnabled = moreTileEnabled
        )

        Spacer(modifier = Modifier.width(AppTheme2.paddings.padding12))
        ServiceViewTracker(service = third, source = source, onServiceCardView = onServiceCardView)
        SmallCardLayoutComponent(
            model = third,
            imageSize = imageSize,
            onServiceCardClick = onServiceCardClick,
            modifier = Modifier
                .weight(1f)
                .height(cardHeight),
            moreTileEnabled = moreTileEnabled
        )

        Spacer(modifier = Modifier.width(AppTheme2.paddings.padding12))
        ServiceViewTracker(service = fourth, source = source, onServiceCardView = onServiceCardView)
        SmallCardLayoutComponent(
            model = fourth,
            imageSize = imageSize,
            onServiceCardClick = onServiceCardClick,
            modifier = Modifier
                .weight(1f)
                .height(cardHeight),
            moreTileEnabled = moreTileEnabled
        )
    }
}

/**
 * Preview with four sample tiles: two Promoted, one Active and one Inactive, so all three statuses
 * appear in one row. moreTileEnabled is true, but every serviceKey is "SERVICE_KEY" rather than
 * "MORE", so the more-tile check in TileImage does not match these models.
 */
@Composable
fun FourSmallPreview() {
    PassengerOldPreviewTheme(LocalNavigation) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        )
        {
            FourSmallComponentLayout(
                first = TileComponentUiModel(
                    serviceType = AppServiceType.Tile.Others,
                    serviceKey = "SERVICE_KEY",
                    image = "",
                    title = "سفر",
                    description = "سفر با فاپیلاک!",
                    callToActionLink = "",
                    status = SuperAppService.ServiceStatus.Promoted,
                    isCoreService = false,
                    badge = null,
                    rotationEnabled = false
                ),
                second =
                TileComponentUiModel(
                    serviceType = AppServiceType.Tile.Others,
                    serviceKey = "SERVICE_KEY",
                    image = "",
                    title = "سفر با موتور",
                    description = "سفر ارزان تر با موتور!",
                    callToActionLink = "",
                    status = SuperAppService.ServiceStatus.Promoted,
                    isCoreService = false,
                    badge = null,
                    rotationEnabled = false
                ),
                third =
                TileComponentUiModel(
                    serviceType = AppServiceType.Tile.Others,
                    serviceKey = "SERVICE_KEY",
                    image = "",
                    title = "سفر ",
                    description = "سفر با آلارم!",
                    callToActionLink = "",
                    status = SuperAppService.ServiceStatus.Active,
                    isCoreService = false,
                    badge = null,
                    rotationEnabled = false
                ),
                fourth =
                TileComponentUiModel(
                    serviceType = AppServiceType.Tile.Others,
                    serviceKey = "SERVICE_KEY",
                    image = "",
                    title = "تعریفه‌ی سفر",
                    description = "فواپیلاق تو بهترین",
                    callToActionLink = "",
                    status = SuperAppService.ServiceStatus.Inactive,
                    isCoreService = false,
                    badge = null,
                    rotationEnabled = false
                ),
                onServiceCardClick = {},
                onServiceCardView = { _, _, _ -> },
                source = "",
                moreTileEnabled = true
            )
        }
    }
}

/**
 * Renders one large card: a rounded, status-colored box with the badge, if any, at the top start,
 * the image at the top end and a single-line title pinned to the bottom start. The caller's
 * modifier comes first in the chain, so its weight and height size the card before background and
 * clip paint into it. TwoAverageComponentLayout uses it at 104dp height with a 72dp image.
 */
@Composable
fun LargeCardLayoutComponent(
    model: SuperAppService,
    imageSize: Dp,
    onServiceCardClick: (ServiceCardClickParams) -> Unit,
    modifier: Modifier,
    moreTileEnabled: Boolean = false
) {
    // When used as an expression, the when must cover every status. Adding a value to
    // ServiceStatus therefore needs a branch here and in the matching mapping of the other two
    // card composables.
    val serviceCardTheme = when (model.status) {
        SuperAppService.ServiceStatus.Promoted -> FabStyle.Promoted()
        SuperAppService.ServiceStatus.Active -> FabStyle.Normal()
        SuperAppService.ServiceStatus.Inactive -> FabStyle.Inactive()
    }
    // Only Inactive cards pass false as the enabled flag to clickableWithNoRipple; Promoted and
    // Active both pass true.
    val isClickable = model.status != SuperAppService.ServiceStatus.Inactive
    // The lambda captures the model passed to this composition. The five values are passed by
    // position, so they must stay in the order of the ServiceCardClickParams constructor.
    val onClick = {
        onServiceCardClick.invoke(
            ServiceCardClickParams(
                model.serviceType,
                model.serviceKey,
                model.callToActionLink,
                model.isCoreService,
                model.rotationEnabled
            )
        )
    }

    // Modifier order matters here. Semantics merges the children into one accessibility node, and
    // background paints the rounded color. Clip then keeps the shimmer and all child drawing
    // inside the same rounded shape, and the click handler is attached last.
    Box(
        modifier = modifier
            .semantics(mergeDescendants = true) {}
            .background(
                color = serviceCardTheme.color.backgroundColor,
                shape = AppTheme2.shapes.round8
            )
            .fillMaxWidth()
            .clip(shape = AppTheme2.shapes.round8)
            .clickableWithNoRipple(isClickable, onClick),
        contentAlignment = Alignment.TopStart
    ) {

        // Emitted first, so the image, badge and title draw over it; it emits nothing unless the
        // style is Promoted.
        PromotedShimmer(serviceCardTheme)

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // With a badge, SpaceBetween puts the badge at the start and the image at the end.
            // Without one, End still pushes the image to the end edge, so the image lands in the
            // same place either way.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        end = AppTheme2.paddings.padding8,
                        bottom = AppTheme2.paddings.padding28
                    ),
                horizontalArrangement = if (model.badge != null) Arrangement.SpaceBetween else Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // The outer check decides whether the padded badge Box is emitted at all; the let
                // inside renders the badge only when its own read of model.badge is non-null.
                if (model.badge != null) {
                    Box(
                        modifier = Modifier
                            .padding(
                                start = AppTheme2.paddings.padding8,
                                top = AppTheme2.paddings.padding8
                            ),
                        contentAlignment = Alignment.TopStart

                    ) {
                        model.badge?.let { Badge(it, BadgeSize.Small) }
                    }

                }
                TileImage(
                    model,
                    imageSize,
                    serviceCardTheme,
                    modifier = Modifier
                        .padding(top = AppTheme2.paddings.padding4),
                    moreTileEnabled = moreTileEnabled
                )
            }

            // Aligned BottomStart inside the full-size box, so it sits at the card's bottom
            // however tall the image row is. A single line with ellipsis keeps long titles from
            // growing the card, and the style's alpha is applied to it just as to the image.
            Text(
                text = model.title,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .fillMaxWidth()
                    .alpha(serviceCardTheme.alpha)
                    .padding(
                        start = AppTheme2.paddings.padding12,
                        end = AppTheme2.paddings.padding12,
                        bottom = AppTheme2.paddings.padding12
                    ),
                color = AppTheme2.colors.content.primary,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme2.typography.label.small
            )
        }
    }
}

/**
 * Renders a medium card. The colored, clickable card sits in an inner box inset by padding4 at the
 * top and 3dp at the end. The badge goes at the outer box's top-end, so it overlaps the card's
 * top-end corner without being cut by the card's clip. Unlike the large and extra-large cards, the
 * background and click handler are on the inner box rather than on the caller's modifier, so the
 * inset margin is neither painted nor clickable.
 */
@Composable
fun MediumCardLayoutComponent(
    model: SuperAppService,
    imageSize: Dp,
    onServiceCardClick: (ServiceCardClickParams) -> Unit,
    modifier: Modifier,
    moreTileEnabled: Boolean = false
) {
    // Same status-to-style mapping as LargeCardLayoutComponent.
    val serviceCardTheme = when (model.status) {
        SuperAppService.ServiceStatus.Promoted -> FabStyle.Promoted()
        SuperAppService.ServiceStatus.Active -> FabStyle.Normal()
        SuperAppService.ServiceStatus.Inactive -> FabStyle.Inactive()
    }

    // The caller's modifier sizes this outer box: a height, plus a weight in
    // ThreeAverageComponentLayout. fillMaxWidth then fills the width it is given. In
    // ThreeCombinedComponentLayout's column no weight is passed, so that width is the column's
    // width.
    Box(
        modifier = modifier
            .semantics(mergeDescendants = true) {}
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    top = AppTheme2.paddings.padding4,
                    end = 3.dp
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Has no size modifier of its own; it wraps the column, and because the column asks
            // for fillMaxSize, the box ends up covering the whole inset area.
            Box(
                modifier = Modifier
                    .background(
                        color = serviceCardTheme.color.backgroundColor,
                        shape = AppTheme2.shapes.round8
                    )
                    .clip(shape = AppTheme2.shapes.round8)
                    .clickableWithNoRipple(model.status != SuperAppService.ServiceStatus.Inactive) {
                        // Same five fields in the same order as the large card's click. The
                        // enabled flag passed just above is false only for Inactive.
                        onServiceCardClick.invoke(
                            ServiceCardClickParams(
                                model.serviceType,
                                model.serviceKey,
                                model.callToActionLink,
                                model.isCoreService,
                                model.rotationEnabled
                            )
                        )
                    },
                contentAlignment = Alignment.TopStart
            ) {
                PromotedShimmer(serviceCardTheme)
                // The column is vertically centered, but its spacers are uneven: padding4 on top
                // and padding12 at the bottom. This shifts the image and title upward from the
                // exact center.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.size(AppTheme2.paddings.padding4))

                    TileImage(
                        model,
                        imageSize,
                        serviceCardTheme,
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        moreTileEnabled = moreTileEnabled
                    )

                    // Centers the title as a block across the full width. TextAlign.Start acts
                    // only within the text's own width, which is a single line here.
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = model.title,
                            modifier = Modifier.alpha(serviceCardTheme.alpha),
                            color = AppTheme2.colors.content.primary,
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTheme2.typography.label.xSmall
                        )
                    }

                    Spacer(modifier = Modifier.size(AppTheme2.paddings.padding12))
                }
            }
        }

        // Emitted after the card, so the badge draws over the card's corner, partly in the area
        // left free by the inner box's top and end padding.
        if (model.badge != null) {
            Row(
                modifier = Modifier.align(Alignment.TopEnd),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                model.badge?.let { Badge(it, BadgeSize.Small) }
            }
        }
    }
}

/**
 * Preview of a single promoted large card at 256dp width with a 72dp image.
 */
@Composable
fun SuperAppUsualTilePreview() {
    PassengerOldPreviewTheme(LocalNavigation) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            LargeCardLayoutComponent(
                model = TileComponentUiModel(
                    serviceType = AppServiceType.Tile.Others,
                    serviceKey = "SERVICE_KEY",
                    image = "",
                    title = "سفرهای اچ\u200Fترک",
                    description = "سفرهای پیشنهادی هر شهر",
                    callToActionLink = "",
                    status = SuperAppService.ServiceStatus.Promoted,
                    isCoreService = false,
                    badge = null,
                    rotationEnabled = false
                ),
                imageSize = 72.dp,
                onServiceCardClick = {},
                modifier = Modifier.width(256.dp)
            )
        }
    }
}

/**
 * Places three medium cards in a row, each 108dp tall with a 64dp image and equal weight. The gaps
 * are fixed 13dp spacers and the end padding is 5dp. With start padding P on a 360dp row, each
 * card is (360 - P - 5 - 26) / 3 wide. Each medium card also insets its colored area by 3dp at its
 * own end, which adds to the 5dp on the last card.
 */
@Composable
fun ThreeAverageComponentLayout(
    first: SuperAppService,
    second: SuperAppService,
    third: SuperAppService,
    onServiceCardClick: (ServiceCardClickParams) -> Unit,
    onServiceCardView: (String, String, Boolean) -> Unit,
    source: String,
    moreTileEnabled: Boolean = false,
) {
    val imageSize = 64.dp
    val cardHeight = 108.dp

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = AppTheme2.paddings.padding8, end = 5.dp, bottom = AppTheme2.paddings.padding4),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        ServiceViewTracker(service = first, source = source, onServiceCardView = onServiceCardView)
        MediumCardLayoutComponent(
            model = first,
            imageSize = imageSize,
            onServiceCardClick = onServiceCardClick,
            modifier = Modifier
                .weight(1f)
                .height(cardHeight),
            moreTileEnabled = moreTileEnabled
        )

        // A fixed 13dp gap rather than a theme padding; the two gaps together take 26dp of the
        // row.
        Spacer(modifier = Modifier.width(13.dp))
        ServiceViewTracker(service = second, source = source, onServiceCardView = onServiceCardView)
        MediumCardLayoutComponent(
            model = second,
            imageSize = imageSize,
            onServiceCardClick = onServiceCardClick,
            modifier = Modifier
                .weight(1f)
                .height(cardHeight),
            moreTileEnabled = moreTileEnabled
        )

        Spacer(modifier = Modifier.width(13.dp))
        ServiceViewTracker(service = third, source = source, onServiceCardView = onServiceCardView)
        MediumCardLayoutComponent(
            model = third,
            imageSize = imageSize,
            onServiceCardClick = onServiceCardClick,
            modifier = Modifier
                .weight(1f)
                .height(cardHeight),
            moreTileEnabled = moreTileEnabled
        )
    }
}

/**
 * Three sample tiles with Promoted, Active and Inactive statuses in that order, one per medium
 * card.
 */
@Composable
fun ThreeAveragePreview() {
    PassengerOldPreviewTheme(LocalNavigation) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        )
        {
            ThreeAverageComponentLayout(
                first = TileComponentUiModel(
                    serviceType = AppServiceType.Tile.Others,
                    serviceKey = "SERVICE_KEY",
                    image = "",
                    title = "سفرهای اچ\u200Fترک",
                    description = "سفرهای شما با",
                    callToActionLink = "",
                    status = SuperAppService.ServiceStatus.Promoted,
                    isCoreService = false,
                    badge = null,
                    rotationEnabled = false
                ),
                second = TileComponentUiModel(
                    serviceType = AppServiceType.Tile.Others,
                    serviceKey = "SERVICE_KEY",
                    image = "",
                    title = "سفر با موتور",
                    description = "سفر با موتور تیز و تند",
                    callToActionLink = "",
                    status = SuperAppService.ServiceStatus.Active,
                    isCoreService = false,
                    badge = null,
                    rotationEnabled = false
                ),
                third = TileComponentUiModel(
                    serviceType = AppServiceType.Tile.Others,
                    serviceKey = "SERVICE_KEY",
                    image = "",
                    title = "سفرهای شهری",
                    description = "برو سفر با فواپیلاک",
                    callToActionLink = "",
                    status = SuperAppService.ServiceStatus.Inactive,
                    isCoreService = false,
                    badge = null,
                    rotationEnabled = false
                ),
                onServiceCardClick = {},
                onServiceCardView = { _, _, _ -> },
                source = "",
                moreTileEnabled = true
            )
        }
    }
}

/**
 * Places one extra-large card on the start half and a column of two medium cards on the end half.
 * The card and the column both carry weight(1f), so each half is (row width - horizontal padding -
 * padding16 spacer) / 2. The row height is IntrinsicSize.Max, so the column's fillMaxSize gets a
 * bounded height: the tallest child's intrinsic height, here the 236dp extra-large card.
 */
@Composable
fun ThreeCombinedComponentLayout(
    first: SuperAppService,
    second: SuperAppService,
    third: SuperAppService,
    onServiceCardClick: (ServiceCardClickParams) -> Unit,
    onServiceCardView: (String, String, Boolean) -> Unit,
    source: String,
    moreTileEnabled: Boolean = false,
) {
    // The first image size and card height belong to the extra-large card; the second pair belongs
    // to each medium card.
    val xlImageSize = 112.dp
    val imageSize = 64.dp
    val cardHeight = 114.dp
    // 236dp is taller than the two 114dp medium cards together (228dp), so the column has 8dp of
    // spare height to distribute.
    val xlCardHeight = 236.dp

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .padding(horizontal = AppTheme2.paddings.padding8)
            .padding(top = AppTheme2.paddings.padding4, bottom = AppTheme2.paddings.padding4),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ServiceViewTracker(service = first, source = source, onServiceCardView = onServiceCardView)
        // The 4dp top padding comes after height in the chain, so it is taken out of the 236dp.
        // The card's background, applied later inside XLargeCardLayoutComponent, is therefore
        // painted 232dp tall, starting 4dp down.
        XLargeCardLayoutComponent(
            model = first,
            imageSize = xlImageSize,
            onServiceCardClick = onServiceCardClick,
            modifier = Modifier
                .height(xlCardHeight)
                .padding(top = 4.dp)
                .weight(1f),
            moreTileEnabled = moreTileEnabled
        )

        Spacer(modifier = Modifier.width(AppTheme2.paddings.padding16))
        // SpaceBetween pushes the second card to the top and the third to the bottom. When the
        // tracker calls take no height, the 8dp left from 236 - 2 × 114 falls between the two
        // cards.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            ServiceViewTracker(service = second, source = source, onServiceCardView = onServiceCardView)
            MediumCardLayoutComponent(
                model = second,
                imageSize = imageSize,
                onServiceCardClick = onServiceCardClick,
                modifier = Modifier.height(cardHeight),
                moreTileEnabled = moreTileEnabled
            )

            ServiceViewTracker(service = third, source = source, onServiceCardView = onServiceCardView)
            MediumCardLayoutComponent(
                model = third,
                imageSize = imageSize,
                onServiceCardClick = onServiceCardClick,
                modifier = Modifier.height(cardHeight),
                moreTileEnabled = moreTileEnabled
            )
        }
    }
}

/**
 * Same three sample statuses as the three-card preview, laid out as one extra-large card and two
 * medium cards.
 */
@Composable
fun ThreeCombinedPreview() {
    PassengerOldPreviewTheme(LocalNavigation) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        )
        {
            ThreeCombinedComponentLayout(
                first = TileComponentUiModel(
                    serviceType = AppServiceType.Tile.Others,
                    serviceKey = "SERVICE_KEY",
                    image = "",
                    title = "سفرهای اچ\u200Fترک",
                    description = "سفرهای شما با",
                    callToActionLink = "",
                    status = SuperAppService.ServiceStatus.Promoted,
                    isCoreService = false,
                    badge = null,
                    rotationEnabled = false
                ),
                second = TileComponentUiModel(
                    serviceType = AppServiceType.Tile.Others,
                    serviceKey = "SERVICE_KEY",
                    image = "",
                    title = "سفر با موتور",
                    description = "سفر با موتور تیز و تند",
                    callToActionLink = "",
                    status = SuperAppService.ServiceStatus.Active,
                    isCoreService = false,
                    badge = null,
                    rotationEnabled = false
                ),
                third = TileComponentUiModel(
                    serviceType = AppServiceType.Tile.Others,
                    serviceKey = "SERVICE_KEY",
                    image = "",
                    title = "سفرهای شهری",
                    description = "برو سفر با فواپیلاک",
                    callToActionLink = "",
                    status = SuperAppService.ServiceStatus.Inactive,
                    isCoreService = false,
                    badge = null,
                    rotationEnabled = false
                ),
                onServiceCardClick = {},
                onServiceCardView = { _, _, _ -> },
                source = "",
                moreTileEnabled = true
            )
        }
    }
}

/**
 * Adds an animated shimmer layer only when the style is FabStyle.Promoted. matchParentSize makes
 * the layer cover the enclosing card box without taking part in measuring it, which is why the
 * function needs BoxScope. Callers emit it before their content so it stays underneath.
 */
@Composable
fun BoxScope.PromotedShimmer(serviceCardTheme: FabStyle) {
    if (serviceCardTheme is FabStyle.Promoted) {
        Box(
            modifier = Modifier
                .shimmerAnimation()
                .matchParentSize()
        )
    }
}

/**
 * Chooses a tile's picture in three steps. First, the thumbnail grid, when moreTileEnabled is set,
 * the model is a GridComponentUiModel with at least one row, and its serviceKey equals "MORE" in
 * any letter case. Otherwise, the model's imagePreviewType content if present. Otherwise, a
 * network image of model.image at imageSize. The style's alpha dims the thumbnail and the network
 * image but not the preview content.
 */
@Composable
fun TileImage(
    model: SuperAppService,
    imageSize: Dp,
    currentTheme: FabStyle,
    modifier: Modifier = Modifier,
    moreTileEnabled: Boolean = false,
) {
    // The "more" tile with rows is drawn as a thumbnail grid instead of a single image
    if (moreTileEnabled && model is GridComponentUiModel && model.rows.isNotEmpty() &&
        model.serviceKey.equals("MORE", ignoreCase = true)
    )
        // The condition smart-casts model to GridComponentUiModel for this call. The thumbnail
        // gets a fresh fillMaxSize modifier instead of the caller's, so padding or alignment
        // passed in does not reach it; it fills whatever space its parent allows.
        MoreTileThumbnail(
            model = model,
            thumbnailSize = imageSize,
            currentTheme = currentTheme,
            modifier = Modifier
                .fillMaxSize()
                .alpha(currentTheme.alpha),
        )
    else {
        // When imagePreviewType is set, its Content draws inside the caller's modifier, with no
        // imageSize or alpha applied. The elvis branch runs only when imagePreviewType is null,
        // because Box returns Unit, which is never null.
        model.imagePreviewType?.let {
            Box(
                modifier = modifier,
                contentAlignment = Alignment.TopStart
            ) {
                it.Content()
            }
        } ?: NetworkImage(
            model = model.image,
            modifier = modifier
                .size(imageSize)
                .alpha(currentTheme.alpha),
            imageOptions = remember(model.title) {
                // Remembered by title, so the same options object is reused across recompositions
                // and rebuilt only when the title, which also serves as the content description,
                // changes.
                ImageOptions(contentDescription = model.title)
            }
        )
    }
}

/**
 * Renders the tallest card: a rounded, status-colored, clickable box holding a start-aligned
 * column of image, one-line title and a 40dp click icon, with the badge drawn over it at the top
 * start. As in the large card, the caller's modifier leads the chain, so any padding the caller
 * passes sits outside the painted background. TwoLargeComponentLayout and
 * ThreeCombinedComponentLayout both use it at 236dp height with a 112dp image.
 */
@Composable
fun XLargeCardLayoutComponent(
    model: SuperAppService,
    imageSize: Dp,
    onServiceCardClick: (ServiceCardClickParams) -> Unit,
    modifier: Modifier,
    moreTileEnabled: Boolean = false
) {
    val serviceCardTheme = when (model.status) {
        SuperAppService.ServiceStatus.Promoted -> FabStyle.Promoted()
        SuperAppService.ServiceStatus.Active -> FabStyle.Normal()
        SuperAppService.ServiceStatus.Inactive -> FabStyle.Inactive()
    }

    val isClickable = model.status != SuperAppService.ServiceStatus.Inactive
    val onClick = {
        onServiceCardClick.invoke(
            ServiceCardClickParams(
                model.serviceType,
                model.serviceKey,
                model.callToActionLink,
                model.isCoreService,
                model.rotationEnabled
            )
        )
    }

    Box(
        modifier = modifier
            .semantics(mergeDescendants = true) {}
            .background(
                color = serviceCardTheme.color.backgroundColor,
                shape = AppTheme2.shapes.round8
            )
            .fillMaxWidth()
            .clip(shape = AppTheme2.shapes.round8)
            .clickableWithNoRipple(isClickable, onClick),
        contentAlignment = Alignment.TopStart
    ) {
        PromotedShimmer(serviceCardTheme)
        // Pads both vertical ends and only the start side. With no end padding, the full-width
        // title can run to the card's edge before it ellipsizes.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = AppTheme2.paddings.padding16)
                .padding(start = AppTheme2.paddings.padding16),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The extra horizontal padding6 indents the image relative to the title and click icon
            // below it.
            Box(
                modifier = Modifier.padding(horizontal = AppTheme2.paddings.padding6),
                contentAlignment = Alignment.TopStart
            ) {
                TileImage(
                    model,
                    imageSize,
                    serviceCardTheme,
                    moreTileEnabled = moreTileEnabled
                )
            }

            Spacer(modifier = Modifier.height(AppTheme2.paddings.padding8))

            Text(
                text = model.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .alpha(serviceCardTheme.alpha),
                color = AppTheme2.colors.content.primary,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme2.typography.label.medium
            )
            Spacer(modifier = Modifier.height(AppTheme2.paddings.padding16))

            // The icon resource comes from the style, so each status style can supply its own
            // icon. Its fixed content description is folded into the card's merged semantics node.
            Image(
                painter = painterResource(id = serviceCardTheme.clickRes),
                contentDescription = "click",
                modifier = Modifier
                    .size(40.dp)
                    .align(Alignment.Start)
                    .alpha(serviceCardTheme.alpha)
            )

        }

        // Emitted last, so the badge draws over whatever the column places near the top-start
        // corner.
        if (model.badge != null) {
            Row(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(
                        start = AppTheme2.paddings.padding8,
                        top = AppTheme2.paddings.padding8
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                model.badge?.let { Badge(it, BadgeSize.Small) }
            }
        }
    }
}

/**
 * Two sample tiles, Promoted then Active, in a row of large cards.
 */
@Composable
fun TwoAveragePreview() {
    PassengerOldPreviewTheme(LocalNavigation) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        )
        {
            TwoAverageComponentLayout(
                first = TileComponentUiModel(
                    serviceType = AppServiceType.Tile.Others,
                    serviceKey = "SERVICE_KEY",
                    image = "",
                    title = "سفرهای اچ\u200Fترک",
                    description = "سفرهای پیشنهادی هر شهر",
                    callToActionLink = "",
                    status = SuperAppService.ServiceStatus.Promoted,
                    isCoreService = false,
                    badge = null,
                    rotationEnabled = false
                ),
                second = TileComponentUiModel(
                    serviceType = AppServiceType.Tile.Others,
                    serviceKey = "SERVICE_KEY",
                    image = "",
                    title = "سفرهای درون شهری",
                    description = "سفر در شهر خود",
                    callToActionLink = "",
                    status = SuperAppService.ServiceStatus.Active,
                    isCoreService = false,
                    badge = null,
                    rotationEnabled = false
                ),
                onServiceCardClick = {},
                onServiceCardView = { _, _, _ -> },
                source = "",
                moreTileEnabled = true
            )
        }
    }
}

/**
 * Places two large cards side by side, 104dp tall with 72dp images. Their equal weights give each
 * card half of what remains after the horizontal padding and the padding16 spacer. The row is
 * padded at the top and on both sides only; no bottom padding is added.
 */
@Composable
fun TwoAverageComponentLayout(
    first: SuperAppService,
    second: SuperAppService,
    onServiceCardClick: (ServiceCardClickParams) -> Unit,
    onServiceCardView: (String, String, Boolean) -> Unit,
    source: String,
    moreTileEnabled: Boolean = false,
) {
    val imageSize = 72.dp
    val cardHeight = 104.dp

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppTheme2.paddings.padding8)
            .padding(horizontal = AppTheme2.paddings.padding8),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        ServiceViewTracker(service = first, source = source, onServiceCardView = onServiceCardView)
        // Inside a Row, weight sets only the width, so its order relative to height in this chain
        // does not change the result.
        LargeCardLayoutComponent(
            model = first,
            imageSize = imageSize,
            onServiceCardClick = onServiceCardClick,
            modifier = Modifier
                .height(cardHeight)
                .weight(1f),
            moreTileEnabled = moreTileEnabled
        )

        Spacer(modifier = Modifier.width(AppTheme2.paddings.padding16))
        ServiceViewTracker(service = second, source = source, onServiceCardView = onServiceCardView)
        LargeCardLayoutComponent(
            model = second,
            imageSize = imageSize,
            onServiceCardClick = onServiceCardClick,
            modifier = Modifier
                .height(cardHeight)
                .weight(1f),
            moreTileEnabled = moreTileEnabled
        )
    }
}

/**
 * Two sample tiles, Promoted then Active, in a row of extra-large cards.
 */
@Composable
fun TwoLargePreview() {
    PassengerOldPreviewTheme(LocalNavigation) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        )
        {
            TwoLargeComponentLayout(
                first = TileComponentUiModel(
                    serviceType = AppServiceType.Tile.Others,
                    serviceKey = "SERVICE_KEY",
                    image = "",
                    title = "تعریفه‌ی سفر",
                    description = "فواپیلاق تو بهترین",
                    callToActionLink = "",
                    status = SuperAppService.ServiceStatus.Promoted,
                    isCoreService = false,
                    badge = null,
                    rotationEnabled = false
                ),
                second = TileComponentUiModel(
                    serviceType = AppServiceType.Tile.Others,
                    serviceKey = "SERVICE_KEY",
                    image = "",
                    title = "سفر با اف(+)",
                    description = "سفر ارزان تر با موتور!",
                    callToActionLink = "",
                    status = SuperAppService.ServiceStatus.Active,
                    isCoreService = false,
                    badge = null,
                    rotationEnabled = false
                ),
                onServiceCardClick = {},
                onServiceCardView = { _, _, _ -> },
                source = "",
                moreTileEnabled = true
            )
        }
    }
}

/**
 * Places two extra-large cards side by side with the same 236dp height and 112dp image as the
 * single extra-large card in ThreeCombinedComponentLayout. Those cards are painted at the full
 * 236dp, while that one loses 4dp to its top padding. The row is padded by padding8 on all four
 * sides, unlike the other rows, which pad only some sides.
 */
@Composable
fun TwoLargeComponentLayout(
    first: SuperAppService,
    second: SuperAppService,
    onServiceCardClick: (ServiceCardClickParams) -> Unit,
    onServiceCardView: (String, String, Boolean) -> Unit,
    source: String,
    moreTileEnabled: Boolean = false,
) {
    val imageSize = 112.dp
    val cardHeight = 236.dp

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppTheme2.paddings.padding8),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        ServiceViewTracker(service = first, source = source, onServiceCardView = onServiceCardView)
        XLargeCardLayoutComponent(
            model = first,
            imageSize = imageSize,
            onServiceCardClick = onServiceCardClick,
            modifier = Modifier
                .height(cardHeight)
                .weight(1f),
            moreTileEnabled = moreTileEnabled
        )

        // A padding16 gap, as in the two-card large row; with equal weights, each card is (row
        // width - 2 × padding8 - padding16) / 2 wide.
        Spacer(modifier = Modifier.width(AppTheme2.paddings.padding16))

        ServiceViewTracker(service = second, source = source, onServiceCardView = onServiceCardView)
        XLargeCardLayoutComponent(
            model = second,
            imageSize = imageSize,
            onServiceCardClick = onServiceCardClick,
            modifier = Modifier
                .height(cardHeight)
                .weight(1f),
            moreTileEnabled = moreTileEnabled
        )
    }
}
