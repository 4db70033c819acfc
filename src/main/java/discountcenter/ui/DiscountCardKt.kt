/*
 * Renders discount cards for a Compose list, along with their loading placeholders. The UI model
 * card converts its item into a domain Discount and passes it to the domain card. That card lays
 * out a fixed-height row of image, dashed divider and text details, and draws a category badge
 * over the card's start edge. The details column asks mapToViewState which badge state applies
 * and, unless it is NoneBadge, shows a pill button whose label comes from a string resource or the
 * coupon code and whose icon comes from getIcon. Card taps and button taps go to separate
 * callbacks, and the loading composables repeat the same geometry with shimmer bars.
 */
package discountcenter.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.android.ext.toLocaleDigits

import app.theme.VerificationMode
import app.theme.BadgeState

import app.theme2.GalrotixTheme
import app.theme2.fontFamily

import designsystem.button.ButtonContent
import designsystem.button.ButtonIcon
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize

import app.designsystem.extension.ImageOptions
import app.designsystem.extension.RemoteImage
import app.designsystem.extension.ContentScale2

import app.ui.shape.DashedDivider
import app.ui.shape.RoundedRectShape

import app.data.sync.LoadState

import taxi.tap30.passenger.feature.superapp.R
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.BaseDiscount
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.Discount
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.DiscountStatus
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.Step

import unnamed.Shimmer

/**
 * Callers holding a DiscountUiModel use this overload. Both callbacks are wrapped so they receive
 * the original UI model rather than the converted Discount that the inner card passes back.
 */
@Composable
public fun DiscountCard(
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .padding(
            horizontal = 16.dp,
        ),
    item: DiscountUiModel,
    onActionClick: (DiscountUiModel) -> Unit,
    onCardClick: (DiscountUiModel) -> Unit,
) {
    // The Discount is rebuilt only when item changes, so recompositions with the same model reuse
    // it. Step states map one-to-one onto LoadState.
    val discount = remember(item) {
        // Arguments are passed by position, so their order must follow the Discount constructor;
        // swapping two of the string fields would still compile but show the wrong text. Null
        // steps stay null through the safe call instead of becoming an empty list, and
        // mapToViewState treats those two cases differently.
        Discount(
            item.categoryKeys,
            item.type,
            item.title,
            item.description,
            item.ventureDescription,
            item.seen,
            item.status,
            item.image,
            item.couponCode,
            item.steps?.map { step ->
                Step(
                    step.title,
                    step.description,
                    when (step.state) {
                        // The when has no else branch, so as an expression it compiles only while
                        // these three cases cover every TaskStatus; any new status needs a mapping
                        // here.
                        TaskStatus.Done -> LoadState.Done
                        TaskStatus.InProgress -> LoadState.InProgress
                        TaskStatus.Pending -> LoadState.Pending
                    },
                )
            },
            item.subCategory,
            item.id,
            item.ctaLink,
            item.priority,
        )
    }
    // Overload resolution picks the Discount version below because discount has that type, so this
    // is a delegation, not a recursive call.
    DiscountCard(
        modifier = modifier,
        item = discount,
        onActionClick = { onActionClick(item) },
        onCardClick = { onCardClick(item) },
    )
}

/**
 * Declared on RowScope so it can only be placed inside a Row such as the card's; the test tag
 * parameters let other card layouts reuse this column under their own tags.
 */
@Composable
public fun RowScope.CardDetail(
    item: BaseDiscount,
    titleTestTag: String = "DISCOUNT_NORMAL_TITLE",
    descriptionTestTag: String = "DISCOUNT_NORMAL_DESCRIPTION",
    ventureDescriptionTestTag: String = "DISCOUNT_NORMAL_VENTURE_DESCRIPTION",
    onActionClick: (BaseDiscount) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
    ) {
        // Title, description and venture line each take weight 1f in the column, so they share
        // equally whatever height the spacers and the button leave. Each is cut to one line with
        // an ellipsis.
        Text(
            modifier = Modifier
                .weight(1f)
                .testTag(titleTestTag),
            text = item.title.toLocaleDigits(),
            style = GalrotixTheme.typography.label.small,
            color = GalrotixTheme.colors.content.primary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )

        Spacer(modifier = Modifier.height(4.dp))

        Text(
            modifier = Modifier
                .weight(1f)
                .testTag(descriptionTestTag),
            text = item.description.toLocaleDigits(),
            style = GalrotixTheme.typography.label.xSmall,
            color = GalrotixTheme.colors.content.tertiary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )

        // When there is no venture description, a spacer with the same weight takes its slot, so
        // the title and description keep the same heights and positions either way.
        item.ventureDescription?.toLocaleDigits()?.let {
            Text(
                modifier = Modifier
                    .weight(1f)
                    .testTag(ventureDescriptionTestTag),
                text = it,
                style = GalrotixTheme.typography.label.xSmall,
                color = GalrotixTheme.colors.content.tertiary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        } ?: Spacer(modifier = Modifier.weight(1f))

        Spacer(modifier = Modifier.height(12.dp))

        // Steps are not ignored here, so a seen discount shows its code only when its step list
        // exists and is empty.
        val actionButton = mapToViewState(item, false)
        if (actionButton != BadgeState.NoneBadge) {
            // The label comes from the badge's string resource when it has one; otherwise a
            // CodeBadge supplies its coupon code, and any other badge without text gets an empty
            // title. The click reports the whole item, not just the code.
            GalrotixButton(
                type = ButtonType.Ghost,
                size = ImageSize.Small,
                content = ButtonContent.Pill(
                    title = actionButton.text?.let { stringResource(id = it) }
                        ?: (actionButton as? BadgeState.CodeBadge)?.code.orEmpty(),
                    iconContent = getIcon(actionButton.icon),
                ),
                onClick = { onActionClick(item) },
            )
        }
    }
}

