/*
 * Holds the destination's composable content as one stored lambda that forwards to the bottom
 * sheet composable.
 */
package superapp.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal object DeliverToSuggestionBottomSheetSingletons {

    /**
     * The ColumnScope receiver is not used; it only makes the lambda match the required type.
     */
    internal val bottomSheetLambda: @Composable ColumnScope.(NavBackStackEntry) -> Unit =
        { backStackEntry ->
            DeliverToSuggestionBottomSheetLambda(backStackEntry)
        }
}
