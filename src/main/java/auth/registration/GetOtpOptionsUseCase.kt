/*
 * Hands out the OTP options held in OtpOptionDataStore as a read-only StateFlow.
 */
package auth.registration

import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.passenger.domain.entity.OTPOption

class GetOtpOptionsUseCase(private val otpOptionDataStore: OtpOptionDataStore) {
    fun execute(): StateFlow<List<OTPOption>?> = otpOptionDataStore.oTPOptions
}
