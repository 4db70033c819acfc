/*
 * Draws one card of the wallet stack and holds the card shape and holder surface that sit around
 * it. WalletPaymentCard picks a container and content colour pair from the card's appearance,
 * builds a provider header row, and hands the card body to WalletCardContent with that same
 * content colour and click callback. Taps leave these composables only as SollafenScreen
 * destinations through onClick. Nothing here keeps state, so each recomposition draws straight
 * from the model.
 */
package menu.oneprofile.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.designsystem.extension.UrlImage
import app.designsystem.extension.clickableWithNoRipple
import app.theme2.GalrotixTheme
import app.ui.model.CardContent
import app.ui.model.ImageSource
import app.ui.model.ThemeColorRole
import app.ui.model.WalletCardUiModel
import taxi.tap30.passenger.domain.util.SollafenScreen

/** Shape of one wallet card and of the notice above the cards. */
internal val cardShape = RoundedCornerShape(16.dp)

/** The surface under the wallet footer: the primary surface colour in the notched holder shape. */
@Composable
internal fun Modifier.walletHolderSurface(): Modifier =
    this.background(GalrotixTheme.colors.surface.primary, NotchedHolderShape)

/**
 * One card of the wallet stack: the provider's icon and title on top, then the card content. A tap
 * anywhere goes to the card's action, and a card without one ignores taps.
 */
@Composable
internal fun WalletPaymentCard(
    model: WalletCardUiModel,
    onClick: (SollafenScreen) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The when is used as an expression and is destructured, so it must be exhaustive. A new
    // ThemeColorRole entry stops this from compiling until a colour pair is given. The first
    // colour fills the card, and the second colours every text below.
    val (containerColor, contentColor) = when (model.appearance) {
        ThemeColorRole.Brand -> GalrotixTheme.colors.surface.inversePrimary to GalrotixTheme.colors.content.onInverse
        ThemeColorRole.Accent -> GalrotixTheme.colors.surface.accent to GalrotixTheme.colors.content.onAccent
    }
    // Clip comes before background so the fill is rounded to cardShape. Padding follows
    // clickableWithNoRipple, so taps on the 16dp padding also reach the card's action.
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .clip(cardShape)
            .background(containerColor)
            .clickableWithNoRipple(onClick = { model.clickAction?.destination?.let(onClick) })
            .padding(16.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            val icon = model.providerIcon
            // Only a remote icon is drawn. Any other ImageSource drops both the image and its 8dp
            // gap, so the title then starts right at the card's padding.
            if (icon is ImageSource.Remote) {
                UrlImage(url = icon.url, modifier = Modifier.size(24.dp).clip(CircleShape))
                Spacer(modifier = Modifier.width(8.dp))
            }
            // The title is held to one line and ends in an ellipsis, so a long provider name
            // cannot make the header taller.
            Text(
                text = model.providerTitle,
                color = contentColor,
                style = GalrotixTheme.typography.label.medium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // The body gets the same onClick as the card, so an Action body can route to its own
        // destination instead of the card's.
        WalletCardContent(content = model.content, color = contentColor, onClick = onClick)
    }
}

/**
 * Draws the card body according to its CardContent kind, always in the card's content colour. Only
 * the Action kind attaches its own tap, which calls onClick with that action's destination.
 */
@Composable
private fun WalletCardContent(content: CardContent, color: Color, onClick: (SollafenScreen) -> Unit) {
    when (content) {
        is CardContent.Value -> Row(verticalAlignment = Alignment.CenterVertically) {
            // Value puts primaryText and secondaryText side by side, 4dp apart: the first in a
            // label style and the second in a smaller body style.
            Text(text = content.primaryText, color = color, style = GalrotixTheme.typography.label.medium)
            Spacer(modifier = Modifier.width(4.dp))
            Text(text = content.secondaryText, color = color, style = GalrotixTheme.typography.body.small)
        }

        is CardContent.Status -> Text(text = content.text, color = color, style = GalrotixTheme.typography.body.small)

        is CardContent.Action -> Text(
            text = content.label,
            color = color,
            style = GalrotixTheme.typography.label.small,
            modifier = Modifier.clickableWithNoRipple(onClick = { onClick(content.action.destination) }),
        )
    }
}
