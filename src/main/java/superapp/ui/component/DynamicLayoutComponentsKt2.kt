/*
 * Draws super-app service cards and the rows that group them: three equal medium square cards, one
 * extra-large card beside two stacked average cards, or two extra-large cards side by side. Each
 * card turns model.status into a FabStyle and a click flag. Inactive cards get the inactive style
 * and ignore taps. Promoted and Active cards call onServiceCardClick with a ServiceCardClickParams
 * built from the model. Each layout calls ServiceViewTracker with the model, source and
 * onServiceCardView right before that model's card, and passes isLoading through to TileImage as
 * moreTileEnabled.
 */
package superapp.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.badge.Badge
import app.badge.BadgeSize
import app.designsystem.extension.clickableWithNoRipple
import app.designsystem.extension.innerShadow
import app.superservice.ServiceCardClickParams
import app.tile.SuperAppService
import app.theme2.GalrotixTheme
import app.theme2.LocalNavigation
import app.ui.theme.PassengerOldPreviewTheme
import superapp.ui.FabStyle

/**
 * Medium card with a full-width 1:1 tile and a one-line title under it. The caller's modifier,
 * usually a Row weight, goes on the outer Box and sets the width; aspectRatio(1f) then makes the
 * tile exactly as tall as it is wide. Only the square tile is clickable, not the title. The badge
 * sits in the outer Box at TopEnd, outside the clipped tile, so its corner isn't cut by the
 * rounded shape. The Column's 4dp top padding means the badge starts 4dp above the tile's top
 * edge.
 */
@Composable
fun NewMediumCardLayoutComponent(
    model: SuperAppService,
    onServiceCardClick: (ServiceCardClickParams) -> Unit,
    modifier: Modifier,
    isLoading: Boolean = false,
) {
    // The when is exhaustive over the three statuses, so a new status must be added here and in
    // clickEnabled below.
    val fabStyle: FabStyle = when (model.status) {
        SuperAppService.ServiceStatus.Promoted -> FabStyle.Promoted()
        SuperAppService.ServiceStatus.Active -> FabStyle.Normal()
        SuperAppService.ServiceStatus.Inactive -> FabStyle.Inactive()
    }

    // Size handed to TileImage; the tile itself is sized by the width and aspect ratio.
    val serviceTileSize = 72.dp

    val shadowColor = Color.Black.copy(alpha = 0.2f)
    val shadowRadius = 20.dp
    // Spread is minus half a physical pixel, converted to dp by dividing by density. At density
    // 2.0 this is -0.25dp, about -0.5px. The offsetY below uses the negated value, +0.25dp, so the
    // inner shadow shifts down by that half pixel.
    val shadowSpread = -(0.5f / LocalDensity.current.density).dp

    // Inactive is the only status that turns clicks off; the visual dimming comes separately from
    // FabStyle.Inactive.
    val clickEnabled = when (model.status) {
        SuperAppService.ServiceStatus.Promoted -> true
        SuperAppService.ServiceStatus.Active -> true
        SuperAppService.ServiceStatus.Inactive -> false
    }

    // mergeDescendants makes the tile, title and badge one accessibility node, so they are
    // announced together.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = true) {},
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Order matters: the shaped background is drawn first, then clip applies to the inner
            // shadow and the content. Without the clip, the shadow and the shimmer would spill
            // past the round20 corners.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(
                        ratio = 1f
                    )
                    .background(
                        color = fabStyle.color.backgroundColor,
                        shape = GalrotixTheme.shapes.round20
                    )
                    .clip(
                        shape = GalrotixTheme.shapes.round20
                    )
                    .innerShadow(
                        color = shadowColor,
                        blurRadius = shadowRadius,
                        spread = shadowSpread,
                        offsetY = -shadowSpread,
                    )
                    .clickableWithNoRipple(
                        enabled = clickEnabled,
                        onClick = {
                            onServiceCardClick(
                                ServiceCardClickParams(
                                    selectedService = model.serviceType,
                                    serviceKey = model.serviceKey,
                                    link = model.callToActionLink,
                                    isCoreService = model.isCoreService,
                                    rotationEnabled = model.rotationEnabled,
                                )
                            )
                        },
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // Box children draw in order, so the shimmer sits under the tile image.
                PromotedShimmer(fabStyle)

                // isLoading reaches TileImage only through moreTileEnabled; nothing else in this
                // card reacts to it.
                TileImage(
                    model = model,
                    imageSize = serviceTileSize,
                    currentTheme = fabStyle,
                    modifier = Modifier
                        .align(Alignment.Center),
                    moreTileEnabled = isLoading,
                )
            }

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 2.dp),
                contentAlignment = Alignment.Center
            ) {
                // Title opacity follows fabStyle.alpha, so it fades together with the card state.
                // Long titles are cut to one line with an ellipsis.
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

        // The Row is only composed when a badge exists; the inner let then reads the badge again
        // to pass a non-null value.
        if (model.badge != null) {
            Row(
                modifier = Modifier
                    .align(Alignment.TopEnd),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                model.badge?.let {
                    Badge(it, BadgeSize.Small)
                }
            }
        }
    }
}

