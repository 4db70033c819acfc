/*
 * Draws a coupon row: a thin divider above a padded pill button that shows the discount's coupon
 * code beside a copy icon. The composable only displays the code. A click is forwarded to
 * onCopyClick, so the caller decides what copying actually does. The discount is read only for its
 * couponCode, which feeds both the visible text and the icon's content description.
 */
package discount.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import app.compose.toolbar.PrimaryButton
import app.theme2.GalrotixTheme
import designsystem.divider.DividerType
import designsystem.divider.GalrotixDivider
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.Discount

@Composable
fun CopyButton(
    discount: Discount,
    onCopyClick: () -> Unit
) {

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Being first in the top-aligned column, the divider is drawn above the button and
        // separates it from whatever precedes this row.
        GalrotixDivider(DividerType.Thin(false, false))

        Box(
            modifier = Modifier.padding(
                horizontal = GalrotixTheme.paddings.padding20,
                vertical = GalrotixTheme.paddings.padding16
            ),
            contentAlignment = Alignment.TopStart
        ) {
            PrimaryButton(
                contentPadding = PaddingValues(GalrotixTheme.paddings.padding10),
                onClick = onCopyClick,
                containerColor = GalrotixTheme.colors.surface.tertiary,
                shape = GalrotixTheme.shapes.round26,
            ) {
                // The row fills the button's width and centres the code and icon as one group,
                // with a spacer between them.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // A null coupon code is shown as empty text, so the button still renders with
                    // just the icon.
                    Text(
                        text = discount.couponCode ?: "",
                        style = GalrotixTheme.typography.label.large.copy(color = GalrotixTheme.colors.content.primary)
                    )
                    Spacer(modifier = Modifier.width(GalrotixTheme.paddings.padding10))
                    // The content description is the raw coupon code. When the code is null, the
                    // icon has no accessibility label.
                    Icon(
                        painter = rememberVectorPainter(image = GalrotixTheme.icons.filled.copy),
                        contentDescription = discount.couponCode,
                        tint = GalrotixTheme.colors.content.primary
                    )
                }

            }
        }
    }
}
