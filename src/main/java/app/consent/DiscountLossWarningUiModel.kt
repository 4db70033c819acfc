package app.consent

/**
 * UI model for the warning shown when accepting a ride change would remove the ride's applied
 * discount.
 */
data class DiscountLossWarningUiModel(
    val discountChangeTitle: String,
    val discountChangeText: String,
) {
    companion object {
        /**
         * Fixed sample instance. The mapper builds real instances from config text.
         */
        val fixture = DiscountLossWarningUiModel(
            discountChangeTitle = "لغو تخفیف با تغییر سف",
            discountChangeText = "با قبول درخواست تغییر سفر، تخفیف اعمال\u200Cشده لغو می\u200Cشود.",
        )
    }
}
