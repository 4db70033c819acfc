/*
 * Holds a preview composable that renders FavoriteButtonsRow with three sample types inside a
 * column scope.
 */
package app.favorite.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.persistentListOf
import taxi.tap30.passenger.domain.entity.FavoriteType

@Suppress("unused")
object FavoriteButtonsRowPreviews {
    // Preview content shown inside the passenger preview theme.
    val FavoriteButtonsRowPreviewLambda: @Composable ColumnScope.() -> Unit =
        @Composable {
            // The trailing lambda is empty, so tapping a button does nothing in the preview.
            FavoriteButtonsRow(persistentListOf(FavoriteType.WORK, FavoriteType.REGULAR, FavoriteType.HOME), null) {

            }
        }
}
