/*
 * Draws the profile wallet block as a shadowed, rounded panel with an optional warning notice on
 * top, then either a fanned stack of payment cards over a footer or the footer alone.
 * OneProfileWalletSection picks the layout from the ui model and passes each nullable action down
 * as a click lambda. WalletCardsAndFooter places cards and footer in one Box using fixed offsets
 * and z-indexes. WalletNotice and WalletFooter share WalletActionButton, which switches colours
 * through its inverse flag.
 */
package menu.oneprofile.component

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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.designsystem.extension.clickableWithNoRipple
import app.designsystem.extension.conditional
import app.theme2.GalrotixTheme
import app.ui.model.CardItem
import app.ui.model.WalletCardUiModel
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.menu.R

/**
 * The top corners are larger than the bottom ones. The panel's shadow and its background both use
 * this shape, so they keep the same outline.
 */
private val walletShape = RoundedCornerShape(
    topStart = 24.dp,
    topEnd = 24.dp,
    bottomStart = 20.dp,
    bottomEnd = 20.dp,
)

/**
 * All stack geometry comes from these constants. With 124dp cards and a 68dp peek, cardStepOffset
 * is 56dp: each card starts 56dp below the previous one, so only a 56dp strip of every earlier
 * card stays in view.
 */
private val cardHeight = 124.dp
private val cardPeekHeight = 68.dp
private val cardStepOffset = cardHeight - cardPeekHeight
private val footerHeight = 80.dp

/**
 * Every click is routed through onActionClick with the destination screen of the matching action.
 * When an action is null, its lambda does nothing because of the safe call chain.
 */
@Composable
fun OneProfileWalletSection(
    uiModel: CardItem.WalletCard,
    onActionClick: (SollafenScreen) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .fillMaxWidth()
            .shadow(
                elevation = 12.dp,
                shape = walletShape,
                ambientColor = Color(0x7A29313E),
                spotColor = Color(0x7A29313E),
            )
            .background(GalrotixTheme.colors.surface.primary, walletShape),
    ) {
        // The notice is shown only when the model has one. The notice's row is not clickable
        // itself; only its button, which is shown only when an action exists, fires onNoticeClick.
        uiModel.notice?.let { notice ->
            WalletNotice(
                title = notice.title,
                actionLabel = notice.actionLabel,
                hasAction = notice.action != null,
                onNoticeClick = {
                    notice.action?.destination?.let(onActionClick)
                },
                modifier = Modifier
                    .padding(start = 24.dp, top = 24.dp, end = 24.dp)
                    .fillMaxWidth(),
            )
        }
        // With no cards, only the footer is drawn at its fixed height. This guard means
        // WalletCardsAndFooter is never called with an empty list.
        if (uiModel.cards.isNotEmpty()) {
            WalletCardsAndFooter(
                cards = uiModel.cards,
                actionLabel = uiModel.footer.actionLabel,
                hasAction = uiModel.footer.action != null,
                onFooterClick = {
                    uiModel.footer.action?.destination?.let(onActionClick)
                },
                onCardClick = onActionClick,
                modifier = Modifier
                    .padding(top = if (uiModel.notice == null) 24.dp else 8.dp)
                    .fillMaxWidth(),
            )
        } else {
            WalletFooter(
                actionLabel = uiModel.footer.actionLabel,
                hasAction = uiModel.footer.action != null,
                onClick = {
                    uiModel.footer.action?.destination?.let(onActionClick)
                },
                modifier = Modifier
                    .padding(top = if (uiModel.notice == null) 24.dp else 8.dp)
                    .fillMaxWidth()
                    .height(footerHeight),
            )
        }
    }
}

/**
 * The button is a 32dp-high pill with single-line text. Inverse uses the inverse surface and
 * content colours. The shadow is handed to conditional with !inverse as its condition.
 */
@Composable
private fun WalletActionButton(
    text: String,
    inverse: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val containerColor = if (inverse) {
        GalrotixTheme.colors.surface.inversePrimary
    } else {
        GalrotixTheme.colors.surface.primary
    }
    val contentColor = if (inverse) {
        GalrotixTheme.colors.content.onInverse
    } else {
        GalrotixTheme.colors.content.primary
    }

    // The shadow comes before clip so it is drawn outside the circle shape. Clickable comes after
    // clip and background, so the touch area matches the pill, and the padding sits inside it.
    Box(
        modifier = modifier
            .conditional(
                Modifier.shadow(
                    elevation = 16.dp,
                    shape = CircleShape,
                    ambientColor = Color(0x6B000000),
                    spotColor = Color(0x6B000000),
                ),
                !inverse,
            )
            .height(32.dp)
            .clip(CircleShape)
            .background(containerColor)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            style = GalrotixTheme.typography.label.small,
            color = contentColor,
            maxLines = 1,
        )
    }
}

