/*
 * Renders rows of a past-order list and a skeleton placeholder for the list while it loads.
 * PastOrder builds a clickable row with OrderImage on the left and PastOrderDetail beside it.
 * PastOrderDetail stacks PastOrderTitle, which is the truncated title plus an optional badge, over
 * PastOrderDescriptions, which picks a stacked or inline layout from the description type. Both
 * layouts show only the first and last description values, each cut by String.truncate.
 * OrderHistoryLoading draws shimmer bars laid out like those rows, and the preview functions exist
 * only for tooling.
 */
package app.orderhistory.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.designsystem.extension.ContentScale2 as ContentScale
import app.designsystem.extension.ImageOptions
import app.designsystem.extension.RemoteImage
import app.order.model.Badge
import app.order.model.DescriptionType
import app.order.model.OrderDescriptionModel
import app.order.model.OrderModel
import app.theme2.GalrotixTheme
import app.view.util.openUrl
import unnamed.Shimmer

@Composable
/**
 * Loading state for title in past order list
 */
private fun titleLoading() {
    // The title bar uses the same 16 dp theme horizontal padding as the rows, so it lines up with
    // their content.
    Shimmer(
        80.dp,
        16.dp,
        Modifier
            .padding(horizontal = GalrotixTheme.paddings.padding16)
            .padding(
                top = 18.dp,
                bottom = 16.dp
            ),
        80.dp,
        GalrotixTheme.colors.surface.disable,
        GalrotixTheme.colors.surface.tertiary,
        RoundedCornerShape(4.dp)
    )
}

/**
 * Truncates text and adds ellipsis for long strings
 * @param maxLength Maximum length before truncation (default 50)
 * @return Truncated string with ellipsis if needed
 */
private fun String.truncate(maxLength: Int = 50): String {
    // Length counts UTF-16 chars. With maxLength 40, a 45-char title keeps its first 40 chars and
    // gains "…", giving at most 41 chars. A title of exactly 40 chars is returned unchanged,
    // because the test is strictly greater.
    return if (length > maxLength) {
        // trimEnd drops spaces left at the cut, so "two words" cut after "two " becomes "two…"
        // rather than "two …".
        take(maxLength).trimEnd() + "…"
    } else {
        this
    }
}

@Composable
/**
 * Loading state for past order list
 */
fun OrderHistoryLoading() {
    // Uses the same primary surface background as real rows, so swapping to loaded content does
    // not change the backdrop.
    Column(
        modifier = Modifier.background(GalrotixTheme.colors.surface.primary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Six item placeholders with a Divider between each pair gives five dividers, with none
        // after the last item.
        titleLoading()
        itemLoading()
        Divider()
        itemLoading()
        Divider()
        itemLoading()
        Divider()
        itemLoading()
        Divider()
        itemLoading()
        Divider()
        itemLoading()
    }
}

@Preview
@Composable
private fun OrderHistoryLoadingPreview() {
    OrderHistoryLoading()
}

@Composable
/**
 * Loading state for single order in past order list
 */
private fun itemLoading() {
    // This mirrors the PastOrder row: a 40 dp square for the image, then a column of bars for the
    // title and two description lines.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // 40 dp matches the width and height that OrderImage gives the real image box.
        Shimmer(
            40.dp,
            40.dp,
            Modifier.padding(end = 12.dp),
            40.dp,
            GalrotixTheme.colors.surface.disable,
            GalrotixTheme.colors.surface.tertiary,
            RoundedCornerShape(8.dp)
        )
        Column(
            modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The wider first bar stands in for the title, and the two 112 dp bars below it stand
            // in for the description lines.
            Shimmer(
                80.dp,
                12.dp,
                Modifier.padding(vertical = 6.dp),
                80.dp,
                GalrotixTheme.colors.surface.disable,
                GalrotixTheme.colors.surface.tertiary,
                RoundedCornerShape(4.dp)
            )
            Shimmer(
                112.dp,
                8.dp,
                Modifier.padding(vertical = 8.dp),
                112.dp,
                GalrotixTheme.colors.surface.disable,
                GalrotixTheme.colors.surface.tertiary,
                RoundedCornerShape(4.dp)
            )
            Shimmer(
                112.dp,
                8.dp,
                Modifier.padding(bottom = 8.dp),
                112.dp,
                GalrotixTheme.colors.surface.disable,
                GalrotixTheme.colors.surface.tertiary,
                RoundedCornerShape(4.dp)
            )
        }
    }
}

