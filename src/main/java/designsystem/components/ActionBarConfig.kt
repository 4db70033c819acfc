/*
 * Describes a bar of one to three composable actions as a closed set of layout variants, each of
 * which draws its own slots in InternalContent. A caller picks a variant, passes the action
 * lambdas, then calls InternalContent from a composable scope. The variant fixes the arrangement,
 * the dp gaps between actions and the outer padding, which comes from the theme. Every variant
 * exposes hasDivider, defaulting to true.
 */
package designsystem.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.extension.conditional
import app.theme2.GalrotixTheme as AppTheme2

/**
 * Being sealed, its direct subclasses are limited to this package and module, so a when over the
 * variants needs no else branch.
 */
sealed class ActionBarConfig {
    abstract val hasDivider: Boolean

    /**
     * Each variant emits its layout straight into the caller's scope, so this must run inside
     * composition.
     */
    @Composable
    abstract fun InternalContent()

    data class TwoActionHorizontal(
        override val hasDivider: Boolean = true,
        val firstAction: @Composable () -> Unit,
        val secondAction: @Composable () -> Unit
    ) : ActionBarConfig() {
        @Composable
        override fun InternalContent() {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = AppTheme2.paddings.padding16,
                        vertical = AppTheme2.paddings.padding16
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Both columns take weight 1f, so the width left after the padding and the 12.dp
                // spacer is split evenly: a 300dp inner width gives each action 144dp.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    firstAction()
                }
                // Inside a Row this spacer acts as the horizontal gap; its 12dp height does not
                // push either action down because both are top-aligned.
                Spacer(modifier = Modifier.size(12.dp))
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    secondAction()
                }
            }
        }
    }

    /**
     * Stacks the two actions vertically, so each action can use the full width instead of half.
     */
    data class TwoActionVertical(
        override val hasDivider: Boolean = true,
        val hasExtraBottomPadding: Boolean = true,
        val firstAction: @Composable () -> Unit,
        val secondAction: @Composable () -> Unit
    ) : ActionBarConfig() {
        @Composable
        override fun InternalContent() {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = AppTheme2.paddings.padding16,
                        vertical = AppTheme2.paddings.padding16
                    ),
                horizontalAlignment = Alignment.Start
            ) {
                firstAction()
                Spacer(modifier = Modifier.size(12.dp))
                secondAction()
                // Adds 8.dp under the second action on top of the column's own bottom padding,
                // only when hasExtraBottomPadding is true.
                if (hasExtraBottomPadding) Spacer(modifier = Modifier.size(8.dp))
            }
        }
    }

    data class ThreeAction(
        override val hasDivider: Boolean = true,
        val firstAction: @Composable () -> Unit,
        val secondAction: @Composable () -> Unit,
        val thirdAction: @Composable () -> Unit
    ) : ActionBarConfig() {
        @Composable
        override fun InternalContent() {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = AppTheme2.paddings.padding16,
                        vertical = AppTheme2.paddings.padding16
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Three actions are always stacked, with a 12.dp gap between each pair and no
                // trailing spacer.
                firstAction()
                Spacer(modifier = Modifier.size(12.dp))
                secondAction()
                Spacer(modifier = Modifier.size(12.dp))
                thirdAction()
            }
        }
    }

    @Immutable
    class SingleAction(
        override val hasDivider: Boolean = true,
        val extra: (@Composable () -> Unit)? = null,
        val padded: Boolean = false,
        val action: @Composable () -> Unit
    ) : ActionBarConfig() {
        /**
         * Extra is emitted before the Column as a sibling, not inside it, so where it lands
         * depends on the caller's layout.
         */
        @Composable
        override fun InternalContent() {
            // The extra content is drawn above the padded action column
            extra?.invoke()
            // One conditional is keyed on extra == null and the other on padded. Padding modifiers
            // in a chain add up, so when padded holds, the side inset grows beyond the fixed start
            // and end padding.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .conditional(Modifier.padding(top = AppTheme2.paddings.padding16), extra == null)
                    .conditional(Modifier.padding(horizontal = AppTheme2.paddings.padding24), padded)
                    .padding(
                        start = AppTheme2.paddings.padding16,
                        end = AppTheme2.paddings.padding16,
                        bottom = AppTheme2.paddings.padding16
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                action()
            }
        }

    }
}
