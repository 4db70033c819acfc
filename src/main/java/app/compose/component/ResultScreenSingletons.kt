/*
 * Prebuilt composable lambdas that render ResultScreen in a success state, a failed state, and a
 * failed state with an extra centered gray notice. Each passes fixed Persian title and subtitle
 * text, fills the available size and gives a done callback that does nothing. The
 * failed-with-notice variant passes disclaimerLambda as its content, so editing that notice
 * changes this screen too.
 */
package app.compose.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.disableGray

/**
 * Because these are vals on an object, each lambda is created once and shared by every caller.
 */
object ResultScreenSingletons {
    /**
     * Callers need a ColumnScope receiver to invoke this, though the body never uses it.
     */
    internal val successLambda: @Composable ColumnScope.() -> Unit = {
        ResultScreen(
            status = Outcome.Successful,
            titleText = "تراکنش موفق",
            subtitleText = " پرداخت شما موفق بود",
            onDoneClick = { Unit },
            modifier = Modifier.fillMaxSize()
        )
    }

    internal val failedLambda: @Composable ColumnScope.() -> Unit = {
        ResultScreen(
            status = Outcome.Failed,
            titleText = "تراکنش ناموفق",
            subtitleText = "متاسفانه پرداخت شما ناموفق بود!",
            onDoneClick = { Unit },
            modifier = Modifier.fillMaxSize()
        )
    }

    /**
     * Unlike its siblings it has no ColumnScope receiver, matching how it is passed as content
     * below.
     */
    internal val disclaimerLambda: @Composable () -> Unit = {
        Text(
            text = "در صورت کسر از کیف پول، مبلغ پرداختی طی ۷۲ ساعت آینده به شما بازگردانده خواهد شد.",
            color = MaterialTheme.colors.disableGray,
            textAlign = TextAlign.Center
        )
    }

    /**
     * Same as failedLambda except for the added content slot.
     */
    internal val failedWithDisclaimerLambda: @Composable ColumnScope.() -> Unit = {
        ResultScreen(
            status = Outcome.Failed,
            titleText = "تراکنش ناموفق",
            subtitleText = "متاسفانه پرداخت شما ناموفق بود!",
            onDoneClick = { Unit },
            modifier = Modifier.fillMaxSize(),
            content = disclaimerLambda
        )
    }
}
