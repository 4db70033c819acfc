/*
 * Draws a small service tile: a square image card, with an optional badge, above a one-line title.
 * NewSmallCardItem maps the service status to a FabStyle and passes that one style to
 * PromotedShimmer, MakeImage and the title's alpha. It turns a tap into ServiceCardClickParams for
 * the caller's callback. MakeImage draws the rounded, shadowed square surface and centers
 * TileImage in it, and the two previews render the tile with the model from emptySuperAppService()
 * and with an active sample model.
 */
package superapp.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.badge.Badge
import app.badge.BadgeSize
import app.designsystem.extension.clickableWithNoRipple
import app.designsystem.extension.innerShadow
import app.superservice.ServiceCardClickParams
import app.tile.TileComponentUiModel
import taxi.tap30.passenger.domain.entity.AppServiceType
import app.tile.SuperAppService
import app.tile.SuperAppService.ServiceStatus
import app.theme2.GalrotixTheme
import app.theme2.LocalNavigation
import app.ui.theme.PassengerOldPreviewTheme
import superapp.ui.FabStyle

@Composable
fun NewSmallCardItem(
    model: SuperAppService,
    onServiceCardClick: (ServiceCardClickParams) -> Unit,
    modifier: Modifier,
    imageSize: Dp = 56.dp,
    isHighlighted: Boolean = false,
) {
    // The when is an expression with no else branch, so each ServiceStatus value needs its own
    // style here for the code to compile.
    val cardStyle = when (model.status) {
        ServiceStatus.Promoted -> FabStyle.Promoted()
        ServiceStatus.Active -> FabStyle.Normal()
        ServiceStatus.Inactive -> FabStyle.Inactive()
    }
    // Only Inactive turns off the tap; Promoted and Active tiles both stay clickable.
    val enabled = model.status != ServiceStatus.Inactive

    // Merging descendants makes the image, badge and title one accessibility node, and the click
    // handler shows no ripple and ignores taps while enabled is false.
    Column(
        modifier = modifier
            .semantics(mergeDescendants = true) { }
            .clickableWithNoRipple(enabled) {
                // Five fields are copied from the model, and the callback decides what to do with
                // the service type, key and link.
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
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Box stacks children in call order, so the shimmer is drawn first, the image over it and
        // the badge last, on top at the top-end corner.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            contentAlignment = Alignment.TopStart
        ) {
            PromotedShimmer(cardStyle)
            // The 8.dp top padding moves the image down inside the Box while the badge stays at
            // the Box's top edge, so the badge overlaps the image's upper corner.
            MakeImage(
                model = model,
                style = cardStyle,
                modifier = Modifier.padding(top = 8.dp),
                imageSize = imageSize,
                isHighlighted = isHighlighted
            )
            // step: define badge if available
            if (model.badge != null) {
                Row(
                    modifier = Modifier.align(Alignment.TopEnd),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The null check above cannot smart-cast model.badge, so ?.let reads it again,
                    // and a null there draws an empty Row.
                    model.badge?.let {
                        Badge(
                            it,
                            BadgeSize.Small
                        )
                    }
                }
            }
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp, bottom = 8.dp),
            contentAlignment = Alignment.Center
        ) {
            // Alpha follows the card style, and long titles are cut to one line with an ellipsis.
            Text(
                text = model.title,
                modifier = Modifier.alpha(alpha = cardStyle.alpha),
                color = GalrotixTheme.colors.content.primary,
                maxLines = 1,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                style = GalrotixTheme.typography.label.xSmall
            )
        }
    }
}

/**
 * A 60dp width keeps the preview as narrow as a small grid cell.
 */
@Preview(name = "NewSmallCardItemPreview1", showBackground = true, widthDp = 60)
@Composable
fun NewSmallCardItemPreview1() {
    PassengerOldPreviewTheme(LocalNavigation) {
        NewSmallCardItem(model = emptySuperAppService(), onServiceCardClick = {}, modifier = Modifier)
    }
}

@Preview(name = "NewSmallCardItemPreview2", showBackground = true, widthDp = 60)
@Composable
fun NewSmallCardItemPreview2() {
    PassengerOldPreviewTheme(LocalNavigation) {
        val model = TileComponentUiModel(
            serviceKey = "service_preview",
            serviceType = AppServiceType.Tile.Others,
            title = "Sample Service",
            description = "Sub title",
            callToActionLink = "App.SuperService",
            image = "",
            status = ServiceStatus.Active,
            rotationEnabled = false,
            isCoreService = false,
            badge = null,
        )
        // The 160dp centered Box gives the tile a wider parent than the first preview does.
        Box(modifier = Modifier.size(160.dp), contentAlignment = Alignment.Center) {
            NewSmallCardItem(model = model, onServiceCardClick = {}, modifier = Modifier)
        }
    }
}

@Composable
fun MakeImage(
    model: SuperAppService,
    style: FabStyle,
    modifier: Modifier = Modifier,
    imageSize: Dp = 56.dp,
    isHighlighted: Boolean = false,
) {
    // fillMaxWidth plus a 1:1 aspect ratio make the card a square as wide as its parent. The
    // shadow offset and spread are 0.5 divided by density in dp, which is always half a pixel: at
    // density 2.0 it is 0.25dp, which is 0.5px.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(ratio = 1F)
            .clip(GalrotixTheme.shapes.round20)
            .innerShadow(
                color = Color.Black.copy(alpha = 0.2F),
                cornerRadius = 20.dp,
                offsetY = -(0.5F / LocalDensity.current.density).dp,
                spread = (0.5F / LocalDensity.current.density).dp
            )
            .background(GalrotixTheme.colors.surface.secondary),
        contentAlignment = Alignment.TopStart
    ) {
        // The image keeps a fixed imageSize and is centered, so with the default 56dp in a
        // 60dp-wide card about 2dp of surface shows on each side.
        TileImage(
            model = model,
            imageSize = imageSize,
            currentTheme = style,
            modifier = Modifier
                .size(imageSize)
                .align(Alignment.Center),
        )
    }
}