/**
 * Fills the card's height in an 80dp column; the image sits at the bottom center, and Fit scaling
 * keeps the whole picture visible inside the padded box.
 */
@Composable
public fun DiscountImage(artUrl: String, testTag: String = "DISCOUNT_NORMAL_IMAGE") {
    Box(
        Modifier
            .fillMaxHeight()
            .width(80.dp)
            .padding(vertical = GalrotixTheme.paddings.padding16, horizontal = GalrotixTheme.paddings.padding10)
            .testTag(testTag)
    ) {
        RemoteImage(
            modifier = Modifier.align(Alignment.BottomCenter),
            imageModel = { artUrl },
            options = ImageOptions(
                contentScale = ContentScale2.Fit
            )
        )
    }
}

/**
 * VerificationMode.None yields no left icon on the button.
 */
@Composable
public fun getIcon(icon: VerificationMode): ButtonIcon.ButtonIconValue? {
    return when (icon) {
        VerificationMode.Check -> ButtonIcon.ButtonIconValue(GalrotixTheme.icons.filled.check)
        VerificationMode.Code -> ButtonIcon.ButtonIconValue(GalrotixTheme.icons.filled.copy)
        VerificationMode.None -> null
    }
}

// A seen discount shows its coupon code once it has no pending steps (or when steps are ignored).
public fun mapToViewState(item: BaseDiscount, ignoreSteps: Boolean): BadgeState {
    val steps = item.steps
    // Because && binds tighter than ||, this reads as (steps present and empty) or ignoreSteps,
    // and the item must also be seen. For example, seen = true, steps = null and ignoreSteps =
    // false gives false, because null steps are not treated as empty; the same item with
    // ignoreSteps = true passes.
    if ((steps != null && steps.isEmpty() || ignoreSteps) && item.seen) {
        if (!item.couponCode.isNullOrEmpty()) {
            // The non-null assertion holds because isNullOrEmpty has just excluded null.
            return BadgeState.CodeBadge(item.couponCode!!)
        }
    }
    // This is reached when the code badge does not apply, including a seen discount with a code
    // whose steps are still listed. InUse wins first. An Available discount with no code gets
    // NoneBadge. Every other case, including Available with a code, gets UnseenBadge.
    return when {
        // Example: an unseen Available discount with empty steps and code "ABC" fails the seen
        // test above and, because it has a code, lands in the else branch as UnseenBadge.
        item.status == DiscountStatus.InUse -> BadgeState.InUseBadge
        item.status == DiscountStatus.Available && item.couponCode.isNullOrEmpty() -> BadgeState.NoneBadge
        else -> BadgeState.UnseenBadge
    }
}

