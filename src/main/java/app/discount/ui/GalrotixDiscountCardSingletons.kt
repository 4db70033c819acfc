/*
 * Holds composable lambdas that build sample discount cards: some draw the card artwork and others
 * lay out whole cards that use that artwork. The image lambdas are never shown alone here; each
 * card's GalrotixDiscountCardConfig takes one as codeArt. lambda2 shows one code card, lambda7
 * stacks one card of each of four types, and lambda8 shows the empty card. All members are vars,
 * and each card lambda reads the art properties only when it runs, so reassigning lambda1 or
 * lambda3 to lambda6 changes the art of later compositions.
 */
package app.discount.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import compose.extension.parse
import taxi.tap30.passenger.feature.superapp.R

// Shared composable lambdas used by the GalrotixDiscountCard previews.
internal object GalrotixDiscountCardSingletons {
    /**
     * Draws the car artwork in a fixed 68 dp box, fitted inside it with no crop, and with no
     * content description. It is the codeArt of the single card in lambda2.
     */
    var lambda1: (@Composable () -> Unit) = {
        Image(
            modifier = Modifier.size(68.dp),
            contentScale = ContentScale.Fit,
            painter = painterResource(R.drawable.ic_car_artwork),
            contentDescription = null,
        )
    }

    /**
     * A ColumnScope receiver lets this lambda be called inside an enclosing Column. It wraps one
     * code card on the primary surface colour, with 8 dp of extra padding below it so the shadow
     * has room.
     */
    var lambda2: (@Composable ColumnScope.() -> Unit) = {
        Column(
            modifier = Modifier
                .background(color = GalrotixTheme.colors.surface.primary)
                .padding(bottom = 8.dp)
        ) {
            // Padding is applied before shadow in the chain, so the shadow is drawn around the
            // inset card, with the round12 shape giving it rounded corners.
            GalrotixDiscountCard(
                type = GalrotixDiscountCardType.CodeDiscountCard(
                    code = "P3YKVO",
                    onActivateClick = {},
                    config = GalrotixDiscountCardConfig(
                        title = "3 تخفیف ۴۰ درصدی سرویس پیک تا سقف ۱۵٬۰۰۰ تومان",
                        descriptionContent = "اعتبار تا 12 فروردین",
                        isEnabled = true,
                        codeArt = lambda1
                    )
                ),
                modifier = Modifier
                    .padding(
                        horizontal = GalrotixTheme.paddings.padding16,
                        vertical = GalrotixTheme.paddings.padding12
                    )
                    .shadow(
                        elevation = 12.dp,
                        shape = GalrotixTheme.shapes.round12,
                        spotColor = Color.parse("#50000000")
                    )
            )
        }
    }

    /**
     * Draws the same 68 dp artwork as lambda1 and serves as the code card's art in lambda7.
     * lambda4 to lambda6 repeat it for the other three cards there, so each card reads its own
     * property.
     */
    var lambda3: (@Composable () -> Unit) = {
        Image(
            modifier = Modifier.size(68.dp),
            contentScale = ContentScale.Fit,
            painter = painterResource(R.drawable.ic_car_artwork),
            contentDescription = null,
        )
    }

    var lambda4: (@Composable () -> Unit) = {
        Image(
            modifier = Modifier.size(68.dp),
            contentScale = ContentScale.Fit,
            painter = painterResource(R.drawable.ic_car_artwork),
            contentDescription = null,
        )
    }

    var lambda5: (@Composable () -> Unit) = {
        Image(
            modifier = Modifier.size(68.dp),
            contentScale = ContentScale.Fit,
            painter = painterResource(R.drawable.ic_car_artwork),
            contentDescription = null,
        )
    }

    var lambda6: (@Composable () -> Unit) = {
        Image(
            modifier = Modifier.size(68.dp),
            contentScale = ContentScale.Fit,
            painter = painterResource(R.drawable.ic_car_artwork),
            contentDescription = null,
        )
    }

    /**
     * Stacks four card types in one Column on the background surface colour so they can be
     * compared side by side. Each card gets the same 16 dp padding and has no shadow, unlike the
     * card in lambda2.
     */
    var lambda7: (@Composable ColumnScope.() -> Unit) = {
        Column(
            modifier = Modifier.background(color = GalrotixTheme.colors.surface.background)
        ) {
            // This card type is built from the code string, an empty onActivateClick and the
            // shared config shape, and it uses lambda3 as its art.
            GalrotixDiscountCard(
                type = GalrotixDiscountCardType.CodeDiscountCard(
                    code = "P3YKVO",
                    onActivateClick = {},
                    config = GalrotixDiscountCardConfig(
                        title = "40٪ تخفیف تا سقف ۱۵٬۰۰۰ تومان  برای سرویس پیک",
                        descriptionContent = "۳ بار قابل استفاده تا 12 فروردین",
                        isEnabled = true,
                        codeArt = lambda3
                    )
                ),
                modifier = Modifier.padding(GalrotixTheme.paddings.padding16),
            )
            // Unlike the code card, this type takes a button text and an onReceiveClick handler,
            // both alongside its config.
            GalrotixDiscountCard(
                type = GalrotixDiscountCardType.ReceiveDiscountCard(
                    config = GalrotixDiscountCardConfig(
                        title = "40٪ تخفیف تا سقف ۱۵٬۰۰۰ تومان  برای سرویس پیک",
                        descriptionContent = "۳ بار قابل استفاده تا 12 فروردین",
                        isEnabled = true,
                        codeArt = lambda4
                    ),
                    text = "دریافت تخفیف 1",
                    onReceiveClick = {}
                ),
                modifier = Modifier.padding(GalrotixTheme.paddings.padding16),
            )
            // This type takes only a config, which is still marked isEnabled = true.
            GalrotixDiscountCard(
                type = GalrotixDiscountCardType.ExpiredDiscountCard(
                    config = GalrotixDiscountCardConfig(
                        title = "۴۰٪ تخفیف تا سقف ۱۵٬۰۰۰ تومان  برای سرویس پیک",
                        descriptionContent = "۳ بار قابل استفاده تا ۱۲ فروردین",
                        isEnabled = true,
                        codeArt = lambda5
                    )
                ),
                modifier = Modifier.padding(GalrotixTheme.paddings.padding16),
            )
            // HeadersBuilder is built like the expired card, with only a config, and takes its art
            // from lambda6.
            GalrotixDiscountCard(
                type = GalrotixDiscountCardType.HeadersBuilder(
                    config = GalrotixDiscountCardConfig(
                        title = "۴۰٪ تخفیف تا سقف ۱۵٬۰۰۰ تومان  برای سرویس پیک",
                        descriptionContent = "۳ بار قابل استفاده تا ۱۲ فروردین",
                        isEnabled = true,
                        codeArt = lambda6
                    )
                ),
                modifier = Modifier.padding(GalrotixTheme.paddings.padding16),
            )
        }
    }

    /**
     * Shows the card with no data at all, on the same background colour as lambda7.
     */
    var lambda8: (@Composable ColumnScope.() -> Unit) = {
        Column(
            modifier = Modifier.background(color = GalrotixTheme.colors.surface.background)
        ) {
            // EmptyDiscountCard is passed as an object rather than constructed, so it carries no
            // config, art or click handler.
            GalrotixDiscountCard(
                type = GalrotixDiscountCardType.EmptyDiscountCard,
                modifier = Modifier.padding(GalrotixTheme.paddings.padding16),
            )
        }
    }
}
