/*
 * Warning title, text, optional key and the two button labels; the companion holds one prebuilt
 * fixture.
 */
package taxi.tap30.passenger.domain.entity

data class CancellationWarning(
    val title: String,
    val text: String,
    val key: CancellationKey?,
    val cancelButtonTitle: String,
    val giveUpButtonTitle: String
) {
    companion object {
        /**
         * Sample instance with key set to null and fixed Persian strings.
         */
        val fixture = CancellationWarning(
            title = "راننده در مسیر مبدا شماست!",
            text = "ممکن است برای جبران مسافت طی شده توسط سفیر، ۱۰٬۰۰۰ تومان جریمه شوید.",
            key = null,
            cancelButtonTitle = "لغو سفر",
            giveUpButtonTitle = "ادامه سفر"
        )
    }
}
