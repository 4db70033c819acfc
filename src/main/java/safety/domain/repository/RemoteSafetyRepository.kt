/*
 * Implements SafetyRepository on top of SafetyContactApi: each method wraps its arguments in a
 * request body, awaits the suspending API call and maps the reply to a domain model. No state is
 * kept between calls, so each result reflects only the latest server response.
 */
package safety.domain.repository

import app.contact.convertDtoToModel
import app.safety.api.SafetyContactApi
import autoshare.SafetyContact
import autoshare.AutoShareSetting
import taxi.tap30.passenger.domain.entity.ActiveSafety
import taxi.tap30.passenger.safety.api.dto.SafetyContactRequest
import taxi.tap30.passenger.safety.api.dto.SafetyOptionRequest
import taxi.tap30.passenger.safety.api.dto.SafetyRequestBodyDto

internal class RemoteSafetyRepository(private val safetyApi: SafetyContactApi) : SafetyRepository {

    /**
     * Returns the whole AutoShareSetting from the response rather than just the added contact, so
     * the result holds the full settings after the addition.
     */
    override suspend fun addSafetyContact(contact: SafetyContact): AutoShareSetting {
        val addSafetyContactResponse =
            safetyApi.addSafetyContact(SafetyContactRequest(contact.name, contact.phoneNumber))
        return addSafetyContactResponse.data.convertDtoToModel()
    }

    override suspend fun changeSafetyContactOption(option: String): AutoShareSetting {
        val addSafetyContactResponse = safetyApi.changeSafetyContactOption(SafetyOptionRequest(option))
        return addSafetyContactResponse.data.convertDtoToModel()
    }

    override suspend fun deleteSafetyContact(contactId: String): AutoShareSetting {
        val deleteSafetyContactResponse = safetyApi.deleteSafetyContact(contactId)
        return deleteSafetyContactResponse.data.convertDtoToModel()
    }

    override suspend fun getAutoShareSetting(): AutoShareSetting {
        val getAutoShareSettingResponse = safetyApi.getAutoShareSetting()
        return getAutoShareSettingResponse.data.convertDtoToModel()
    }

    /**
     * The API result is returned as it is, without unwrapping data or calling convertDtoToModel as
     * the other methods do.
     */
    override suspend fun requestSafety(rideId: String): ActiveSafety {
        val requestSafetyResponse = safetyApi.requestSafety(SafetyRequestBodyDto(rideId))
        return requestSafetyResponse
    }
}
