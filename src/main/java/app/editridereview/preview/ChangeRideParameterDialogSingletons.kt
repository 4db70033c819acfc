/*
 * Supplies a composable preview lambda that renders ChangeRideParameter in a ColumnScope with
 * fixed sample texts, totals and the discount-loss fixture, so the dialog can be shown without
 * real ride data; its accept and reject handlers do nothing.
 */
package app.editridereview.preview

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.consent.DiscountLossWarningUiModel
import designsystem.button.ButtonState

/**
 * Preview content for [ChangeRideParameter] with fixed sample values and no-op actions.
 */
public object ChangeRideParameterDialogSingletons {
    /**
     * Both buttons are Enabled, and the totals go from 57,000 to 72,000, a rise of 15,000, so the
     * preview shows a higher new total.
     */
    internal val previewLambda: @Composable ColumnScope.() -> Unit = {
        ChangeRideParameter(
            title = "آیا افزودن مقصد سوم را قبول می\u200cکنید؟",
            description = "https://",
            highlightedTitlePart = "مقصد جدید",
            previousDestination = "مقصد سوم",
            newDestination = "بزرگراه یادگار امام، بلوار بهزاد، نبش ارغوان",
            previousTotal = 57_000,
            newTotal = 72_000,
            positiveAction = "قبول",
            negativeAction = "رد کردن",
            isPrimaryActionEnable = ButtonState.Enabled,
            isSecondaryActionEnable = ButtonState.Enabled,
            discountLossWarning = DiscountLossWarningUiModel.fixture,
            onAcceptClick = {},
            onRejectClick = {},
        )
    }
}
