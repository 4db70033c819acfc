/*
 * Shows a price as a centred row of separately animated character slots followed by a currency
 * label, so only the characters that change animate. The price is formatted for the locale and
 * turned into a fixed-size array of nullable slots, left-padded with nulls. Each slot gets its own
 * AnimatedContent keyed on that slot's character. The transition for a slot depends on whether the
 * slot gains a character, loses one, or changes to a character with a higher or lower code.
 */
package obnovik

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.sp
import app.designsystem.extension.mergeSemantics
import app.designsystem.extension.resetSemantics
import app.designsystem.extension.setTagIfNotNull
import app.theme2.GalrotixTheme
import app.theme2.fontFamily
import compose.extension.localized
import kotlin.math.max
import taxi.tap30.passenger.core.compose.R

@Composable
fun AnimatablePrice(price: Long, modifier: Modifier = Modifier, tag: String? = null) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .mergeSemantics(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The outer row merges semantics, and the price is given semantics from the plain number
        // via price.toString(), not from the individual animated characters.
        Price(
            price = price,
            modifier = Modifier
                .setTagIfNotNull(tag)
                .resetSemantics(price.toString())
        )
        CurrencyText(modifier = Modifier.padding(start = GalrotixTheme.paddings.padding4))
    }
}

@Composable
private fun Price(
    price: Long,
    modifier: Modifier = Modifier,
) {
    val formattedPrice = formatPriceBasedOnLocale(price = price)

    // Keyed on the formatted text, so the slot array is rebuilt only when that text changes, not
    // on every recomposition.
    val characters = remember(formattedPrice) {
        val priceCharacters = formattedPrice.toPaddedCharacters()
        priceCharacters
    }

    // Right-to-left row over the characters in reverse order keeps the digits in reading order
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Padding nulls sit at the low indices, so they end up at the left edge. The real
            // characters stay right-aligned at fixed indices, which lets the last digit keep the
            // same AnimatedContent as the number grows.
            characters.indices.reversed().forEach { index ->
                AnimatedContent(
                    targetState = characters[index],
                    transitionSpec = characterTransform()
                ) { char ->
                    if (char != null) {
                        // A null slot draws no text, so padding slots show nothing.
                        CharacterText(char)
                    }
                }
            }
        }
    }
}

@Composable
private fun formatPriceBasedOnLocale(
    price: Long,
) = localized(price, true)

@Composable
private fun CharacterText(
    char: Char
) {
    Text(
        text = char.toString(),
        color = GalrotixTheme.colors.content.primary,
        style = priceTextStyle
    )
}

@Composable
private fun CurrencyText(modifier: Modifier = Modifier) {
    Text(
        text = stringResource(R.string.stretched_toman),
        modifier = modifier,
        color = GalrotixTheme.colors.content.primary,
        style = currencyTextStyle
    )
}

// Left-pads the characters with nulls up to at least 11 slots
private fun String.toPaddedCharacters(): Array<Char?> {
    // Prices shorter than 11 characters are padded, and longer ones use their own length with no
    // nulls. For example, a 6-character string gives size 11, startIndex 5, slots 0–4 null, and
    // slot 5 holding this[0].
    val size = max(11, length)

    // startIndex is recomputed per slot but is the same value for every i.
    return Array(size) { i ->
        val startIndex = size - length
        val originalString = if (i < startIndex) {
            null
        } else {
            this[i - startIndex]
        }

        originalString
    }
}

private val currencyTextStyle: TextStyle
    @Composable
    get() = TextStyle(
        color = GalrotixTheme.colors.content.primary,
        fontSize = 22.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        lineHeight = 34.sp,
    )

private val priceTextStyle: TextStyle
    @Composable
    get() = TextStyle(
        color = GalrotixTheme.colors.content.primary,
        fontSize = 40.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        lineHeight = 62.sp
    )

/**
 * Order matters: exiting and entering are checked before the direction test. A null-to-null change
 * matches none of the first three branches and falls to the slide-down case.
 */
private fun characterTransform():
        AnimatedContentTransitionScope<Char?>.() -> ContentTransform = {
    when {
        isExiting() -> {
            AnimatedContentTransitions.disappearingCharacter()
        }

        isEntering() -> {
            AnimatedContentTransitions.slideUpEnterSlideDownExit()
        }

        isIncreasing() -> {
            AnimatedContentTransitions.slideUpEnterSlideDownExit()
        }

        else -> {
            AnimatedContentTransitions.slideDownEnterSlideUpExit()
        }
    }
}

private fun AnimatedContentTransitionScope<Char?>.isEntering(): Boolean {
    return this.initialState == null && targetState != null
}

private fun AnimatedContentTransitionScope<Char?>.isExiting(): Boolean {
    return initialState != null && targetState == null
}


private fun AnimatedContentTransitionScope<Char?>.isIncreasing(): Boolean {
    val initialChar = initialState
    val targetChar = targetState

    // Compares character codes, so '3' to '7' is increasing and slides up. '7' to '3' is not, and
    // slides down via the else branch. Separators compare by code in the same way.
    return initialChar != null && targetChar != null && targetChar > initialChar
}
