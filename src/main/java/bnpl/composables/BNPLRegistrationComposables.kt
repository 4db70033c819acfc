/*
 * Supplies the fixed pieces of the credit-payment registration screen as composable lambdas. These
 * are a back icon tinted with the theme's primary color, a full-width centered title, and a label
 * and a placeholder for the ssn field. Colors and text styles are read from MaterialTheme through
 * getter helpers when each lambda composes, so they follow the surrounding theme. A preview lambda
 * renders BNPLRegistration in the Idle state with a sample ssn input marked invalid and a sample
 * mobile number. Each of its callbacks is bound to a private function that does nothing.
 */
package bnpl.composables

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.h1Bold
import app.ui.theme.onButton
import app.ui.theme.subtitleLarge
import app.resource.Idle
import taxi.tap30.passenger.feature.bnpl.R

object BNPLRegistrationComposables {
    /**
     * contentDescription is null, so accessibility services read no label for this icon.
     */
    internal val backIconLambda: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(id = R.drawable.ic_back_primary),
            contentDescription = null,
            tint = MaterialTheme.colors.primary
        )
    }

    /**
     * fillMaxWidth is what makes TextAlign.Center visible. Without it the text is only as wide as
     * its content and has no room to center in.
     */
    internal val titleLambda: @Composable (() -> Unit) = {
        Text(
            text = stringResource(id = R.string.activation_of_credit_payment),
            modifier = Modifier.fillMaxWidth(),
            color = getOnButton(colors = MaterialTheme.colors),
            textAlign = TextAlign.Center,
            style = getH1Bold(typography = MaterialTheme.typography)
        )
    }

    /**
     * Uses the same style as the placeholder below, so the label and the hint match.
     */
    internal val ssnLabelLambda: @Composable (() -> Unit) = {
        Text(
            text = stringResource(id = R.string.bnpl_registration_ssn),
            style = getSubtitleLarge(typography = MaterialTheme.typography)
        )
    }

    internal val ssnPlaceholderLambda: @Composable (() -> Unit) = {
        Text(
            text = stringResource(
                id = R.string.bnpl_registration_ssn_placeholder
            ),
            style = getSubtitleLarge(typography = MaterialTheme.typography)
        )
    }

    // Preview content with sample data; all callbacks do nothing.
    internal val registrationPreviewLambda: @Composable ColumnScope.() -> Unit = {
        BNPLRegistration(
            ssnInput = "67890098",
            ssnInputValid = false,
            modifier = Modifier,
            state = Idle,
            onTextChanged = ::onTextChanged,
            onBackClick = ::onBackClick,
            onContinueClick = ::onContinueClick,
            onHelpClick = ::onHelpClick,
            mobile = "01234566546",
        )
    }

    private fun onHelpClick() {

    }

    private fun onContinueClick() {

    }

    private fun onBackClick() {

    }

    /**
     * The new text is ignored, so the preview's ssnInput stays at its sample value whatever is
     * typed.
     */
    private fun onTextChanged(input: String) {
    }
}
