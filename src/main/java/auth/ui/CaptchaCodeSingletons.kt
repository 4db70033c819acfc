/*
 * Holds two composable lambdas in a private object: one renders the captcha input prompt in the
 * subtitleLarge style, and the other renders CaptchaCode with fixed arguments and empty callbacks
 * for a preview.
 */
package auth.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.theme.subtitleLarge
import taxi.tap30.passenger.feature.auth.R

private object CaptchaCodeSingletons {
    private val captchaTextLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.input_captcha_code),
            style = MaterialTheme.typography.subtitleLarge
        )
    }

    // Preview content shown inside PassengerOldPreviewTheme
    private val captchaCodePreviewLambda: @Composable ColumnScope.() -> Unit = {
        CaptchaCode("sd", "11", {}, {})
    }
}
