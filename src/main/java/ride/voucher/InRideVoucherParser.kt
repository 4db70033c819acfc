package ride.voucher

import taxi.tap30.passenger.utils.ServerExceptionParser

internal class InRideVoucherParser(private val serverExceptionParser: ServerExceptionParser) {
    data class InRideVoucherParseResult(val isVoucherError: Boolean, val message: String?)

    companion object {
        /**
         * Only these exact, case-sensitive server codes mark a failure as voucher-related.
         */
        private val voucherErrorCodes = arrayOf(
            "INVALID_VOUCHER",
            "VOUCHER_USAGE_LIMIT",
            "VOUCHER_IS_EXPIRED",
            "VOUCHER_IS_DISABLED",
            "VOUCHER_SHOULD_BE_USED_LATER",
            "VOUCHER_UNAUTHORIZED_USER",
            "THIS_VOUCHER_HAS_ALREADY_BEEN_USED",
            "REWARD_NOT_FOUND"
        )
    }

    /**
     * A throwable the server parser cannot map gives a non-voucher result with a null message.
     */
    fun parse(throwable: Throwable): InRideVoucherParseResult {
        val exception = serverExceptionParser.execute(throwable)
        return when {
            exception != null -> InRideVoucherParseResult(
                voucherErrorCodes.contains(exception.code),
                exception.message
            )

            else -> InRideVoucherParseResult(false, null)
        }
    }
}
