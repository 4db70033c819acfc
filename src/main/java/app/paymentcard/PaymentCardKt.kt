/*
 * Draws a rounded, shadowed payment card by stacking three layers in one inner Box. Later children
 * draw over earlier ones, so the rotation-driven background lies under the header and footer. The
 * header runs across the top with an optional vector icon, the title and an optional image loaded
 * from a URL. The footer is pinned to the bottom and shows the balance, plus a pill button at the
 * right edge when one is given and visible.
 */
package app.paymentcard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp
import app.designsystem.extension.UrlImageIcon
import app.theme2.GalrotixTheme
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize

@Composable
fun PaymentCard(
    icon: ImageVector?,
    title: String,
    iconUrl: String?,
    balance: CardBalance,
    background: CardBackground,
    deviceRotationProvider: () -> Rotation,
    modifier: Modifier = Modifier,
    button: CardButton? = null
) {
    // The shadow comes before clip in the modifier chain, so the round12 clip shapes the card's
    // content but does not cut off the shadow drawn around it.
    Box(
        modifier = modifier
            .shadow(
                elevation = 40.dp,
                ambientColor = GalrotixTheme.colors.surface.overlayLight,
                spotColor = GalrotixTheme.colors.surface.overlayLight
            )
            .fillMaxSize()
            .clip(GalrotixTheme.shapes.round12),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // This is emitted first so it draws beneath the header and footer. The rotation
            // provider is passed on as a lambda rather than read here, so PaymentCard itself never
            // reads the rotation value.
            PaymentCardBackground(background, deviceRotationProvider)
            Header(
                icon = icon,
                title = title,
                iconUrl = iconUrl
            )
            // Footer needs a BoxScope receiver for its bottom alignment. this@Box resolves to the
            // nearest enclosing Box lambda, the inner one, so the footer aligns to the inner box's
            // bottom edge.
            this@Box.Footer(
                balance = balance,
                button = button
            )
        }
    }
}

@Composable
private fun BoxScope.Footer(
    balance: CardBalance,
    button: CardButton?
) {
    // Background comes before padding, so the fill also covers the padded area around the balance
    // and button.
    Row(
        Modifier
            .fillMaxWidth()
            .background(GalrotixTheme.colors.surface.primary)
            .padding(
                horizontal = GalrotixTheme.paddings.padding16,
                vertical = GalrotixTheme.paddings.padding8
            )
            .align(Alignment.BottomCenter),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        balance.Content(Modifier)
        // A null button and a button with isVisible false both skip the button, so no spacer is
        // added either.
        if (button?.isVisible == true) CardButton(button)
    }
}

@Composable
private fun RowScope.CardButton(button: CardButton) {
    // The weighted spacer takes all leftover row width and pushes the button to the end. The
    // balance stays at the start in every case.
    Spacer(Modifier.weight(1f))
    val buttonContentInfo = ButtonContent.Pill(title = button.title)
    GalrotixButton(
        type = ButtonType.Ghost,
        size = ImageSize.Small,
        content = buttonContentInfo,
        onClick = button.onClick
    )
}

@Composable
private fun Header(
    icon: ImageVector?,
    title: String,
    iconUrl: String?,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = GalrotixTheme.paddings.padding16,
                top = GalrotixTheme.paddings.padding12,
                end = GalrotixTheme.paddings.padding8
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The title takes all leftover width through its weight, so a URL image, when present,
        // always sits at the right end of the row.
        icon?.let { CardIcon(it) }
        CardTitle(title = title)

        iconUrl?.let {
            Box(
                modifier = Modifier.height(24.dp),
                contentAlignment = Alignment.TopStart
            ) {
                UrlImageIcon(
                    it,
                    modifier = Modifier.fillMaxHeight(),
                    tint = Color.Unspecified,
                )
            }
        }

        // This trailing gap of 6dp is added even when there is no URL image.
        Spacer(Modifier.size(6.dp))
    }
}

@Composable
private fun CardIcon(icon: ImageVector) {
    // The icon is decorative with no content description and is tinted with the surface primary
    // color.
    Image(
        painter = rememberVectorPainter(icon),
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        colorFilter = ColorFilter.tint(GalrotixTheme.colors.surface.primary)
    )
}

@Composable
private fun RowScope.CardTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier
            .padding(start = GalrotixTheme.paddings.padding8)
            .weight(1f),
        color = GalrotixTheme.colors.content.onBrand,
        style = GalrotixTheme.typography.headline.xSmall
    )
}
