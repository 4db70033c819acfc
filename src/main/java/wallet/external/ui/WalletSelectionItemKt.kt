/*
 * Draws one selectable wallet card: a title row with an optional badge, a secondary text line, and
 * an optional 32dp icon at the end. Selection changes only the border colour. The enabled flag
 * controls clickability, background and text colours. When a ProviderHealthUiModel is passed, its
 * badge and description take over from the plain parameters.
 */
package wallet.external.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import app.ui.badge.GalrotixBadge
import app.ui.badge.ProviderHealthUiModel
import app.designsystem.extension.UrlImage

@Composable
fun WalletSelectionItem(
    title: String,
    subTitle: String,
    imageUrl: String?,
    @DrawableRes iconRes: Int?,
    iconContentDescription: String?,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    item: ProviderHealthUiModel? = null,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Both branches draw a 1dp border, so selecting an item swaps only the colour and the card
    // keeps the same size.
    Card(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth(),
        enabled = enabled,
        shape = GalrotixTheme.shapes.round12,
        backgroundColor = if (enabled) GalrotixTheme.colors.surface.primary else GalrotixTheme.colors.surface.secondary,
        border = if (isSelected) BorderStroke(
            1.dp,
            GalrotixTheme.colors.border.inversePrimary
        ) else BorderStroke(1.dp, GalrotixTheme.colors.border.primary),
        elevation = 0.dp

    ) {
        Row(
            Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {

            // Weight 1f gives this column all width left over by the spacer and icon. Long titles
            // therefore ellipsize instead of pushing the icon off the card.
            Column(
                modifier = Modifier.weight(1f).padding(start = 4.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start

                ) {

                    // Weight with fill=false lets the title take only the width it needs, so the
                    // badge sits right after a short title. A long title is still capped, so the
                    // badge stays visible.
                    Text(
                        text = title,
                        modifier = Modifier.weight(1f, false),
                        color = if (enabled) GalrotixTheme.colors.content.primary else GalrotixTheme.colors.content.disable,
                        style = GalrotixTheme.typography.label.medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // The spacer and badge appear only when the model exists and its badgeContent
                    // is non-null.
                    item?.badgeContent?.let {
                        Spacer(Modifier.size(GalrotixTheme.paddings.padding4))
                        GalrotixBadge(it, Modifier, true)
                    }
                }

                // The model's description wins. subTitle shows only when item is null or its
                // description is null.
                Text(
                    text = item?.description ?: subTitle,
                    color = if (enabled) GalrotixTheme.colors.content.tertiary else GalrotixTheme.colors.content.disable,
                    style = GalrotixTheme.typography.label.xSmall
                )
            }

            Spacer(Modifier.size(16.dp))
            // iconRes takes priority over imageUrl. If both are null, no image is drawn, but the
            // 16dp spacer above still takes up space.
            if (iconRes != null) {
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = iconContentDescription,
                    modifier = Modifier.size(32.dp)
                )
            } else if (imageUrl != null) {
                UrlImage(imageUrl, modifier = Modifier.size(32.dp), contentDescription = iconContentDescription)
            }
        }
    }
}
