/*
 * Adapts BnplApi to the BnplRepository contract. Each method calls one endpoint, reads the
 * response's data field and maps it to a domain type using mapper extensions such as
 * toActivationResponse, toTransaction and getLink. The class holds no state beyond the api, so its
 * methods can be called in any order.
 */
package app.bnpl.repository

import app.activation.ActivationResponse
import bnpl.BnplRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import taxi.tap30.api.paymentsettings.toBNPLContract
import taxi.tap30.passenger.domain.entity.BNPLUserSetting
import taxi.tap30.passenger.feature.bnpl.data.RegisterRequestDto
import taxi.tap30.passenger.feature.bnpl.data.toActivationResponse

/**
 * Implementation of [BnplRepository] backed by [BnplApi].
 */
internal class BnplRepositoryImpl(
    val api: BnplApi,
) : BnplRepository {

    override suspend fun activateBNPL(
        code: String,
        inputParamsJson: String?,
    ): ActivationResponse {
        // A null inputParamsJson is sent as an empty JSON object, so the endpoint always gets a
        // JSON body.
        return api.activateBNPL(
            code,
            (inputParamsJson ?: "{}").toRequestBody("application/json".toMediaType()),
        ).data.toActivationResponse()
    }

    override suspend fun generalActivate() = api.generalActivate().data.toActivationResponse()

    override suspend fun getTransactions(
        limit: Int,
        offset: Int,
    ) = api.getTransactions(limit, offset).data.toTransaction()

    override suspend fun register(code: String): BNPLUserSetting {
        return api.register(RegisterRequestDto(code)).data
            .bnplContractDto
            .toBNPLContract()
    }

    /**
     * Any response body is ignored.
     */
    override suspend fun cancelContract() {
        api.cancelContract()
    }

    override suspend fun payDebt(): String {
        return api.payBNPLDebt().data.getLink()
    }
}
