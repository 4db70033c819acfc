/*
 * Renders an action bar's content from a sealed set of layout variants. Each variant supplies its
 * own hasDivider flag and an InternalContent composable. The host bar reads the flag and then
 * calls InternalContent inside its own column. TwoActionHorizontal, the only variant here, places
 * two caller-supplied composable slots in a padded row of equal-width columns.
 */
package actionbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import app.shapes.CalbevanTheme

/**
 * Subclasses draw only their own action content; the optional divider above it is drawn by
 * CalbevanActionBar, which reads hasDivider.
 */
sealed class ActionBarConfig {
    /**
     * Composable, so it may only be invoked during composition; each variant lays out its slots
     * here and adds no divider of its own.
     */
    @Composable
    abstract fun InternalContent()

    /**
     * Abstract with no default at this level, so every variant must decide; TwoActionHorizontal
     * defaults it to true.
     */
    abstract val hasDivider: Boolean

    /**
     * TwoAction Horizontal
     * Renders two actions side by side:
     *
     * ```
     * ┌──────────────────────┬─────────────────────────┐
     * │                      │                         │
     * │    first action      │  second action          │
     * │                      │                         │
     * └──────────────────────┴─────────────────────────┘
     * ```
     *
     * @param hasDivider When true draw a horizontal divider above the action row (default: true).
     */
    data class TwoActionHorizontal(
        override val hasDivider: Boolean = true,
        val firstAction: @Composable () -> Unit,
        val secondAction: @Composable () -> Unit,
    ) : ActionBarConfig() {
        @Composable
        override fun InternalContent() {
            // Fills the available width and insets the content by p16 on every side; Top alignment
            // keeps a shorter action pinned to the top rather than centred next to a taller one.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = CalbevanTheme.paddings.p16,
                            vertical = CalbevanTheme.paddings.p16,
                        ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Both columns use weight(1f), so they split the width left after padding and the
                // spacer equally: with W remaining, each gets W/2 whatever its content's size.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    firstAction()
                }
                // size sets width and height to p12; the width separates the columns, and the
                // height also sets a minimum row height when both actions are shorter.
                Spacer(modifier = Modifier.size(CalbevanTheme.paddings.p12))
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    secondAction()
                }
            }
        }
    }
}
