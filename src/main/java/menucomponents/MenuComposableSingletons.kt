/*
 * Keeps one composable lambda in a singleton object, so the same ColumnScope content instance is
 * reused rather than rebuilt. Its rows use fixed sample titles and do nothing when clicked.
 */
package menucomponents

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.theme2.GalrotixTheme

/**
 * The lambda needs a ColumnScope receiver, so it can only be called inside a column. Only the
 * first row passes a number, 3, which shows how a counted row and an uncounted row compare.
 */
internal object MenuComposableSingletons {
  // Preview content: two sample rows followed by two shimmer placeholders
  internal val mailRowPreviewLambda: @Composable ColumnScope.() -> Unit = {
    GeneralMenuSimpleRow(
                                        title = "مکان های منتخب",
                                        vector =GalrotixTheme.icons.outlined.mail,
                                        number = 3,
                                        onClick = {}
                                    )

                                GeneralMenuSimpleRow(
                                        title = "سفرهای من",
                                        vector =GalrotixTheme.icons.outlined.history,
                                        onClick = {}
                                    )

                                GeneralMenuSimpleRowShimmer()

                                GeneralMenuSimpleRowShimmer()
   }
}