/**
 * Card i is offset by 56dp × i and given z-index i, so later cards draw over earlier ones. For
 * three cards, stackHeight is 124 + 56·2 − 68 = 168dp and the Box is 80 + 168 = 248dp tall.
 */
@Composable
private fun WalletCardsAndFooter(
    cards: List<WalletCardUiModel>,
    actionLabel: String,
    hasAction: Boolean,
    onFooterClick: () -> Unit,
    onCardClick: (SollafenScreen) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Cards are stacked, each shifted down by one step; the footer sits below the visible stack.
    val stackHeight = cardHeight + (cardStepOffset * (cards.size - 1)) - cardPeekHeight
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier.height(footerHeight + stackHeight),
    ) {
        // Cards are inset by 12dp on each side while the footer spans the full width. Each card
        // keeps the full 124dp height, and the overlap comes only from the offsets.
        cards.forEachIndexed { index, card ->
            WalletPaymentCard(
                model = card,
                onClick = onCardClick,
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .fillMaxWidth()
                    .height(cardHeight)
                    .offset(y = cardStepOffset * index)
                    .zIndex(index.toFloat()),
            )
        }

        // The footer's top sits at stackHeight, exactly 56dp below the top of the last card. With
        // z-index cards.size it covers the lower 68dp of that card. For one card: offset 124 − 68
        // = 56dp.
        WalletFooter(
            actionLabel = actionLabel,
            hasAction = hasAction,
            onClick = onFooterClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(footerHeight)
                .offset(y = stackHeight)
                .zIndex(cards.size.toFloat()),
        )
    }
}

@Composable
private fun WalletFooter(
    actionLabel: String,
    hasAction: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole footer is clickable without a ripple and runs the same onClick as its button. When
    // hasAction is false, the lambda given by the section still does nothing.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .walletHolderSurface()
            .clip(NotchedHolderShape)
            .clickableWithNoRipple(
                onClick = onClick,
            ),
    ) {
        // The label row is aligned to the bottom of the footer box, so its 26dp vertical padding
        // is measured from the bottom edge.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(
                    horizontal = 24.dp,
                    vertical = 26.dp,
                ),
        ) {
            Text(
                text = stringResource(R.string.wallet_and_credit),
                style = GalrotixTheme.typography.label.medium
            )
            // The weighted spacer pushes the button to the end of the row. The fixed 8dp spacer
            // keeps a minimum gap when a long label leaves the weighted spacer no room.
            if (hasAction) {
                Spacer(modifier = Modifier.weight(1f))
                Spacer(modifier = Modifier.width(8.dp))
                WalletActionButton(
                    text = actionLabel,
                    inverse = true,
                    onClick = onClick,
                )
            }
        }
    }
}

@Composable
private fun WalletNotice(
    title: String,
    actionLabel: String,
    hasAction: Boolean,
    onNoticeClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The notice uses the negative light surface clipped to cardShape, with 12dp of inner padding.
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .clip(cardShape)
            .background(GalrotixTheme.colors.surface.negativeLight)
            .padding(12.dp),
    ) {
        // Weight 1f makes the icon and text take whatever width the button leaves, so a long title
        // wraps or ellipsizes instead of squeezing the button.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.weight(1f),
        ) {
            Image(
                imageVector = GalrotixTheme.icons.filled.error,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(GalrotixTheme.colors.content.negative),
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The title is limited to two lines and ends with an ellipsis when it is longer.
            Text(
                text = title,
                color = GalrotixTheme.colors.content.primary,
                style = GalrotixTheme.typography.label.small,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // Without an action, no button is drawn and the icon and text take the full width.
        if (hasAction) {
            Spacer(modifier = Modifier.width(8.dp))
            WalletActionButton(
                text = actionLabel,
                inverse = false,
                onClick = onNoticeClick,
            )
        }
    }
}
