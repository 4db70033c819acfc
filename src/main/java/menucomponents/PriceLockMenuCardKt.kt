package menucomponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.menu.RowItem.PriceLockRowItem
import app.menu.RowItem.PriceLockRowItem.PriceLockState

import app.theme2.GalrotixTheme

import designsystem.button.ButtonContent
import designsystem.button.ButtonIcon
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize

import app.designsystem.spacer.CalbevanSpacer as HaminSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize

import taxi.tap30.passenger.menu.R

import unnamed.Shimmer

import java.text.NumberFormat
import java.util.Locale

/**
 * This sets the header icon size for every card state, so changing it moves the title column in
 * all of them.
 */
val CARD_ICON_SIZE = 56.dp

val CARD_TITLE_PADDING = 8.dp

@Composable
fun GradientTile(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit = {},
) {
    // The tile gets a click target only when a callback is given, so tiles without one have no
    // ripple and no click semantics.
    val clickModifier = onClick?.let {
        Modifier.clickable { onClick() }
    } ?: Modifier
    // Infinite offsets are clamped to the drawing bounds, so the gradient always runs from the
    // bottom-left corner to the top-right corner, whatever the tile size.
    val gradient = Brush.linearGradient(
        listOf(Color(0xFFFFF1E5), Color(0xFFFFE2E2)),
        start = Offset(0f, Float.POSITIVE_INFINITY),
        end = Offset(Float.POSITIVE_INFINITY, 0f),
    )
    // Modifier order matters here. Clip comes before clickable so the ripple stays inside the
    // rounded corners. Background follows the clip so the gradient is rounded too.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(144.dp)
            .clip(RoundedCornerShape(12.dp))
            .then(clickModifier)
            .background(gradient)
            .padding(start = 12.dp, top = 20.dp, end = 12.dp)
            .drawWithContent {
                // The content is drawn first so the border stroke sits on top of it rather than
                // underneath.
                drawContent()
                // Thin translucent border drawn over the content
                drawRoundRect(
                    Color.White.copy(alpha = .56f),
                    size = size,
                    topLeft = Offset(0f, 0f),
                    cornerRadius = CornerRadius(12.dp.toPx()),
                    style = Stroke(0.3f.dp.toPx())
                )
            },
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This Line is for being able to use <<take scope of the ColumnScope into content.>>
            content()
        }
    }
}

@Composable
internal fun PriceLockMenuCard(
    item: PriceLockRowItem,
    onNotActivatedPLClick: () -> Unit,
    onActivatedPLClick: () -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    when (val state = item.state) {
        is PriceLockState.Failed -> GradientTile(modifier = modifier) {
            LoadingPriceLockMenuCardContent(item)
        }

        is PriceLockState.Loaded -> {
            // The profit row needs both values. If either is missing, the not-activated card is
            // shown, and these checks let the else branch use both as non-null.
            if (state.profitValue == null || state.profitTitle == null) {
                // The tile and the button inside it both call onNotActivatedPLClick, so tapping
                // either has the same effect.
                GradientTile(
                    modifier = modifier,
                    onClick = onNotActivatedPLClick
                ) {
                    NotActivatedPriceLockMenuCard(item, onNotActivatedPLClick)
                }
            } else {
                GradientTile(modifier = modifier, onClick = onActivatedPLClick) {
                    ActivatedPriceLockMenuCardContent(
                        item = item,
                        profitTitle = stringResource(id = state.profitTitle),
                        profitValue = state.profitValue
                    )
                }
            }
        }

        is PriceLockState.Initial -> GradientTile(modifier = modifier) {
            ErrorPriceLockMenuCardContent(item, onRetry)
        }
    }
}

@Composable
private fun ActivatedPriceLockMenuCardContent(
    item: PriceLockRowItem,
    profitTitle: String,
    profitValue: Int,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        PriceLockHeader(item)
        HaminSpacer(SpacerSize.Type24)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = profitTitle,
                style = GalrotixTheme.typography.body.small,
                color = GalrotixTheme.colors.content.secondary,
                modifier = Modifier
                    .padding(start = 12.dp)
            )

            Text(
                text = formatPriceInToman(profitValue.toLong()),
                style = GalrotixTheme.typography.headline.xSmall,
                color = GalrotixTheme.colors.content.primary,
                modifier = Modifier.padding(end = 6.dp)
            )
        }
    }
}

@Composable
private fun ErrorPriceLockMenuCardContent(
    item: PriceLockRowItem,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PriceLockHeader(item)
        HaminSpacer(SpacerSize.Type16)
        GalrotixButton(
            type = ButtonType.Naked,
            size = ImageSize.Medium,
            content = ButtonContent.Pill(
                title = stringResource(id = R.string.do_retry),
                iconContent = ButtonIcon.ButtonIconVector(GalrotixTheme.icons.outlined.arrowCirclePath),
                iconTint = GalrotixTheme.colors.content.primary
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            onClick = onRetry
        )
    }
}

@Composable
private fun LoadingPriceLockMenuCardContent(
    item: PriceLockRowItem,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PriceLockHeader(item)
        Spacer(modifier = modifier.size(22.dp))
        Shimmer(
            width = 334.dp,
            height = 26.dp,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            shimmerWidth = 32.dp,
            backgroundColor = Color.White,
            highlight = Color(0xFFFFF3ED),
            shape = RoundedCornerShape(999.dp)
        )
    }
}

@Composable
private fun NotActivatedPriceLockMenuCard(
    item: PriceLockRowItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PriceLockHeader(item)
        HaminSpacer(SpacerSize.Type16)
        GalrotixButton(
            type = ButtonType.NoElevated,
            size = ImageSize.Medium,
            content = ButtonContent.Pill(title = stringResource(R.string.price_lock_button_title)),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            contentColor = Color.White,
            onClick = onClick
        )
    }
}

@Composable
private fun PriceLockHeader(item: PriceLockRowItem) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        Image(
            painter = painterResource(id = item.icon),
            contentDescription = null,
            modifier = Modifier.size(CARD_ICON_SIZE)
        )
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = CARD_TITLE_PADDING),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            HaminSpacer(SpacerSize.Type4)
            Text(
                text = stringResource(id = item.title),
                style = GalrotixTheme.typography.headline.xSmall,
                color = GalrotixTheme.colors.content.primary,
            )

            HaminSpacer(SpacerSize.Type4)
            Text(
                text = stringResource(id = item.description),
                style = GalrotixTheme.typography.body.small,
                color = GalrotixTheme.colors.content.secondary
            )
        }
    }
}

/**
 * Integer division drops the remainder and truncates toward zero, so 1,250,900 shows as 1250 and
 * anything under 1000 shows as 0. The fa-IR locale formats with Persian digits and grouping, and
 * the fixed unit suffix follows after a space.
 */
fun formatPriceInToman(price: Long): String =
    "${NumberFormat.getNumberInstance(Locale("fa", "IR")).format(price / 1000)} ${"هزارتومان"}"
