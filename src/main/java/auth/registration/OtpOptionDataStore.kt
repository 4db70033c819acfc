/*
 * Keeps the latest OTP options, starting from an empty list.
 */
package auth.registration

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.passenger.domain.entity.OTPOption

class OtpOptionDataStore {
    private val otpOptions = MutableStateFlow<List<OTPOption>?>(emptyList())
    val oTPOptions: StateFlow<List<OTPOption>?>
        get() = otpOptions
    fun setOTPOptions(oTPOptionList: List<OTPOption>) {
        // tryEmit on a StateFlow never fails, and a list equal to the current one does not notify
        // collectors.
        otpOptions.tryEmit(oTPOptionList)
    }
}
