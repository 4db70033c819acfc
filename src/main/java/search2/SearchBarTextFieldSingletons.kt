/*
 * Holds composable lambdas as properties of a private object, so each lambda is built once and
 * keeps the same instance across recompositions. The preview lambda stacks two
 * RideRequestSearchBarTextField calls in a top-start Column with 20.dp gaps. Their differences are
 * the value (a direction-dependent sample versus an empty string) and the outer contentPadding
 * (explicitly zero versus left out). All callbacks are no-ops, so the preview renders static
 * states only.
 */
package search2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import taxi.tap30.riderequest.R

// Private singletons for stable lambdas per composable
private object SearchBarTextFieldSingletons {
    /**
     * Renders nothing; keeping it here gives every caller one shared instance instead of a new
     * empty lambda per use.
     */
    val emptyContentLambda: @Composable () -> Unit = {}

    // Preview content: a filled search bar followed by an empty one
    val previewContentLambda: @Composable ColumnScope.() -> Unit = {
        val originValue =
            if (LocalLayoutDirection.current == LayoutDirection.Ltr) {
                "vanak"
            } else {
                "ونک"
            }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Sets the first bar 20.dp below the top of the column.
            Spacer(Modifier.height(20.dp))
            // Uses the sample text matching the layout direction (Latin in LTR, the other script
            // otherwise) and passes PaddingValues() for zero outer padding, while the inner
            // text-field padding is 14 at start and 8 at end.
            RideRequestSearchBarTextField(
                modifier = Modifier.padding(horizontal = GalrotixTheme.paddings.padding16),
                value = originValue,
                placeHolder = stringResource(R.string.where_would_you_go),
                textStyle = GalrotixTheme.typography.body.medium,
                placeholderTextStyle = GalrotixTheme.typography.label.medium,
                startContent = null,
                contentPadding = PaddingValues(),
                textFieldContentPadding = PaddingValues(
                    start = GalrotixTheme.paddings.padding14,
                    end = GalrotixTheme.paddings.padding8,
                ),
                onValueChange = {},
                onSearchButtonClick = {},
                onClearButtonClick = {},
            )
            // Keeps the same 20.dp gap between the two bars.
            Spacer(Modifier.height(20.dp))
            // Leaves out contentPadding, so the parameter's default applies instead of the first
            // bar's zero padding, and passes an empty value.
            RideRequestSearchBarTextField(
                modifier = Modifier.padding(horizontal = GalrotixTheme.paddings.padding16),
                value = "",
                placeHolder = stringResource(R.string.where_would_you_go),
                textStyle = GalrotixTheme.typography.body.medium,
                placeholderTextStyle = GalrotixTheme.typography.label.medium,
                startContent = null,
                textFieldContentPadding = PaddingValues(
                    start = GalrotixTheme.paddings.padding14,
                    end = GalrotixTheme.paddings.padding8,
                ),
                onValueChange = {},
                onSearchButtonClick = {},
                onClearButtonClick = {},
            )
        }
    }
}
