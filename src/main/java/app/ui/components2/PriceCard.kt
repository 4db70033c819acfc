/*
 * Shows a bordered card that compares an old fare with a new one. A label from string resources
 * sits on top, and below it a row holds the old price in disabled style, a forward arrow, and the
 * new price. Both prices are formatted with localized(true) and use the same currency string. Test
 * tags are kept as internal constants so UI tests can find the title and each price.
 */
package app.ui.components2

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import compose.extension.localized
import components.price.GalrotixPrice
import components.price.PriceSize
import components.price.PriceType
import app.theme2.GalrotixTheme
import ir.sollafen.editridereview.R

@Composable
fun NewPriceCard(
    oldPrice: Long,
    newPrice: Long,
    modifier: Modifier = Modifier
) {
    // The border is applied before the padding, so the 12-unit padding lies inside the 2dp rounded
    // border.
    Column(
        modifier = modifier
            .border(
                width = 2.dp,
                color = GalrotixTheme.colors.border.primary,
                shape = GalrotixTheme.shapes.round12
            )
            .padding(GalrotixTheme.paddings.padding12),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = stringResource(R.string.parameter_change_new_price_label),
            modifier = Modifier.testTag(PriceTitleTestTag),
            color = GalrotixTheme.colors.content.secondary,
            style = GalrotixTheme.typography.body.small
        )
        Spacer(modifier = Modifier.height(GalrotixTheme.paddings.padding12))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The two price boxes each take weight 1f, so they split the width left over after the
            // arrow equally. For example, in a 300dp row where the arrow and its padding take
            // 56dp, each box gets 122dp. The old price is aligned to the end and the new one to
            // the start, so both sit next to the arrow and the arrow stays centered.
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterEnd) {
                GalrotixPrice(
                    price = oldPrice.localized(true),
                    currency = stringResource(R.string.toman_only),
                    type = PriceType.Disabled,
                    size = PriceSize.Medium,
                    tag = OldPriceTestTag
                )
            }
            // The arrow is decorative, so its content description is null and screen readers skip
            // it. Its horizontal padding keeps the two prices apart.
            Image(
                imageVector = GalrotixTheme.icons.outlined.arrowForward,
                contentDescription = null,
                modifier = Modifier.padding(
                    horizontal = GalrotixTheme.paddings.padding16,
                    vertical = 0.dp,
                )
            )
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                // No type is passed here, so GalrotixPrice uses its default type, which sets the
                // new price apart from the disabled old one.
                GalrotixPrice(
                    price = newPrice.localized(true),
                    currency = stringResource(R.string.toman_only),
                    size = PriceSize.Medium,
                    tag = NewPriceTestTag
                )
            }
        }
    }
}

/**
 * These tags are passed to testTag and to GalrotixPrice's tag parameter. Keep the values stable,
 * because UI tests look nodes up by these strings.
 */
internal const val PriceTitleTestTag = "RideParameterChangeDialogPriceTitle"
internal const val OldPriceTestTag = "RideParameterChangeDialogOldPrice"
internal const val NewPriceTestTag = "RideParameterChangeDialogNewPrice"
