/*
 * Replaces the OTP options held in OtpOptionDataStore with the given list.
 */
package auth.registration

import taxi.tap30.passenger.domain.entity.OTPOption

class SetOtpOptionsUseCase(private val otpOptionDataStore: OtpOptionDataStore) {

    fun execute(oTPOptions: List<OTPOption>) = otpOptionDataStore.setOTPOptions(oTPOptions)
}
