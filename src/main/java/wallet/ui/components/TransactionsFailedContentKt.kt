/*
 * Shows the error state for the transaction list: a large, low-level error spot, then the given
 * message or a generic problem text, then a ghost pill retry button that calls onRetryClick. The
 * three are stacked in a centered column with 16-unit gaps. failedContent wraps the same
 * composable as one keyed item, so a lazy list can show the error in place of its rows.
 */
package wallet.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme2.GalrotixTheme
import designsystem.spot.HaminErrorSpot as GalrotixErrorSpot
import designsystem.spot.SpotLevel
import app.ui.text.GalrotixParagraph
import app.ui.text.GalrotixParagraphConfig
import app.ui.text.TextAlignment
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import sizing.SizeVariant
import taxi.tap30.wallet.R

@Composable
fun TransactionsFailedContent(
    message: String?,
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Outside a lazy list this fills and centers within the parent. Inside one, the vertical
    // maximum is unbounded, so the height wraps its content.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            GalrotixErrorSpot(
                icon = GalrotixTheme.icons.filled.info,
                size = SizeVariant.Large,
                level = SpotLevel.Low
            )
            Spacer(modifier = Modifier.size(GalrotixTheme.paddings.padding16))
            // Only a null message falls back to the localized problem_occured_message string. An
            // empty string is not null and is shown as it is.
            GalrotixParagraph(
                GalrotixParagraphConfig(
                    TextAlignment.CenterTextAlignment,
                    null,
                    message ?: stringResource(R.string.problem_occured_message)
                )
            )
            Spacer(modifier = Modifier.size(GalrotixTheme.paddings.padding16))
            GalrotixButton(
                type = ButtonType.Ghost,
                size = ImageSize.Medium,
                content = ButtonContent.Pill(
                    title = stringResource(R.string.retry)
                ),
                onClick = onRetryClick
            )
        }
    }
}

fun LazyListScope.failedContent(message: String?, onRetryClick: () -> Unit) {
    // The fixed key gives the item a stable identity. Adding it twice to one list would repeat the
    // key, and lazy lists need unique keys.
    item("failed_transactions") {
        // fillParentMaxWidth sets the width from the list's viewport, because the lazy item's own
        // constraints would not do it for the box.
        TransactionsFailedContent(
            message = message,
            onRetryClick = onRetryClick,
            modifier = Modifier.fillParentMaxWidth()
        )
    }
}