/**
 * Three medium cards in one row, each weighted 1f, with 16dp side padding and 24dp between
 * children. spacedBy puts the gap between every placed child, including any node
 * ServiceViewTracker emits. If the trackers place nothing, a 360dp-wide row gives each card (360 −
 * 32 − 48) / 3 ≈ 93.3dp, and the aspect ratio makes its tile the same height.
 */
@Composable
fun NewThreeAverageComponentLayout(
    first: SuperAppService,
    second: SuperAppService,
    third: SuperAppService,
    onServiceCardClick: (ServiceCardClickParams) -> Unit,
    onServiceCardView: (String, String, Boolean) -> Unit,
    source: String,
    isLoading: Boolean = false,
) {
    val spaceBetween = 24.dp
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(spaceBetween),
        verticalAlignment = Alignment.Top
    ) {
        // Each tracker call comes just before its card and gets the same source and callback, so
        // every shown model is reported.
        ServiceViewTracker(
            first, source, onServiceCardView
        )
        NewMediumCardLayoutComponent(
            first,
            onServiceCardClick,
            Modifier.weight(1f),
            isLoading
        )
        ServiceViewTracker(
            second, source, onServiceCardView
        )
        NewMediumCardLayoutComponent(
            second,
            onServiceCardClick,
            Modifier.weight(1f),
            isLoading
        )
        ServiceViewTracker(
            third, source, onServiceCardView
        )
        NewMediumCardLayoutComponent(
            third,
            onServiceCardClick,
            Modifier.weight(1f),
            isLoading
        )
    }
}

/**
 * Renders the three-medium layout with three emptySuperAppService models and no-op callbacks
 * inside PassengerOldPreviewTheme.
 */
@Composable
fun NewThreeAveragePreview(
) {
    PassengerOldPreviewTheme(LocalNavigation) {
        NewThreeAverageComponentLayout(
            first = emptySuperAppService(),
            second = emptySuperAppService(),
            third = emptySuperAppService(),
            onServiceCardClick = { _ -> },
            onServiceCardView = { _, _, _ -> },
            source = ""
        )
    }
}

/**
 * One extra-large card on the left and a column of two average cards on the right. The two halves
 * share the width equally after a padding24 spacer. height(IntrinsicSize.Max) sets the row to its
 * tallest child's intrinsic height, so the right column's fillMaxHeight matches it. The left card
 * alone asks for 220dp plus 16dp of padding, which is 236dp, so the row is at least that tall. The
 * two right cards are placed 10dp apart and stretched to the column's width.
 */
@Composable
fun NewThreeCombinedComponentLayout(
    first: SuperAppService,
    second: SuperAppService,
    third: SuperAppService,
    onServiceCardClick: (ServiceCardClickParams) -> Unit,
    onServiceCardView: (String, String, Boolean) -> Unit,
    source: String,
    isLoading: Boolean = false,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ServiceViewTracker(
            first, source, onServiceCardView
        )
        NewXLargeCardLayoutComponent(
            first,
            onServiceCardClick,
            modifier = Modifier.weight(1f),
            isLoading
        )
        // Fixed gap between the two weighted halves, so each half gets (width − 32dp − padding24)
        // / 2.
        Spacer(modifier = Modifier.width(GalrotixTheme.paddings.padding24))
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            ServiceViewTracker(
                second, source, onServiceCardView
            )
            NewAverageCardItem(
                second,
                onServiceCardClick,
                modifier = Modifier.fillMaxWidth(),
                isLoading
            )
            ServiceViewTracker(
                third, source, onServiceCardView
            )

            NewAverageCardItem(
                third,
                onServiceCardClick,
                modifier = Modifier.fillMaxWidth(),
                isLoading
            )
        }
    }
}

/**
 * Renders the combined layout with empty models and no-op callbacks.
 */
@Composable
fun NewThreeCombinedPreview(
) {
    PassengerOldPreviewTheme(LocalNavigation) {
        NewThreeCombinedComponentLayout(
            first = emptySuperAppService(),
            second = emptySuperAppService(),
            third = emptySuperAppService(),
            onServiceCardClick = { _ -> },
            onServiceCardView = { _, _, _ -> },
            source = ""
        )
    }
}

