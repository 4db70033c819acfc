/*
 * Builds DirectDebitOnboardingScreen once for each resource state: Success with sample tutorial
 * data, Loading, and Failure. Each lambda passes the same three no-op handlers to the start, close
 * and retry callbacks and fills the available size, so the state argument is the only thing that
 * differs between them.
 */
package directdebit.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import model.BankSelectionData
import model.DirectDebitInfo
import app.resource.Failure
import app.resource.Loading
import app.resource.Success

internal object OnboardingComposables {

    /**
     * These bodies are empty, so clicks in these renderings do nothing. The functions exist so
     * that function references can be passed where callbacks are required.
     */
    private fun onFirstAction() {}
    private fun onSecondAction() {}
    private fun onThirdAction() {}

    /**
     * The banks list is empty, so only the tutorial part of the data gives the screen any content
     * here.
     */
    val previewLambda: @Composable ColumnScope.() -> Unit = {
        DirectDebitOnboardingScreen(
            state = Success(
                data = BankSelectionData(
                    tutorial = DirectDebitInfo(
                        title = "پرداخت خودکار نمونه",
                        highlights = listOf("بدون نیاز به شارژ", "پرداخت آنی", "امن"),
                        description = "با فعال‌سازی پرداخت خودکار، هزینه سفرهایتان به‌صورت مستقیم از حساب بانکی شما کسر می‌شود."
                    ),
                    banks = emptyList()
                )
            ),
            onStartClicked = ::onFirstAction,
            onClose = ::onSecondAction,
            onRetry = ::onThirdAction,
            modifier = Modifier.fillMaxSize()
        )
    }

    val loadingPreviewLambda: @Composable ColumnScope.() -> Unit = {
        DirectDebitOnboardingScreen(
            state = Loading,
            onStartClicked = ::onFirstAction,
            onClose = ::onSecondAction,
            onRetry = ::onThirdAction,
            modifier = Modifier.fillMaxSize()
        )
    }

    /**
     * The failure cause is a new Throwable that carries a fixed message.
     */
    val errorPreviewLambda: @Composable ColumnScope.() -> Unit = {
        DirectDebitOnboardingScreen(
            state = Failure<BankSelectionData>(throwable = Throwable("preview error")),
            onStartClicked = ::onFirstAction,
            onClose = ::onSecondAction,
            onRetry = ::onThirdAction,
            modifier = Modifier.fillMaxSize()
        )
    }
}
