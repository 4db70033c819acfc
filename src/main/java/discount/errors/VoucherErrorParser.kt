/*
 * Builds a VoucherError from the VoucherErrorCode whose name equals the throwable's error code,
 * which is null when no name matches, and returns its message, falling back to the throwable's own
 * message if any step throws.
 */
package discount.errors

import discount.domain.model.VoucherErrorCode
import app.error.ErrorParser
import taxi.tap30.passenger.data.extensions.error
import feature.reward.model.VoucherError

class VoucherErrorParser : ErrorParser {
    override fun parse(throwable: Throwable): String? {
        return try {
            val error = throwable.error()
            val code = VoucherErrorCode.entries.find {
                it.name == error?.code
            }
            VoucherError(code, error?.message).message
        } catch (exception: Throwable) {
            throwable.message
        }
    }
}
