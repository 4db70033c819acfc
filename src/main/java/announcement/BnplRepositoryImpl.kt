package announcement

import app.state4.BnplRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import payment.mapping.toContractSettings
import payment.mapping.toDomain
import taxi.tap30.api.BnplContractSettingsApi
import taxi.tap30.passenger.domain.entity.bnpl.BnplActionResult
import taxi.tap30.passenger.domain.entity.bnpl.ContractSettings

class BnplRepositoryImpl(
    private val api: BnplContractSettingsApi
) : BnplRepository {

    override suspend fun getContractSettings(): ContractSettings =
        api.getContractSettings().data.toContractSettings()

    /**
     * The arguments are the action's url, its HTTP method and its JSON body, in that order. A GET
     * action is sent without a body; any other method is sent as a POST carrying the body.
     */
    override suspend fun submitAction(
        uniqueIdentifier: String,
        contractUserId: String,
        bnplAction: String,
    ): BnplActionResult {
        val response = if (contractUserId.equals("GET", ignoreCase = true)) {
            api.submitActionGet(url = uniqueIdentifier)
        } else {
            api.submitAction(
                url = uniqueIdentifier,
                body = bnplAction.toRequestBody("application/json".toMediaType()),
            )
        }
        return response.data.toDomain()
    }
}
