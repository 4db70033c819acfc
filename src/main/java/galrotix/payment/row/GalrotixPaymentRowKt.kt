/*
 * Renders one payment row in Compose, with a circular leading icon, a price summary and an
 * optional trailing action, all driven by a GalrotixPaymentRowConfig and its PaymentRowState.
 * GalrotixPaymentRow places RowLeading beside a column that holds RowContent and an optional
 * divider. RowContent then shows either PaymentRowShimmer or the price together with RowTrailing.
 * Whether onClick is null decides both whether the whole row reacts to taps and which trailing
 * element can appear. The Loading state replaces both the icon and the price with shimmer shapes
 * of similar size, so the row keeps its layout while data is missing.
 */
package galrotix.payment.row

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.designsystem.extension.conditional
import app.text3.ColorPalette
import app.theme2.GalrotixTheme
import components.price.PriceSize
import components.price.PriceStatus
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.divider.DividerType
import designsystem.divider.GalrotixDivider
import app.architecture.StringResource
import taxi.tap30.passenger.compose.designsystem.R
import unnamed.Shimmer

/**
 * A composable function that displays a single payment row: a leading icon, the price details,
 * and an optional trailing button or arrow.
 *
 * @param config [GalrotixPaymentRowConfig] defining price, caption, status indicator, etc.
 * @param onClick called when the whole row or the trailing button is tapped.
 * @param onPriceStatusClick called when the price status is tapped.
 * @param modifier [Modifier] for styling or layout.
 * @param showDivider whether to display a thin divider below the row content.
 */
@Composable
fun GalrotixPaymentRow(
    config: GalrotixPaymentRowConfig,
    onClick: (() -> Unit)? = null,
    onPriceStatusClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    showDivider: Boolean = false,
) {
    // This flag is worked out once, handed to conditional together with the clickable modifier,
    // and passed down, so a trailing chevron only appears when the row is tappable.
    val isClickable = onClick != null
    Row(
        modifier = modifier
            .fillMaxWidth()
            .conditional(Modifier.clickable(onClick = { onClick?.invoke() }), condition = isClickable),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The leading icon sits outside the padded column, so a divider drawn inside that column
        // begins after the icon and not at the row's edge.
        RowLeading(state = config.state)

        // Because the leading icon is laid out first, fillMaxWidth here takes only the width that
        // remains, minus the 16 start padding that separates it from the icon.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = GalrotixTheme.paddings.padding16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            RowContent(
                config = config,
                onClick = onClick,
                onPriceStatusClick = onPriceStatusClick,
                isClickable = isClickable,
            )
            // The divider shares the column with the content, so it is indented to line up with
            // the price text.
            if (showDivider) {
                GalrotixDivider(DividerType.Thin(false, false))
            }
        }
    }
}

/**
 * Placeholder for the price text: two 8dp bars, 80dp and 112dp wide, with a 16dp gap between them.
 * The bars use the same gray pair as the leading shimmer.
 */
@Composable
fun PaymentRowShimmer(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Shimmer(
            width = 80.dp,
            height = 8.dp,
            shimmerWidth = 80.dp,
            highlight = ColorPalette.gray200,
            backgroundColor = ColorPalette.gray100,
            shape = GalrotixTheme.shapes.round2,
        )
        Spacer(Modifier.height(16.dp))
        Shimmer(
            width = 112.dp,
            height = 8.dp,
            shimmerWidth = 80.dp,
            highlight = ColorPalette.gray200,
            backgroundColor = ColorPalette.gray100,
            shape = GalrotixTheme.shapes.round2,
        )
    }
}

@Composable
fun RowContent(
    config: GalrotixPaymentRowConfig,
    onClick: (() -> Unit)?,
    onPriceStatusClick: (() -> Unit)?,
    isClickable: Boolean,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = GalrotixTheme.paddings.padding12,
                bottom = GalrotixTheme.paddings.padding12,
                end = GalrotixTheme.paddings.padding16
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // While loading, the trailing element is skipped along with the price, so no button or
        // chevron appears until a real state arrives.
        if (config.state is PaymentRowState.Loading) {
            PaymentRowShimmer()
        } else {
            // weight(1f) lets the price fill the free width and pushes RowTrailing to the end. The
            // same uncertain flag drives hasInfo here and hideTitle for the button title below.
            PriceStatus(
                price = config.price.value,
                period = config.caption?.value,
                currency = config.unit.value,
                hasInfo = config.uncertain,
                modifier = Modifier.weight(1f),
                size = PriceSize.Small,
                tag = "PAYMENT_CAPTION",
                badge = config.badge,
                onClick = onPriceStatusClick,
            )

            RowTrailing(
                title = config.state.getPrimaryButtonTitle(hideTitle = config.uncertain),
                onClick = onClick,
                isClickable = isClickable
            )
        }
    }
}

@Composable
fun RowLeading(state: PaymentRowState) {
    // The 32dp circular shimmer uses the same start padding as the real icon box, so the row does
    // not shift when loading ends.
    if (state is PaymentRowState.Loading) {
        Shimmer(
            modifier = Modifier.padding(start = GalrotixTheme.paddings.padding16),
            width = 32.dp,
            height = 32.dp,
            shimmerWidth = 32.dp,
            highlight = ColorPalette.gray200,
            backgroundColor = ColorPalette.gray100,
            shape = GalrotixTheme.shapes.circle,
        )
    } else {
        // Padding comes before clip, so only the 32dp area is clipped. Clipping before background
        // makes the fill circular.
        Box(
            modifier = Modifier
                .padding(start = GalrotixTheme.paddings.padding16)
                .clip(CircleShape)
                .size(32.dp)
                .background(state.leadingBackground()),
            contentAlignment = Alignment.Center,
        ) {
            // In Pending, the spinner is drawn first and any leading icon is drawn on top of it.
            // Both are 18dp and centred, so they overlap in the 32dp circle.
            if (state is PaymentRowState.Pending) {
                CircularProgressIndicator(
                    modifier = Modifier.size(18.dp),
                    color = state.leadingIconTint(),
                    strokeWidth = 2.dp
                )
            }
            val leadingIcon = state.leadingIcon()
            if (leadingIcon != null) {
                Image(
                    painter = leadingIcon,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    colorFilter = ColorFilter.tint(state.leadingIconTint()),
                )
            }
        }
    }
}

@Composable
fun RowTrailing(
    title: StringResource?,
    onClick: (() -> Unit)?,
    isClickable: Boolean
) {
    // A button needs both a title and a handler. When reached through GalrotixPaymentRow,
    // isClickable equals onClick != null, so the chevron branch only runs when onClick is set and
    // title is null. With a title but no onClick, nothing is shown.
    if (title != null && onClick != null) {
        GalrotixButton(
            type = ButtonType.Primary,
            size = ImageSize.Medium,
            content = ButtonContent.Pill(title = title.value),
            backgroundColor = GalrotixTheme.colors.content.primary,
            onClick = onClick
        )

    } else if (isClickable) {
        // The chevron is tinted with the disabled content colour and tells screen readers that
        // tapping changes the payment method.
        Image(
            painter = rememberVectorPainter(image = GalrotixTheme.icons.outlined.chevronRight),
            contentDescription = stringResource(R.string.content_description_change_payment_method),
            colorFilter = ColorFilter.tint(GalrotixTheme.colors.content.disable)
        )
    }
}
