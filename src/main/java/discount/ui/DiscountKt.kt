/*
 * Renders a discount list in Compose. The list has an optional incentive card on top and one card
 * per discount below it, and there are separate empty and loading placeholders. DiscountItem maps
 * each Discount to a GalrotixDiscountCardType by its type: Reward discounts go through
 * toGlobalItemState and Coupon discounts through toStandardItemState. Each click reaches the
 * caller's callback along with its Discount. A coupon copy also puts the code on the clipboard and
 * shows a toast. Every function here is composable and must run inside composition.
 */
package discount.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.discount.ui.GalrotixDiscountCard
import app.discount.ui.GalrotixDiscountCardConfig
import app.discount.ui.GalrotixDiscountCardType
import app.incentive.IncentiveItem
import app.incentive.ui.IncentiveItemUIModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.designsystem.extension.ImageOptions
import app.designsystem.extension.ContentScale2 as ImageScale
import app.designsystem.extension.RemoteImage
import taxi.tap30.passenger.feature.superapp.R
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.Discount
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.DiscountStatus
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.DiscountType
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.Step
import app.theme2.GalrotixTheme
import ui.snackbar.localToast as LocalToast

@Composable
fun DiscountList(
    discounts: ImmutableList<Discount>,
    incentiveItem: IncentiveItemUIModel?,
    onCopyCouponClicked: (Discount) -> Unit,
    onClickOpenModalBottomSheet: (Discount) -> Unit,
    onQuestCardClick: () -> Unit,
    onPrizeCelebrated: () -> Unit,
) {
    // contentPadding insets the first and last items while scrolling still uses the full area.
    // spacedBy puts a 16 padding gap between items, including between the incentive card and the
    // first discount.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            horizontal = GalrotixTheme.paddings.padding16,
            vertical = GalrotixTheme.paddings.padding24,
        ),
        verticalArrangement = Arrangement.spacedBy(GalrotixTheme.paddings.padding16),
    ) {
        // The incentive card is a list item only while incentiveItem is non-null. Its visibility
        // flag below is constant, so it shows or hides with this check.
        if (incentiveItem != null) {
            item {
                AnimatedVisibility(visible = true) {
                    IncentiveItem(
                        incentiveItem,
                        onQuestCardClick,
                        onPrizeCelebrated,
                    )
                }
            }
        }
        // Each discount gets DiscountImage as its image slot, which is called with the discount's
        // image URL.
        items(discounts) { discount ->
            DiscountItem(
                discount = discount,
                image = { DiscountImage(it) },
                onCopyCouponClicked = onCopyCouponClicked,
                onClickOpenModalBottomSheet = onClickOpenModalBottomSheet
            )
        }
    }
}

@Composable
fun DiscountListEmpty(modifier: Modifier = Modifier) {
    // The same text serves as the icon's content description and as the visible label, so screen
    // readers and sighted users get one message.
    val desc = stringResource(R.string.no_discount_code)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            painter = rememberVectorPainter(GalrotixTheme.icons.filled.discount),
            contentDescription = desc,
            tint = GalrotixTheme.colors.content.tertiary,
        )
        Text(
            text = desc,
            modifier = Modifier.padding(GalrotixTheme.paddings.padding16),
            style = GalrotixTheme.typography.body.medium.copy(color = GalrotixTheme.colors.content.secondary),
        )
    }
}

@Composable
fun DiscountListLoading() {
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .padding(
                horizontal = GalrotixTheme.paddings.padding16,
                vertical = GalrotixTheme.paddings.padding24,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The skeleton shows two loading cards. A spacer follows each one, so a gap also trails
        // the second card.
        repeat(2) {
            GalrotixDiscountCard(GalrotixDiscountCardType.Loading)
            Spacer(modifier = Modifier.height(GalrotixTheme.paddings.padding16))
        }
    }
}

/**
 * Builds the card for a Reward discount. The badge shows while the discount is unseen. Non-empty
 * steps give a Progressive card with the show_discount button wired to onClick. Null or empty
 * steps give a Redeemed card, which takes no click handler.
 */
