/*
 * Holds composable lambdas: a row-scoped retry label, a failure page whose retry action does
 * nothing, and that page rendered inside PassengerPreviewTheme.
 */
package loading

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme2.PassengerPreviewTheme
import app.ui.theme.outlineButtonTextStyle
import app.ui.theme.sollafenLightColors

object FailurePageComposables {
    /**
     * Centres the retry label in a 24 dp-high slot. It takes the outline-button text style but
     * overrides it with the light palette's primary colour and semi-bold weight, and its RowScope
     * receiver lets it serve as row content.
     */
    internal val lambda1: @Composable RowScope.() -> Unit =
        {
            Text(
                text = stringResource(R.string.general_error_retry),
                modifier = Modifier
                    .wrapContentHeight()
                    .height(24.dp),
                style = MaterialTheme.typography.outlineButtonTextStyle
                    .copy(
                        color = sollafenLightColors.primary,
                        fontWeight = FontWeight.SemiBold
                    ),
                textAlign = TextAlign.Center
            )
        }

    /**
     * The empty retry callback means this page only renders and reacts to no tap.
     */
    internal val lambda2: @Composable ColumnScope.() -> Unit =
        {
            FailurePage(
                onRetryButtonClicked = {}
            )
        }

    /**
     * Passes lambda2 as the theme's content, so the failure page renders inside
     * PassengerPreviewTheme.
     */
    internal val lambda3: @Composable ColumnScope.() -> Unit =
        {
            PassengerPreviewTheme(content = lambda2)
        }
}
