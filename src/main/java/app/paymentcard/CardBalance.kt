/*
 * Draws the balance in a payment card's footer, with each CardBalance variant rendering itself
 * through Content. Amount stacks its title over a row holding the formatted amount and its unit,
 * while Hidden draws nothing.
 */
package app.paymentcard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.theme2.GalrotixTheme
import compose.extension.localized

/**
 * The balance shown in a payment card's footer: an amount with its title and unit, or nothing.
 */
@Immutable
sealed interface CardBalance {

    /**
     * Only Amount applies the given modifier, to its outer column.
     */
    @Composable
    fun Content(modifier: Modifier)

    data class Amount(
        val title: String,
        val amount: Long,
        val unit: String,
        val tag: String
    ) : CardBalance {
        @Composable
        override fun Content(modifier: Modifier) {
            Column(modifier = modifier, verticalArrangement = Arrangement.Center) {
                Text(
                    text = title,
                    color = GalrotixTheme.colors.content.secondary,
                    style = GalrotixTheme.typography.label.small
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // localized formats the amount with isTomanCurrency set, and only this Text
                    // carries the tag, so tests find the number alone.
                    Text(
                        text = localized(amount, isTomanCurrency = true),
                        modifier = Modifier.testTag(tag),
                        color = GalrotixTheme.colors.content.primary,
                        style = GalrotixTheme.typography.headline.xSmall
                    )
                    // The leading space separates the unit from the amount, since the row adds no
                    // spacing.
                    Text(
                        text = " $unit",
                        color = GalrotixTheme.colors.content.secondary,
                        style = GalrotixTheme.typography.label.small
                    )
                }
            }
        }
    }

    /**
     * No balance: the footer shows only the card's button.
     */
    data object Hidden : CardBalance {
        /**
         * Emits no layout, so the modifier is ignored and nothing takes space.
         */
        @Composable
        override fun Content(modifier: Modifier) = Unit
    }
}
