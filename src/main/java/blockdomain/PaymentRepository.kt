package blockdomain

import app.callcenter.PhoneNumberHolder

/**
 * Gives the block screen the call center number kept by [PhoneNumberHolder], so a blocked user
 * can call support about the debt.
 */
class PaymentRepository(
    private val phoneNumberHolder: PhoneNumberHolder,
) {
    fun getCallCenterNumber(): String = phoneNumberHolder.getNumber().phoneNumber
}
