package safety.domain.repository

import autoshare.AutoShareSetting
import autoshare.SafetyContact
import taxi.tap30.passenger.domain.entity.ActiveSafety

/**
 * Safety settings (trusted contacts and their option) and safety requests of a ride; each change
 * returns the settings as the server reports them after it.
 */
interface SafetyRepository {
    suspend fun addSafetyContact(contact: SafetyContact): AutoShareSetting

    suspend fun changeSafetyContactOption(option: String): AutoShareSetting

    suspend fun deleteSafetyContact(contactId: String): AutoShareSetting

    suspend fun getAutoShareSetting(): AutoShareSetting

    suspend fun requestSafety(rideId: String): ActiveSafety
}
