/*
 * Renders a price as a single line of text: the amount and the unit joined by a space, each in its
 * own span with its own colour and style. Price reads a PriceData and picks text styles by size
 * through getLabelTextStyle and getCurrencyTextStyle. It picks colours through getCurrencyColor,
 * which uses the type, and getLabelColor, which uses the disabled flag and the type. When
 * hasLineThrough is set, drawStrikethrough paints a slanted line over the text. Every helper reads
 * AppTheme, so each one is composable and must run inside a composition.
 */
package h3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.android.ext.toEnglishDigits
import app.shapes.CalbevanTheme as AppTheme
import app.designsystem.extension.localized
import app.action.conditional

@Composable
fun Price(data: PriceData, modifier: Modifier = Modifier, testTag: String? = null) {
    // Because remember is keyed on data, amountText resets for each new PriceData. priceText is
    // keyed on amountText, so the parse reruns only when the amount text changes.
    var amountText by remember(data) { mutableStateOf(data.amount) }
    var priceText by remember(amountText) {
        // A non-integer amount parses to null: "1500" gives 1500, while "12.5" and "" give null
        // and take the plain-text path below.
        mutableStateOf(amountText.toEnglishDigits().toLongOrNull())
    }

    // The amount span gets its size from getLabelTextStyle (display or headline), and the unit
    // span gets its size from getCurrencyTextStyle (label).
    val unitStyle = getLabelTextStyle(size = data.size)
    val currencyStyle = getCurrencyTextStyle(size = data.size)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The unit span and the strikethrough use this colour. The amount span uses
        // getCurrencyColor instead, so isDisabled does not change the amount's colour.
        val labelColor = getLabelColor(data = data)
        // Numeric amounts are shown with localized digits; anything else is localized as plain text
        val amount = priceText
            ?.let { it.localized(true) }
            ?: amountText.localized()
        val unit = data.unit.localized()
        // Only the listed TextStyle fields are copied into each SpanStyle. Other fields, such as
        // text decoration, are not taken from the theme styles.
        Text(
            text = AnnotatedString(
                amount,
                SpanStyle(
                    color = getCurrencyColor(type = data.type),
                    fontSize = unitStyle.fontSize,
                    fontWeight = unitStyle.fontWeight,
                    fontSynthesis = unitStyle.fontSynthesis,
                    fontFamily = unitStyle.fontFamily,
                    fontFeatureSettings = unitStyle.fontFeatureSettings,
                    letterSpacing = unitStyle.letterSpacing,
                    baselineShift = unitStyle.baselineShift,
                    background = unitStyle.background,
                    shadow = unitStyle.shadow
                )
            ) + AnnotatedString(" ") + AnnotatedString(
                unit,
                SpanStyle(
                    color = labelColor,
                    fontSize = currencyStyle.fontSize,
                    fontWeight = currencyStyle.fontWeight,
                    fontSynthesis = currencyStyle.fontSynthesis,
                    fontFamily = currencyStyle.fontFamily,
                    fontFeatureSettings = currencyStyle.fontFeatureSettings,
                    letterSpacing = currencyStyle.letterSpacing,
                    baselineShift = currencyStyle.baselineShift,
                    background = currencyStyle.background,
                    shadow = currencyStyle.shadow
                )
            ),
            modifier = Modifier
                .then(if (testTag != null) Modifier.testTag(testTag) else Modifier)
                .conditional(
                    Modifier.drawWithContent { drawStrikethrough(labelColor) },
                    data.hasLineThrough
                ),
            maxLines = 1,
        )
    }
}

/**
 * The text is drawn first so the line sits on top of it; without drawContent the text would not
 * appear at all. The line runs from 4dp left of the text to 2dp short of its right edge and rises
 * 2dp. For 20dp-tall text the centre is at 10dp, so the line goes from y 8dp to y 6dp.
 */
private fun ContentDrawScope.drawStrikethrough(color: Color) {
    with(this) {
        drawContent()
        drawLine(
            color = color,
            start = Offset(x = -4.dp.toPx(), y = center.y - 2.dp.toPx()),
            end = Offset(x = size.width - 2.dp.toPx(), y = center.y - 4.dp.toPx()),
            strokeWidth = 1.dp.toPx()
        )
    }
}

/**
 * Maps each PriceType to a theme content colour. Because the when is used as a value it must cover
 * every type, so a new PriceType needs a branch here.
 */
@Composable
fun getCurrencyColor(type: PriceType) = when (type) {
    PriceType.Accent -> AppTheme.colors.content.accent
    PriceType.Neutral -> AppTheme.colors.content.primary
    PriceType.Positive -> AppTheme.colors.content.positive
    PriceType.Warning -> AppTheme.colors.content.warning
    PriceType.Negative -> AppTheme.colors.content.negative
}

/**
 * The three larger sizes share the large label style and Small and XSmall share the small one. The
 * unit therefore has three sizes while the amount has six.
 */
@Composable
fun getCurrencyTextStyle(size: PriceSize): TextStyle {
    return when (size) {
        PriceSize.XXLarge -> AppTheme.typography.label.large
        PriceSize.XLarge -> AppTheme.typography.label.large
        PriceSize.Large -> AppTheme.typography.label.large
        PriceSize.Medium -> AppTheme.typography.label.medium
        PriceSize.Small -> AppTheme.typography.label.small
        PriceSize.XSmall -> AppTheme.typography.label.small
    }
}

/**
 * The disabled flag takes precedence over the type. Among the types only Negative gets its own
 * colour; all others use primary.
 */
@Composable
fun getLabelColor(data: PriceData): Color {
    return if (data.isDisabled) AppTheme.colors.content.disable else
        when (data.type) {
            PriceType.Negative -> AppTheme.colors.content.negative
            else -> AppTheme.colors.content.primary
        }
}

/**
 * Each size gets its own style, stepping down from display medium to headline xSmall.
 */
@Composable
fun getLabelTextStyle(size: PriceSize): TextStyle {
    return when (size) {
        PriceSize.XXLarge -> AppTheme.typography.display.medium
        PriceSize.XLarge -> AppTheme.typography.display.small
        PriceSize.Large -> AppTheme.typography.headline.large
        PriceSize.Medium -> AppTheme.typography.headline.medium
        PriceSize.Small -> AppTheme.typography.headline.small
        PriceSize.XSmall -> AppTheme.typography.headline.xSmall
    }
}
