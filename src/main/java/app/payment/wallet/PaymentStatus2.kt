/*
 * Turns payment status text into one of four enum values.
 */
package app.payment.wallet

enum class PaymentStatus2 {
    Pending,
    Success,
    Failed,
    Unknown,
    ;

    companion object {
        /**
         * Matching is exact and case-sensitive, so null, "success" or any unlisted text gives
         * Unknown.
         */
        fun from(s: String?): PaymentStatus2 {
            return when(s) {
                "SUCCESS" -> Success
                "PENDING" -> Pending
                "FAILED" -> Failed
                else -> Unknown
            }
        }
    }
}