/**
 * Two extra-large cards weighted equally in one row, split by a padding32 spacer inside 16dp side
 * padding. Alignment is Top, so cards of different heights line up at their top edges.
 */
@Composable
fun NewTwoLargeComponentLayout(
    first: SuperAppService,
    second: SuperAppService,
    onServiceCardClick: (ServiceCardClickParams) -> Unit,
    onServiceCardView: (String, String, Boolean) -> Unit,
    source: String,
    isLoading: Boolean = false,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        ServiceViewTracker(
            first, source, onServiceCardView
        )
        NewXLargeCardLayoutComponent(
            first,
            onServiceCardClick,
            Modifier.weight(1f),
            isLoading
        )
        Spacer(modifier= Modifier.width(GalrotixTheme.paddings.padding32))
        ServiceViewTracker(
            second, source, onServiceCardView
        )
        NewXLargeCardLayoutComponent(
            second,
            onServiceCardClick,
            Modifier.weight(1f),
            isLoading
        )
    }
}

/**
 * Preview pinned to a specific device profile so the two-card widths show at that screen size.
 */
@Composable
@Preview(device = "id:pixel_9_pro_xl")
fun NewTwoLargePreview() {
    PassengerOldPreviewTheme(LocalNavigation) {
        NewTwoLargeComponentLayout(
            first = emptySuperAppService(),
            second = emptySuperAppService(),
            onServiceCardClick = { _ -> },
            onServiceCardView = { _, _, _ -> },
            source = ""
        )
    }
}

/**
 * Extra-large card whose whole column, tile and title both, is one click target, unlike the medium
 * card where only the tile is clickable. The badge sits inside the clipped round16 tile at
 * top-start, inset by padding8. TileImage gets an explicit 68dp size as well as imageSize.
 */
@Composable
fun NewXLargeCardLayoutComponent(
    model: SuperAppService,
    onServiceCardClick: (ServiceCardClickParams) -> Unit,
    modifier: Modifier,
    isLoading: Boolean = false,
) {
    // Height is applied after the 8dp vertical padding, so 220dp is the content height shared by
    // the tile box and the title row.
    val serviceCardHeight = 220.dp
    val serviceTileSize = 68.dp

    // Same status-to-style and click mapping as the medium card; the two must be changed together
    // to keep both card kinds consistent.
    val fabStyle: FabStyle = when (model.status) {
        SuperAppService.ServiceStatus.Promoted -> FabStyle.Promoted()
        SuperAppService.ServiceStatus.Active -> FabStyle.Normal()
        SuperAppService.ServiceStatus.Inactive -> FabStyle.Inactive()
    }
    val clickEnabled = when (model.status) {
        SuperAppService.ServiceStatus.Promoted -> true
        SuperAppService.ServiceStatus.Active -> true
        SuperAppService.ServiceStatus.Inactive -> false
    }

    // Semantics merge comes before the clickable, so the card is announced as one element that can
    // be tapped.
    Column(
        modifier = modifier
            .padding(vertical = 8.dp)
            .height(serviceCardHeight)
            .semantics(mergeDescendants = true) {}
            .clickableWithNoRipple(enabled = clickEnabled, onClick = {
                onServiceCardClick(
                    ServiceCardClickParams(
                        selectedService = model.serviceType,
                        serviceKey = model.serviceKey,
                        link = model.callToActionLink,
                        isCoreService = model.isCoreService,
                        rotationEnabled = model.rotationEnabled,
                    )
                )
            }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = modifier
                .background(
                    color = fabStyle.color.backgroundColor,
                    shape = GalrotixTheme.shapes.round16
                )
                .fillMaxWidth()
                .clip(GalrotixTheme.shapes.round16),
            contentAlignment = Alignment.TopStart
        ) {
            // Drawn before the image so the shimmer stays behind it.
            PromotedShimmer(fabStyle)
            TileImage(
                model = model,
                imageSize = serviceTileSize,
                currentTheme = fabStyle,
                modifier = Modifier
                    .size(serviceTileSize)
                    .align(Alignment.Center),
                moreTileEnabled = isLoading,
            )

            // Inside the clipped box the badge is cut by the rounded corner if it reaches past the
            // padding8 inset.
            if (model.badge != null) {
                Row(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(
                            start = GalrotixTheme.paddings.padding8,
                            top = GalrotixTheme.paddings.padding8,
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    model.badge?.let {
                        Badge(it, BadgeSize.Small)
                    }
                }
            }
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 2.dp),
            contentAlignment = Alignment.Center
        ) {
            // Same title treatment as the medium card: one line, ellipsis, opacity from
            // fabStyle.alpha.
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
