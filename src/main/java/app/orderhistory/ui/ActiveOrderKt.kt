/*
 * Renders the card for an order still in progress, plus a shimmer placeholder of the same size and
 * sample previews. ActiveOrder draws a bordered 158dp box with OrderDetail taking the remaining
 * width on the left and a 100dp image on the right, loaded from a URL or from a drawable resource.
 * OrderDetail stacks provider, status and optional description, then at most one extra section:
 * progress, badge or plate number, in that priority. A tap is reported with the model and an
 * AppServiceType resolved from item.type by findServiceTypeByLabel, but only when the model
 * carries a cta.
 */
package app.orderhistory.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.designsystem.extension.ContentScale2
import app.designsystem.extension.ImageOptions
import app.designsystem.extension.RemoteImage
import app.designsystem.extension.testTag
import app.order.model.Badge
import app.order.model.BadgeStatus
import app.theme2.GalrotixTheme
import activitywidget.progressbar.ActivityWidgetProgressBar
import designsystem.tools.GalrotixLineStepProgressBar
import app.android.ext.getF
import orderHistory.data.toDomain
import platenumber.PlateNumber
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Art
import taxi.tap30.passenger.domain.entity.LicencePlateNumber
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.toLabel
import taxi.tap30.passenger.feature.superapp.orderHistory.data.api.dto.ActiveOrderDto
import unnamed.Shimmer

@Composable
fun ActiveOrder(
    item: ActiveOrderUiModel,
    activeClick: (model: ActiveOrderUiModel, type: AppServiceType) -> Unit,
    activeView: (model: ActiveOrderUiModel) -> Unit
) {
    // The key is Unit, so activeView fires once when the card enters composition; recompositions
    // with a changed item do not fire it again.
    LaunchedEffect(Unit) {
        activeView(item)
    }
    // Modifier order matters here: the padding comes before the border, so the border sits inside
    // the outer margin. The clip comes before background and clickable, so both stay inside the
    // rounded corners.
    Box(
        modifier = Modifier
            .padding(horizontal = GalrotixTheme.paddings.padding16)
            .padding(top = GalrotixTheme.paddings.padding16)
            .border(width = 1.dp, color = GalrotixTheme.colors.border.primary, shape = GalrotixTheme.shapes.round16)
            .clip(shape = GalrotixTheme.shapes.round16)
            .height(158.dp)
            .background(
                color = GalrotixTheme.colors.surface.primary,
                shape = RoundedCornerShape(16.dp),
            )
            .fillMaxWidth()
            .clickable {
            // Without a cta the card still shows the click indication, but no callback runs.
            if (item.cta != null) activeClick.invoke(item, findServiceTypeByLabel(item.type))
        },
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            OrderDetail(
                modifier = Modifier.weight(1f),
                item
            )
            // The explicit casts inside each branch repeat the type the branch already matched.
            // Both branches use the same test tag, so tests find the image whatever its source.
            when (item.artUrl) {
                is Art.Url -> {
                    // The image fills the card height at a fixed 100dp width, and Fit keeps its
                    // aspect ratio inside that box.
                    RemoteImage(
                        imageModel = { (item.artUrl as Art.Url).url },
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(100.dp)
                            .testTag("ACTIVE_ORDER_IMAGE"),
                        options = ImageOptions(
                            contentScale = ContentScale2.Fit
                        )
                    )
                }
                is Art.Resource -> {
                    Image(
                        painter = painterResource(id = (item.artUrl as Art.Resource).resId),
                        contentDescription = "Order Image",
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(100.dp)
                            .testTag("ACTIVE_ORDER_IMAGE"),
                        contentScale = ContentScale.Fit
                    )
                }
            }
        }
    }
}

@Composable
fun ActiveOrderLoading() {
    // The padding, clip, height and corner radius mirror ActiveOrder's card, so swapping the
    // placeholder for real content does not shift the layout.
    Shimmer(
        300.dp,
        158.dp,
        modifier = Modifier
            .padding(horizontal = GalrotixTheme.paddings.padding16)
            .padding(top = GalrotixTheme.paddings.padding16)
            .clip(shape = GalrotixTheme.shapes.round16)
            .height(158.dp)
            .fillMaxWidth(),
        shimmerWidth = 72.dp,
        backgroundColor = GalrotixTheme.colors.surface.disable,
        highlight = GalrotixTheme.colors.surface.tertiary,
        shape = RoundedCornerShape(16.dp),
    )
}

@Composable
@Preview
fun ActiveOrderLoadingPreview() {
    ActiveOrderLoading()
}

@Composable
fun ActiveOrderPreview() {
    // Progress is forced to null and a SUCCESS badge is set. Because OrderDetail gives progress
    // priority over badge, this is what makes the preview show the badge branch.
    val fixture = ActiveOrderDto.fixture.toDomain(
        null
    )
    val model = fixture.toUiModel().copy(
        progress = null,
        badge = Badge(
            badgeType = BadgeStatus.SUCCESS,
            text = "پرداخت شده"
        )
    )
    ActiveOrder(
        model,
        { _, _ ->
        },
        {

        }
    )
}

