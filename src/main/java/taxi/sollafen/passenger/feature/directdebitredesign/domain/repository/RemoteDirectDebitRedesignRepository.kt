/*
 * Adapts DirectDebitApi to the ContractRepository interface: settings are mapped by
 * toDirectDebitSetting, and contract initiation returns the server's redirect URL. HTTP failures
 * during initiation become DirectDebitException by parsing the V3 JSON error body with the
 * injected Gson and the companion's precomputed type.
 */
package taxi.sollafen.passenger.feature.directdebitredesign.domain.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.directdebit2.DirectDebitApi
import directdebitmapper.toDirectDebitSetting
import app.log.DirectDebitActivationUiResult
import app.log.DirectDebitException
import app.contract.ContractRepository
import retrofit2.HttpException
import java.lang.reflect.Type
import taxi.tap30.passenger.data.ErrorModel
import taxi.sollafen.passenger.feature.directdebitredesign.api.dto.DirectDebitErrorDetailDto
import taxi.sollafen.passenger.feature.directdebitredesign.api.dto.InitiateContractRequestDto

class RemoteDirectDebitRedesignRepository(
    private val api: DirectDebitApi,
    private val gson: Gson
) : ContractRepository {

    override suspend fun getSetting(): DirectDebitActivationUiResult =
        api.getSetting().toDirectDebitSetting()

    @Throws(DirectDebitException::class)
    override suspend fun initiateContract(customerId: String, callbackUrl: String): String {
        val response = try {
            api.initiateContract(
                InitiateContractRequestDto(
                    customerId,
                    callbackUrl
                )
            )
        } catch (e: HttpException) {
            // Only HttpException is translated; any other failure from the call propagates
            // unchanged.
            throw e.toDirectDebitException()
        }
        // A successful response without a redirect URL still fails, with an exception carrying no
        // code, details or message.
        return response.redirectUrl
            ?: throw DirectDebitException(code = null, details = emptyMap(), message = null, cause = null)
    }

    // Reads the V3 error body of the HTTP failure and maps its first detail to a domain exception.
    fun HttpException.toDirectDebitException(): DirectDebitException {
        // runCatching turns a missing or unreadable body into null, so building the exception
        // itself does not throw.
        val errorBody = runCatching { response()?.errorBody()?.string() }.getOrNull()
        val v3Error = errorBody?.let { runCatching { gson.fromJson<ErrorModel.V3Error<List<DirectDebitErrorDetailDto>>>(it, errorDetailsType) }.getOrNull() }

        // Only the first detail is used; an empty or absent list leaves code null and details
        // empty.
        val firstDetail = v3Error?.details?.firstOrNull()

        return DirectDebitException(
            code = firstDetail?.code,
            details = firstDetail?.errors ?: emptyMap(),
            message = v3Error?.message,
            cause = this
        )
    }

    companion object {
        /**
         * A TypeToken keeps the generic arguments that erasure would drop, so Gson can build the
         * nested detail list.
         */
        private val errorDetailsType: Type = object : TypeToken<ErrorModel.V3Error<List<DirectDebitErrorDetailDto>>>() {}.type
    }
}
