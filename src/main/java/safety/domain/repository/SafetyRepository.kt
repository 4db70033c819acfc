package safety.domain.repository

import quanevo.QuaneVoSetting
import quanevo.SafetyContact
import taxi.tap30.passenger.domain.entity.ActiveSafety

/**
 * Safety settings (trusted contacts and their option) and safety requests of a ride; each change
 * returns the settings as the server reports them after it.
 */
interface SafetyRepository {
    suspend fun addSafetyContact(contact: SafetyContact): QuaneVoSetting

    suspend fun changeSafetyContactOption(option: String): QuaneVoSetting

    suspend fun deleteSafetyContact(contactId: String): QuaneVoSetting

    suspend fun getQuaneVoSetting(): QuaneVoSetting

    suspend fun requestSafety(rideId: String): ActiveSafety
}