@Composable
fun PastOrder(
    item: OrderModel,
    pastOrderClick: (OrderModel) -> Unit,
) {
    // Context is read here during composition because the click lambda runs later, outside
    // composition, where LocalContext cannot be read. Modifier order matters: clickable comes
    // before padding, so the padded area also responds to taps. The URL is opened before
    // pastOrderClick is invoked.
    val context = LocalContext.current

    // Main row
    Row(
        modifier = Modifier
            .background(GalrotixTheme.colors.surface.primary)
            .fillMaxWidth()
            .clickable(
                // Opens the CTA URL and triggers the past order click callback
                onClick = {
                    openUrl(context, item.cta)
                    pastOrderClick(item)
                }
            )
            .padding(
                horizontal = GalrotixTheme.paddings.padding16,
                vertical = GalrotixTheme.paddings.padding12,
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Image at the beginning
        OrderImage(item.artUrl)

        // Vertical content area with title and descriptions
        PastOrderDetail(item)
    }
}

@Composable
fun OrderImage(artUrl: String) {
    // Padding is applied after the background, so the image sits 4 dp inside the tinted rounded
    // square. The test tag lets UI tests find the image box.
    Box(
        modifier = Modifier
            .width(40.dp)
            .height(40.dp)
            .background(
                color = GalrotixTheme.colors.surface.secondary,
                shape = GalrotixTheme.shapes.round8,
            )
            .padding(GalrotixTheme.paddings.padding4)
            .testTag("PAST_ORDER_IMAGE"),
        contentAlignment = Alignment.TopStart,
    ) {
        // Fit scales the whole image to fit inside the box without cropping.
        RemoteImage(
            imageModel = { artUrl },
            options = ImageOptions(contentScale = ContentScale.Fit),
        )
    }
}

@Composable
fun PastOrderTitle(item: OrderModel) {
    // The title is capped at 40 chars before reaching Text. maxLines 1 with Ellipsis still clips
    // it if those chars do not fit the available width.
    val truncatedTitle = item.title.truncate(maxLength = 40)
    Row(
        horizontalArrangement = Arrangement.spacedBy(GalrotixTheme.paddings.padding4),
        verticalAlignment = Alignment.Top,
    ) {
        // weight 1f gives the title all width left after the badge, so the badge stays at the row
        // end instead of being pushed off.
        Text(
            modifier =
                Modifier
                    .testTag("PAST_ORDER_TITLE")
                    .weight(weight = 1f),
            text = truncatedTitle,
            color = GalrotixTheme.colors.content.primary,
            overflow = TextOverflow.Ellipsis,
            style = GalrotixTheme.typography.label.small,
            maxLines = 1,
        )

        // A null badge adds no child, so spacedBy adds no gap after the title.
        PastOrderBadge(item.badge)
    }
}

@Composable
fun PastOrderBadge(badge: Badge?) {
    // BadgeSection is composed only when a badge is present.
    badge?.let {
        BadgeSection(
            modifier = Modifier.testTag("PAST_ORDER_BADGE_ERROR"),
            badge = it
        )
    }
}

@Composable
fun PastOrderDetail(item: OrderModel) {
    // Start padding of 12 dp separates the text column from the image.
    Column(
        modifier = Modifier.padding(start = GalrotixTheme.paddings.padding12),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PastOrderTitle(item)

        PastOrderDescriptions(item.description)
    }
}

@Composable
/**
 * Stacked layout for description values.
 * Uses first and last strings as the two lines regardless of exact count.
 */
private fun stackDescription(values: List<String>) {
    // Precondition: values must be non-empty, since first() and last() throw
    // NoSuchElementException on an empty list. Values in between are skipped; for example, three
    // values show the first and the third.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Use first and last values regardless of exact count
        values.first().descriptionContent()
        values.last().descriptionContent()
    }
}

@Composable
fun PastOrderDescriptions(description: OrderDescriptionModel) {
    // Every type other than STACK falls through to the inline layout.
    if (description.type == DescriptionType.STACK) {
        stackDescription(description.values)
    } else {
        InLineDescription(description.values)
    }
}

@Composable
fun InLineDescription(values: List<String>) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Same non-empty precondition as the stacked layout; only the first and last values
        // appear, joined by a separator dot.
        val first = values.first()
        val last = values.last()

        first.descriptionContent()

        Spacer(modifier = Modifier.size(4.dp))

        // A 2 dp dot flanked by 4 dp spacers. align centers it against the text height, although
        // the row itself aligns children to the top.
        Box(
            modifier =
                Modifier
                    .size(2.dp)
                    .background(GalrotixTheme.colors.border.primary)
                    .align(Alignment.CenterVertically),
        )

        Spacer(modifier = Modifier.size(4.dp))

        last.descriptionContent()
    }
}

@Preview
@Composable
private fun ItemLoadingPreview() {
    itemLoading()
}

@Preview
@Composable
private fun PastOrderPreview() {
    // Uses a long title and a long first description so the preview shows truncation in the STACK
    // layout.
    val item =
        OrderModel.fixture.copy(
            title = "آرش بیا بریم بیرون ٬ول کن این بازی هارو هنوز به ته خط نرسیدی",
            description =
                OrderDescriptionModel(
                    values =
                        listOf(
                            "میدان نمونه، خیابان اصلی، کوچه دوم،درب اول ٬نرسیده به انتهای کوچه یاس ",
                            "desc",
                        ),
                    type = DescriptionType.STACK,
                ),
        )
    PastOrder(
        item = item,
        pastOrderClick = {},
    )
}

/**
 * Renders description content with consistent styling
 */
@Composable
private fun String.descriptionContent() {
    // Text is first cut at the default 50 chars, then Ellipsis with one line clips whatever still
    // exceeds the width.
    Text(
        modifier = Modifier.testTag("PAST_ORDER_DESCRIPTION"),
        text = truncate(),
        color = GalrotixTheme.colors.content.secondary,
        overflow = TextOverflow.Ellipsis,
        style = GalrotixTheme.typography.body.xSmall,
        maxLines = 1,
    )
}
