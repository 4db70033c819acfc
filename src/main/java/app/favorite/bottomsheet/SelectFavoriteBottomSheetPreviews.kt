/*
 * Holds a preview composable that renders SelectFavoriteBottomSheet with fixed sample text and no
 * selectable types.
 */
package app.favorite.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.resource.Success
import kotlinx.collections.immutable.persistentListOf

@Suppress("unused")
object SelectFavoriteBottomSheetPreviews {
    // Preview content shown inside the passenger preview theme.
    val SelectFavoriteBottomSheetPreviewLambda: @Composable ColumnScope.() -> Unit =
        @Composable {
            // With an empty type list, a Success adding state, no preselected type and no fixed
            // place, the sheet shows only the sample texts. Both callbacks are empty, so
            // dismissing or submitting does nothing.
            SelectFavoriteBottomSheet(
                onDismissRequest = {

                },
                selectableTypes = persistentListOf(),
                addingState = Success(Unit),
                type = null,
                onSubmitClicked = { _, _, _ ->

                },
                title = "مکان نمونه",
                fixedPlace = null,
                subtitle = "خیابان نمونه، کوچه یکم، پلاک ۱۲",
                question = "مقصد این سفر ذخیره شود؟"
            )
        }
}