@Composable
fun BadgeSection(
    badge: Badge,
    modifier: Modifier = Modifier
) {
    // Any badgeType other than SUCCESS falls to the negative colors.
    val backColor = if (badge.badgeType == BadgeStatus.SUCCESS) {
        GalrotixTheme.colors.surface.positiveLight
    } else GalrotixTheme.colors.surface.negativeLight
    val textColor = if (badge.badgeType == BadgeStatus.SUCCESS) {
        GalrotixTheme.colors.content.positive
    } else GalrotixTheme.colors.content.negative
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Fully qualified to tell the UI component apart from the imported model Badge.
        app.badge.Badge(
            type = app.badge.Badge.Pill(
                badge.text,
                backColor,
                textColor
            )
        )
    }
}

@Composable
fun PlateNumberSection(
    garleRenNumber: LicencePlateNumber
) {
    PlateNumber(
        modifier = Modifier
            .padding(top = GalrotixTheme.paddings.padding12)
            .testTag("ACTIVE_ORDER_PLATE_NUMBER"),
        content = garleRenNumber
    )
}

@Composable
fun ProgressSection(
    progress: Progress
) {
    // Each Progress variant maps to its own bar. Only the indeterminate and step bars get a fixed
    // 4dp height.
    when (progress) {
        Progress.IndeterminateProgress -> {
            FindingActivityWidgetProgressIndicator(
                modifier = Modifier
                    .padding(vertical = GalrotixTheme.paddings.padding18)
                    .fillMaxWidth()
                    .height(4.dp)
                    .testTag("ACTIVE_ORDER_PROGRESS")
            )
        }

        is Progress.LinearProgress -> {
            // The fraction is current over total, each passed through getF. The test tag carries
            // both raw values, for example "LINEAR,3:4" when current is 3 and total is 4.
            ActivityWidgetProgressBar(
                rideStatus = RideStatus.DRIVER_ASSIGNED,
                vehicleSrc = progress.art,
                progressFraction = getF(progress.current) / getF(progress.total),
                modifier = Modifier
                    .padding(vertical = GalrotixTheme.paddings.padding8)
                    .fillMaxWidth()
                    .testTag("LINEAR,${progress.current}:${progress.total}")
            )
        }

        is Progress.StepProgress -> {
            // count sets the number of segments from total. The tag follows the same pattern, for
            // example "ACTIVE_ORDER_PROGRESS,2:5".
            GalrotixLineStepProgressBar(
                modifier = Modifier
                    .padding(vertical = GalrotixTheme.paddings.padding18)
                    .fillMaxWidth()
                    .height(4.dp)
                    .testTag("ACTIVE_ORDER_PROGRESS,${progress.current}:${progress.total}"),
                padding = GalrotixTheme.paddings.padding8,
                count = progress.total,
                colors = Pair(GalrotixTheme.colors.surface.inversePrimary, GalrotixTheme.colors.surface.inversePrimary),
                baseColor = GalrotixTheme.colors.surface.tertiary,
                activeStrokeWidth = 4.dp,
                baseStrokeWidth = 4.dp,
                progress = Pair(progress.current, 100f),
                strokeCap = StrokeCap.Round
            )
        }
    }
}

@Composable
private fun OrderDetail(
    modifier: Modifier,
    item: ActiveOrderUiModel
) {
    // The weight(1f) passed in by ActiveOrder gives this column whatever width is left after the
    // 100dp image.
    Column(
        modifier = modifier
            .fillMaxHeight()
            .padding(start = 16.dp, top = 16.dp, end = 8.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The provider and status are each clipped to one line with an ellipsis, so long text
        // cannot push the column past the card's fixed height.
        Text(
            text = item.provider,
            modifier = Modifier.testTag("ACTIVE_ORDER_PROVIDER"),
            color = GalrotixTheme.colors.content.primary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = GalrotixTheme.typography.label.xSmall
        )
        Spacer(modifier = Modifier.size(GalrotixTheme.paddings.padding12))

        Text(
            text = item.status,
            modifier = Modifier.testTag("ACTIVE_ORDER_STATUS"),
            color = GalrotixTheme.colors.content.primary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = GalrotixTheme.typography.headline.xSmall
        )
        Spacer(modifier = Modifier.size(GalrotixTheme.paddings.padding2))

        // A null description draws nothing, and the next section moves up.
        item.description?.let { description ->
            Text(
                text = description,
                modifier = Modifier.testTag("ACTIVE_ORDER_DESCRIPTION"),
                color = GalrotixTheme.colors.content.tertiary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = GalrotixTheme.typography.body.small
            )
        }

        // These values are copied into locals so the null checks below can smart-cast them for the
        // calls that need non-null arguments.
        val progress = item.progress
        val badge = item.badge
        val garleRenNumber = item.garleRenNumber

        // Only one section is shown. For example, with both progress and badge set, only the
        // progress bar appears; with all three null, nothing follows the text.
        if (progress != null) {
            ProgressSection(progress = progress)
        } else {
            if (badge != null) {
                BadgeSection(
                    badge = badge,
                    modifier = Modifier.padding(top = GalrotixTheme.paddings.padding14)
                )
            } else if (garleRenNumber != null)
                PlateNumberSection(garleRenNumber = garleRenNumber)
        }
    }

}

/**
 * A null label, or one that matches no type, resolves to AppServiceType.Tile.Others, so the click
 * callback always gets a non-null type.
 */
private fun findServiceTypeByLabel(label: String?): AppServiceType {
    if (label == null) return AppServiceType.Tile.Others

    // The comparison ignores case, so a label that differs from a type's toLabel() only in
    // capitals still matches. If several types match, the first in AllTypes wins.
    return AppServiceType.AllTypes
        .firstOrNull { type ->
            type.toLabel().equals(label, ignoreCase = true)
        } ?: AppServiceType.Tile.Others
}
