/*
 * Supplies a design-time preview of the loyalty purchase-confirmation content, filled with one
 * fixed sample item so the layout renders without real store data.
 */
package app.loyalty.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import designsystem.button.ButtonState
import taxi.tap30.passenger.datastore.LoyaltyItemDetail
import taxi.tap30.passenger.datastore.StoreItemBackground
import taxi.tap30.passenger.datastore.StoreItemDescription

@Suppress("UnusedPrivateMember")
private object LoyaltyConfirmPurchaseComposables {

    @Suppress("LongMethod")
    @Preview
    @Composable
    private fun ColumnScope.ConfirmPurchase() {
        // The sample item is marked as already purchased and the button is enabled, so the preview
        // shows that combination. Both click callbacks are empty, so taps in the preview do
        // nothing.
        LoyaltyConfirmPurchaseScreenContent(
            detail = LoyaltyItemDetail(
                itemId = "afs",
                description = StoreItemDescription(
                    descFirstButtonText = "جنس قرمز",
                    descSecondButtonText = "بعد از خریدن این جنس، یک جنس قرمز‌رنگ در اختیار خواهی داشت.",
                    descThirdButtonText = "بخر عشق کن"
                ),
                imageUrl = "https://www.iconsdb.com/icons/download/red/car-64.jpg",
                background = StoreItemBackground(
                    imageUrl = "https://www.iconsdb.com/icons/download/red/car-64.jpg",
                    color = "#cc1111"
                ),
                borderColor = 10,
                buttonColor = 15,
                itemName = "Sdasda",
                isPurchased = true,
                backgroundUrl = null
            ),
            buttonState = ButtonState.Enabled,
            onPurchaseClicked = { },
            onButtonClicked = { }
        )
    }
}
