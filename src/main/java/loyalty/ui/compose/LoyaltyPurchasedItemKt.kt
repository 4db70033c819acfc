/*
 * Builds the detail screen for a purchased loyalty item from the passed data: a fixed header drawn
 * in the item's own colour, then a scrolling body with the description and optional instructions.
 * The header shows a back button, icon, title, summary, a date line and a code row. Which date
 * label and which code row appear depends on whether expirationDate and item.code are null. The
 * only actions are the back callback, copying an existing code to the clipboard, calling
 * onInternalCodeClick when no code is present, and opening the instruction link.
 */
package loyalty.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.android.ext.toJalaliMonthYearExpression
import app.designsystem.extension.RemoteImage
import app.text3.ColorPalette
import app.theme2.GalrotixTheme as AppTheme2
import app.view.util.openUrl
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import taxi.tap30.passenger.common.platform.LoyaltyPurchasedItem
import taxi.tap30.passenger.feature.loyalty.R

/**
 * onInternalCodeClick is reachable only when data.item.code is null; when a code exists, tapping
 * its row copies it instead.
 */
@Composable
fun LoyaltyPurchasedItem(
    data: LoyaltyPurchasedItem,
    onBackClick: () -> Unit,
    onInternalCodeClick: () -> Unit,
    modifier: Modifier = Modifier,
) {

    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current

    // The colour string is parsed once inside a keyless remember, so a later data value with a
    // different colour keeps the first one for as long as this call stays in composition.
    // android.graphics.Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
    // IllegalArgumentException on a string it cannot parse, which would fail composition here.
    val backgroundColor = remember {
        mutableStateOf(
            Color(
                android.graphics.Color.parseColor(
                    data.item.background.color
                )
            )
        )
    }

    val instructionText = data.item.instruction
    // Kept as a local val so the null check below smart-casts it to non-null, including inside the
    // clickable lambda.
    val internalCode = data.item.code

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {

        // statusBarsPadding keeps the coloured header below the system status bar, while the
        // surface colour fills the rest of the screen.
        Column(
            modifier = Modifier
                .background(AppTheme2.colors.surface.primary)
                .fillMaxSize()
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Header block: every child is separated by 12dp and drawn over the parsed item
            // colour, which is why its text uses fixed white.
            Column(
                modifier = Modifier
                    .background(backgroundColor.value)
                    .fillMaxWidth()
                    .padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The Row with Start arrangement pins the back button to the leading edge: left in
                // left-to-right layouts, right in right-to-left ones.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    GalrotixButton(
                        type = ButtonType.Elevated,
                        size = ImageSize.Medium,
                        content = ButtonContent.Circle(
                            icon = Icons.AutoMirrored.Filled.ArrowBack
                        ),
                        onClick = onBackClick,
                        contentDescription = stringResource(R.string.close),
                    )
                }

                // The icon is clipped to a 72dp rounded square, with a green background showing
                // wherever the loaded image does not cover it.
                RemoteImage(
                    modifier = Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .size(72.dp)
                        .background(ColorPalette.green200),
                    imageModel = { data.item.icon }

                )

                Text(
                    text = data.item.description.title,
                    style = AppTheme2.typography.label.medium,
                    color = Color.White,
                )

                Text(
                    text = data.item.description.summary,
                    style = AppTheme2.typography.label.small,
                    color = Color.White,
                )

                // A 1dp full-width white line divides the description from the date and code
                // section.
                Box(
                    modifier = Modifier.background(Color.White)
                        .height(1.dp)
                        .fillMaxWidth()
                )

                // The label is picked by the same null test that the elvis in the next Text uses,
                // so the label always matches the date shown beneath it.
                Text(
                    text = stringResource(
                        if (data.expirationDate != null) {
                            R.string.loyalty_expiration_date
                        } else {
                            R.string.loyalty_purchase_date
                        }
                    ),
                    style = AppTheme2.typography.body.medium,
                    color = Color.White,
                )

                // With expirationDate set, its value is formatted as a Jalali month-year; with it
                // null, purchaseDate is used instead. For example, if only purchaseDate is
                // present, the purchase-date label appears above the purchase month and year.
                Text(
                    text = toJalaliMonthYearExpression(
                        time = (data.expirationDate ?: data.purchaseDate).value,
                        context = context
                    ),
                    style = AppTheme2.typography.body.small,
                    color = Color.White,
                )

                if (internalCode != null) {
                    Row(
                        modifier = Modifier.fillMaxWidth()
                            .clip(RoundedCornerShape(6.dp))
                            .background(Color.White)
                            .clickable {
                                // Copies the code as a plain AnnotatedString; nothing in this
                                // function shows a confirmation after copying.
                                clipboardManager.setText(AnnotatedString(internalCode))
                            }
                            .padding(12.dp),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(R.string.loyalty_your_code),
                            style = AppTheme2.typography.body.small,
                            color = Color.Black,
                        )
                        // The code itself is drawn at 0.7 alpha to set it apart from its label.
                        Text(
                            text = internalCode,
                            modifier = Modifier.alpha(0.7f),
                            style = AppTheme2.typography.body.small,
                            color = Color.Black,
                        )
                    }
                } else {
                    // With no code on the item, the whole row becomes a single tap target that
                    // hands control to the caller through onInternalCodeClick.
                    Row(
                        modifier = Modifier.fillMaxWidth()
                            .clip(RoundedCornerShape(6.dp))
                            .background(Color.White)
                            .clickable { onInternalCodeClick.invoke() }
                            .padding(12.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) gives this text all leftover width, pushing the view label
                        // and the arrow to the row's trailing end.
                        Text(
                            text = stringResource(R.string.loyalty_purchased_success),
                            style = AppTheme2.typography.body.small,
                            color = Color.Black,
                            modifier = Modifier.weight(1f)
                        )
                        Text(
                            text = stringResource(R.string.loyalty_purchase_view),
                            style = AppTheme2.typography.body.xSmall,
                            modifier = Modifier.padding(horizontal = 4.dp)
                                .alpha(0.7f),
                            color = Color.Black,
                        )
                        // contentDescription is null, so accessibility services treat the arrow as
                        // decoration and rely on the text beside it.
                        Icon(
                            painter = painterResource(R.drawable.ic_arrow_left),
                            modifier = Modifier.size(18.dp)
                                .alpha(0.7f),
                            contentDescription = null,
                            tint = Color.Black
                        )
                    }
                }
            }

            // Only this body column scrolls; it takes the height left under the header, so the
            // header stays visible while long text moves.
            Column(
                modifier = Modifier.padding(horizontal = 12.dp)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = data.item.description.text,
                    style = AppTheme2.typography.body.small,
                    color = AppTheme2.colors.content.primary,
                    modifier = Modifier.padding(vertical = 12.dp)
                )

                // The manual heading is always shown, even when neither instruction text nor link
                // exists.
                Text(
                    text = stringResource(R.string.loyalty_purchased_manual),
                    style = AppTheme2.typography.body.medium,
                    color = AppTheme2.colors.content.primary,
                )

                // Shown only when both the instruction object and its text are non-null.
                instructionText?.text?.let {
                    Text(
                        text = it,
                        style = AppTheme2.typography.body.small,
                        color = AppTheme2.colors.content.primary,
                    )
                }

                // The raw link string is shown end-aligned. The padding before clickable adds a
                // gap outside the tap area, and the padding after it enlarges the tap target by
                // 12dp above and below.
                instructionText?.link?.let {
                    Text(
                        text = it,
                        style = AppTheme2.typography.body.small,
                        color = ColorPalette.blue300,
                        textAlign = TextAlign.End,
                        modifier = Modifier.padding(top = 12.dp)
                            .fillMaxWidth()
                            .clickable {
                                // Passes the same link string that is displayed to openUrl with
                                // the composition's context.
                                openUrl(context, it)
                            }
                            .padding(vertical = 12.dp)
                    )
                }
            }
        }
    }
}
