/*
 * Draws a full-screen detail page for one loyalty item and lets the user buy it with star points.
 * It has three stacked sections: a header tinted with the item's own background colour that shows
 * the back button, the current star balance, the icon, title and summary; a scrollable body with
 * the long description; and a footer with the buy button. Whether the item is affordable is worked
 * out once from price and balance. That result drives the button colours, the insufficient-stars
 * notice and whether a tap reaches onPurchaseClick. Navigation and the purchase itself are left to
 * the two callbacks.
 */
package loyalty.ui.compose

import android.graphics.Color.parseColor
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designsystem.extension.RemoteImage
import app.designsystem.extension.localized
import app.text3.ColorPalette
import app.theme2.GalrotixTheme
import designsystem.button.ButtonContent
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.button.ButtonType
import taxi.tap30.passenger.datastore.LoyaltyItemDetail
import taxi.tap30.passenger.feature.loyalty.R

@Composable
fun LoyaltyPurchaseItem(
    data: LoyaltyItemDetail,
    balance: Int,
    onBackClick: () -> Unit,
    onPurchaseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The colour is parsed only when data changes, because remember is keyed on data. For example,
    // "#FF5722" becomes an opaque orange. android.graphics.Color.parseColor throws
    // IllegalArgumentException on a string it cannot read, so the item's colour must be a valid
    // colour string.
    val bgColor by remember(data) { mutableStateOf(Color(parseColor(data.background.color))) }
    // Keyed on both data and balance, so a new balance re-evaluates affordability. The comparison
    // is strict: price 100 with balance 101 is affordable, but price 100 with balance 100 is not.
    val isAffordable by remember(data, balance) {
        mutableStateOf(data.price < balance)
    }
    // Affordable items get the brand surface and on-brand text. Otherwise the disabled pair is
    // used, so the button looks inactive.
    val brandColor =
        if (isAffordable) GalrotixTheme.colors.surface.brand else GalrotixTheme.colors.surface.disable
    val textWhiteColor =
        if (isAffordable) GalrotixTheme.colors.content.onBrand else GalrotixTheme.colors.content.disable

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {

        // Fills the screen on the primary surface. statusBarsPadding pushes all content below the
        // system status bar.
        Column(
            modifier = Modifier
                .background(GalrotixTheme.colors.surface.primary)
                .fillMaxSize()
                .statusBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // The header is the only area painted with the item's parsed colour. Its children are
            // spaced 12dp apart.
            Column(
                modifier = Modifier
                    .background(bgColor)
                    .fillMaxWidth()
                    .padding(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // SpaceBetween pins the back button to one edge and the balance pill to the other.
                Row(

                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.SpaceBetween,
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    GalrotixButton(
                        type = ButtonType.Elevated,
                        size = ImageSize.Medium,
                        content = ButtonContent.Circle(icon = Icons.AutoMirrored.Filled.ArrowBack),
                        onClick = onBackClick,
                        contentDescription = stringResource(R.string.close),
                    )
                    // RoundedCornerShape(50) is a percentage, so the corners are half the height
                    // and the balance badge becomes a pill.
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(50))
                            .background(GalrotixTheme.colors.surface.primary)
                            .padding(vertical = 2.dp, horizontal = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center
                    ) {
                        // This star is decorative, so contentDescription is null and accessibility
                        // services skip it. The balance text next to it carries the meaning.
                        Icon(
                            painter = painterResource(R.drawable.ic_loyalty_star_white),
                            modifier = Modifier
                                .padding(end = 4.dp)
                                .size(12.dp),
                            tint = GalrotixTheme.colors.content.primary,
                            contentDescription = null
                        )
                        // Shows the balance passed in, not the item's price, formatted with the
                        // design-system localized extension.
                        Text(
                            text = balance.localized(),
                            style = GalrotixTheme.typography.headline.xSmall,
                            color = GalrotixTheme.colors.content.primary
                        )
                    }
                }

                // The image model is supplied as a lambda. The 72dp square is clipped to 12dp
                // corners, with a green background drawn behind the image.
                RemoteImage(
                    imageModel = { data.icon },
                    modifier = Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .size(72.dp)
                        .background(ColorPalette.green200)
                )

                // Title and summary are always white, whatever bgColor the item supplies.
                Text(
                    text = data.description.title,
                    style = GalrotixTheme.typography.label.medium,
                    color = Color.White,
                )

                Text(
                    text = data.description.summary,
                    style = GalrotixTheme.typography.label.small,
                    color = Color.White
                )
            }
            // weight(1f) gives this column all the height left between the header and footer.
            // verticalScroll lets a long description scroll inside that space instead of pushing
            // the buy button off screen.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .weight(1f)
                    .padding(12.dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = data.description.text,
                    style = GalrotixTheme.typography.body.medium,
                    color = GalrotixTheme.colors.content.primary
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // The notice appears only when the balance does not exceed the price, matching the
                // strict check above.
                if (!isAffordable) {
                    Text(
                        text = stringResource(R.string.loyalty_insufficient_star),
                        modifier = Modifier
                            .fillMaxWidth(),
                        style = GalrotixTheme.typography.body.medium,
                        color = GalrotixTheme.colors.content.primary
                    )
                }
                // The button is always clickable, so the click handler itself decides whether
                // anything happens.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp)
                        .clip(RoundedCornerShape(50))
                        .background(brandColor)
                        .clickable {
                            // When the item is unaffordable the tap is swallowed here and
                            // onPurchaseClick is never called.
                            if (isAffordable) onPurchaseClick()
                        },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    // Weights 3 and 1 split the width left after the divider between the label and
                    // the price. On a 300dp-wide button, 299.5dp remains, so the label gets about
                    // 224.6dp and the price about 74.9dp.
                    Text(
                        text = stringResource(R.string.Buy),
                        modifier = Modifier
                            .weight(3f),
                        style = GalrotixTheme.typography.body.medium,
                        color = textWhiteColor,
                        textAlign = TextAlign.Center
                    )
                    // A 0.5dp vertical divider, inset 8dp from top and bottom. It uses the same
                    // colour as the text, so it dims together with it when the item is
                    // unaffordable.
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .padding(vertical = 8.dp)
                            .width(0.5.dp)
                            .background(textWhiteColor)
                    )
                    Row(
                        modifier = Modifier
                            .padding(vertical = 2.dp, horizontal = 8.dp)
                            .weight(1f),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center
                    ) {
                        // Same decorative star as the balance badge, but tinted with the button
                        // text colour so it follows the affordable or disabled state.
                        Icon(
                            painter = painterResource(R.drawable.ic_loyalty_star_white),
                            modifier = Modifier
                                .padding(end = 4.dp)
                                .size(12.dp),
                            tint = textWhiteColor,
                            contentDescription = null
                        )
                        // Shows the item's price, formatted the same way as the balance in the
                        // header.
                        Text(
                            text = data.price.localized(),
                            style = GalrotixTheme.typography.headline.xSmall,
                            color = textWhiteColor
                        )
                    }
                }

            }

        }

    }
}
