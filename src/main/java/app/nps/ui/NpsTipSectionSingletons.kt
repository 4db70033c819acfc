package app.nps.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.persistentListOf

/**
 * Content showing [NpsTipSection] with sample tip amounts and a no-op selection callback.
 */
internal object NpsTipSectionSingletons {
    /**
     * The preselected 14000 is the middle of the three amounts, so the sample shows a selected
     * tip.
     */
    val npsTipSectionLambda1: @Composable ColumnScope.() -> Unit =
        {
            NpsTipSection(
                persistentListOf(7000, 14000, 28000),
                14000,
                {}
            )
        }
}