@Composable
public fun DiscountCard(
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .padding(
            horizontal = 16.dp,
        ),
    item: Discount,
    onActionClick: (BaseDiscount) -> Unit,
    onCardClick: (BaseDiscount) -> Unit,
) {
    // The outer box stacks the card and then the badge. Box aligns children to the top start by
    // default and draws later children on top, so the badge overlaps the card's start edge.
    Box(
        modifier = modifier,
    ) {
        // The 4dp start inset pulls the card edge in from the outer box, so part of the badge
        // sticks out past it. Clip comes before background and clickable, so both follow the 16dp
        // rounded corners.
        Box(
            Modifier
                .fillMaxWidth()
                .padding(start = 4.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(GalrotixTheme.colors.surface.primary)
                .border(BorderStroke(1.dp, GalrotixTheme.colors.border.primary), RoundedCornerShape(16.dp))
                .clickable { onCardClick(item) }
        ) {
            // The fixed 152dp height is repeated in the loading placeholder; the image and divider
            // fill it, and CardDetail's weighted texts divide what remains inside its padding.
            Row(
                modifier = Modifier
                    .height(152.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                DiscountImage(item.image)
                DashedDivider(modifier = Modifier.fillMaxHeight())
                CardDetail(item = item, onActionClick = onActionClick)
            }
        }
        // A null subCategory falls back to a fixed label, so the badge is always drawn. Its 68 by
        // 24dp size and 18dp top offset are repeated in the loading placeholder.
        SollafenBadge(
            item.subCategory ?: "Acme",
            modifier = Modifier
                .padding(top = 18.dp)
                .width(68.dp)
                .height(24.dp)
                .testTag("DISCOUNT_SPECIAL_BADGE_SIDE")
        )
    }
}

/**
 * Shows four placeholder cards, each with 16dp of space below, while data loads; the count does
 * not depend on how many discounts later arrive.
 */
@Composable
public fun NormalDiscountCardLoading() {
    Column(Modifier.padding(16.dp)) {
        NormalDiscountCardItemLoading(Modifier.padding(bottom = 16.dp))
        NormalDiscountCardItemLoading(Modifier.padding(bottom = 16.dp))
        NormalDiscountCardItemLoading(Modifier.padding(bottom = 16.dp))
        NormalDiscountCardItemLoading(Modifier.padding(bottom = 16.dp))
    }
}

@Composable
public fun NormalDiscountCardItemLoading(
    modifier: Modifier = Modifier,
) {
    // Copies DiscountCard's structure and sizes but has no click handler and takes no data, so the
    // real cards replace it without a jump in layout.
    Box(
        modifier = modifier.fillMaxWidth()
    ) {
        Box(
            Modifier
                .fillMaxWidth()
                .padding(start = 4.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(GalrotixTheme.colors.surface.primary)
                .border(BorderStroke(1.dp, GalrotixTheme.colors.border.primary), RoundedCornerShape(16.dp))
        ) {
            Row(
                modifier = Modifier
                    .height(152.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    Modifier
                        .fillMaxHeight()
                        .width(80.dp)
                        .padding(
                            vertical = GalrotixTheme.paddings.padding16,
                            horizontal = GalrotixTheme.paddings.padding10,
                        )
                ) {
                    // The local placeholder drawable is bottom-centered, matching where
                    // DiscountImage places the remote image.
                    Image(
                        modifier = Modifier.align(Alignment.BottomCenter),
                        painter = painterResource(R.drawable.placeholder),
                        contentDescription = "",
                    )
                }
                DashedDivider(modifier = Modifier.fillMaxHeight())
                // The four bars follow the title, description, venture line and pill button in
                // order; the last is 32dp tall with rounder corners to echo the button's shape.
                Column(modifier = Modifier.padding(start = 16.dp)) {
                    Shimmer(
                        width = 80.dp,
                        height = 12.dp,
                        shape = GalrotixTheme.shapes.round4,
                        modifier = Modifier.padding(top = 24.dp),
                    )
                    Shimmer(
                        width = 200.dp,
                        height = 12.dp,
                        shape = GalrotixTheme.shapes.round4,
                        modifier = Modifier.padding(top = 16.dp),
                    )
                    Shimmer(
                        width = 112.dp,
                        height = 12.dp,
                        shape = GalrotixTheme.shapes.round4,
                        modifier = Modifier.padding(top = 16.dp),
                    )
                    Shimmer(
                        width = 80.dp,
                        height = 32.dp,
                        shape = GalrotixTheme.shapes.round16,
                        modifier = Modifier.padding(top = 16.dp, bottom = 12.dp),
                    )
                }
            }
        }
        // This matches SollafenBadge's size, shape and 2dp top padding, so the placeholder covers the
        // same area as the real badge.
        Shimmer(
            width = 68.dp,
            height = 24.dp,
            modifier = Modifier
                .padding(top = 18.dp)
                .width(68.dp)
                .height(24.dp)
                .clip(RoundedRectShape())
                .padding(top = 2.dp),
            shape = RoundedRectShape(),
        )
    }
}

/**
 * Draws a small filled label whose size comes entirely from the caller's modifier, since the box
 * itself sets none.
 */
@Composable
public fun SollafenBadge(
    text: String,
    backgroundColor: Color = GalrotixTheme.colors.surface.accentLight,
    textColor: Color = GalrotixTheme.colors.surface.accent,
    modifier: Modifier = Modifier,
) {
    // Clip comes before background, so the fill takes RoundedRectShape; the 2dp top padding is
    // applied inside the background and nudges the text down.
    Box(
        modifier = modifier
            .clip(RoundedRectShape())
            .background(backgroundColor)
            .padding(top = 2.dp),
    ) {
        // The text fills the box and is centered horizontally by TextAlign.Center. Because it
        // already fills the box, align(Center) does not move it vertically; its vertical position
        // comes from the 16sp line height and the 2dp top padding inside the 24dp badge.
        Text(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center),
            textAlign = TextAlign.Center,
            text = text,
            style = TextStyle(
                color = textColor,
                fontSize = 10.sp,
                fontWeight = FontWeight(500),
                fontFamily = fontFamily,
                lineHeight = 16.sp,
            ),
        )
    }
}
