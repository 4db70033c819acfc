/*
 * A voucher failure thrown as a Throwable; isInputError is true exactly when an error code is
 * present.
 */
package feature.reward.model

import discount.domain.model.VoucherErrorCode

data class VoucherError(
    val errorCode: VoucherErrorCode?,
    override val message: String?
) : Throwable(message) {

    val isInputError: Boolean
        get() = errorCode != null
}
