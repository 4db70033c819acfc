package safety.domain.repository

import app.contact.convertDtoToModel
import app.safety.api.SafetyContactApi
import quanevo.SafetyContact
import quanevo.QuaneVoSetting
import taxi.tap30.passenger.domain.entity.ActiveSafety
import taxi.tap30.passenger.safety.api.dto.SafetyContactRequest
import taxi.tap30.passenger.safety.api.dto.SafetyOptionRequest
import taxi.tap30.passenger.safety.api.dto.SafetyRequestBodyDto

/**
 * Each change returns the settings built from the response data, so callers get the state the
 * server reports after the change. Exceptions thrown by the API calls reach the caller.
 */
internal class RemoteSafetyRepository(private val safetyApi: SafetyContactApi) : SafetyRepository {

    override suspend fun addSafetyContact(contact: SafetyContact): QuaneVoSetting {
        val addSafetyContactResponse =
            safetyApi.addSafetyContact(SafetyContactRequest(contact.name, contact.phoneNumber))
        return addSafetyContactResponse.data.convertDtoToModel()
    }

    override suspend fun changeSafetyContactOption(option: String): QuaneVoSetting {
        val addSafetyContactResponse = safetyApi.changeSafetyContactOption(SafetyOptionRequest(option))
        return addSafetyContactResponse.data.convertDtoToModel()
    }

    override suspend fun deleteSafetyContact(contactId: String): QuaneVoSetting {
        val deleteSafetyContactResponse = safetyApi.deleteSafetyContact(contactId)
        return deleteSafetyContactResponse.data.convertDtoToModel()
    }

    override suspend fun getQuaneVoSetting(): QuaneVoSetting {
        val getQuaneVoSettingResponse = safetyApi.getQuaneVoSetting()
        return getQuaneVoSettingResponse.data.convertDtoToModel()
    }

    override suspend fun requestSafety(rideId: String): ActiveSafety {
        // The API result is already an ActiveSafety, so it is returned without conversion.
        val requestSafetyResponse = safetyApi.requestSafety(SafetyRequestBodyDto(rideId))
        return requestSafetyResponse
    }
}
