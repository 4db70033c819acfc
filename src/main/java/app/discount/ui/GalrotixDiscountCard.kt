/*
 * Frames a card type's content in a flat Material card with round12 corners and the primary
 * surface colour. The type's InternalContent draws everything inside the frame.
 */
package app.discount.ui

import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme

@Composable
fun GalrotixDiscountCard(
    type: GalrotixDiscountCardType,
    modifier: Modifier = Modifier
) {
    // Elevation 0.dp removes the card's shadow.
    Card(
        modifier = modifier,
        shape = GalrotixTheme.shapes.round12,
        backgroundColor = GalrotixTheme.colors.surface.primary,
        elevation = 0.dp
    ) {
        type.InternalContent()
    }
}

@Composable
fun GalrotixDiscountCardPreview() {
    PassengerPreviewTheme {
        // The trailing empty lambda is the config's imagePlaceholder, so this preview draws no
        // image.
        GalrotixDiscountCard(type = GalrotixDiscountCardType.Redeemed(GalrotixDiscountCardConfig(
            title = "تخفیف‌های ویژه",
            description = "تا ۲۵ درصد تخفیف در خطوط منتخب بار افقی تا سقف ۱۵۰ کیلوگرمی",
        ) {
        }))
    }
}