@Composable
private fun Discount.toGlobalItemState(
    image: @Composable (String) -> Unit,
    onClick: () -> Unit = {},
): GalrotixDiscountCardType {
    val config = GalrotixDiscountCardConfig(
        title = title,
        description = description,
        hasBadge = !seen,
        imagePlaceholder = {
            image(this.image)
        }
    )
    // The safe call with == true treats null steps the same as an empty list.
    return if (steps?.isNotEmpty() == true) {
        GalrotixDiscountCardType.Progressive(
            config = config,
            buttonTitle = stringResource(R.string.show_discount),
            onClick = onClick,
        )
    } else {
        GalrotixDiscountCardType.Redeemed(
            config = config
        )
    }
}

@Composable
private fun DiscountImage(imageUrl: String) {
    RemoteImage(
        imageModel = { imageUrl },
        modifier = Modifier.size(68.dp),
        options = ImageOptions(contentScale = ImageScale.FillWidth),
    )
}

/**
 * Picks the coupon card variant, and the branch order matters. Applied with null or empty steps
 * gives Applied. Applied with 2 steps skips the first branch and gives Progressive. Not applied
 * with empty steps reaches else and gives Simple.
 */
@Composable
private fun toStandardItemState(
    isApplied: Boolean,
    steps: ImmutableList<Step>?,
    couponCode: String,
    config: GalrotixDiscountCardConfig,
    onClick: () -> Unit = {},
    onRewardClick: () -> Unit = {},
): GalrotixDiscountCardType {
    return when {
        isApplied && steps.isNullOrEmpty() -> {
            GalrotixDiscountCardType.Applied(
                config = config,
            )
        }

        steps?.isNotEmpty() == true -> {
            GalrotixDiscountCardType.Progressive(
                config = config,
                buttonTitle = stringResource(R.string.get_discount),
                onClick = onRewardClick,
            )
        }

        else -> {
            // The clipboard, the toast and the string are read here during composition. The
            // onClick lambda runs later, outside composition, where CompositionLocal values cannot
            // be read.
            val clipboardManager = LocalClipboardManager.current
            val toast = LocalToast.current
            val couponCopied = stringResource(R.string.coupon_copied)
            // A copy click calls the caller's onClick first, then writes couponCode to the
            // clipboard, then shows the coupon_copied success toast.
            GalrotixDiscountCardType.Simple(
                couponCode = couponCode,
                onClick = {
                    onClick()
                    clipboardManager.setText(AnnotatedString(couponCode))
                    toast.value.success(couponCopied)
                },
                config = config,
            )
        }
    }
}

@Composable
private fun DiscountItem(
    discount: Discount,
    image: @Composable (String) -> Unit,
    onCopyCouponClicked: (Discount) -> Unit = {},
    onClickOpenModalBottomSheet: (Discount) -> Unit = {},
) {
    // The derived state is remembered per Discount instance. Passing a different Discount
    // recomputes whether its status is InUse.
    val isApplied by remember(discount) {
        derivedStateOf { discount.status == DiscountStatus.InUse }
    }
    GalrotixDiscountCard(
        type = when (discount.type) {
            DiscountType.Reward -> {
                // Reward cards send their single click to the bottom-sheet callback.
                discount.toGlobalItemState(
                    image = image,
                    onClick = { onClickOpenModalBottomSheet(discount) },
                )
            }

            DiscountType.Coupon -> {
                toStandardItemState(
                    isApplied = isApplied,
                    couponCode = discount.couponCode!!,
                    steps = discount.steps?.let { persistentListOf(*it.toTypedArray()) },
                    config = GalrotixDiscountCardConfig(
                        title = discount.title,
                        description = discount.description,
                        hasBadge = !discount.seen,
                        imagePlaceholder = {
                            image(discount.image)
                        }
                    ),
                    onClick = { onCopyCouponClicked(discount) },
                    onRewardClick = { onClickOpenModalBottomSheet(discount) },
                )
            }
        },
    )
}
