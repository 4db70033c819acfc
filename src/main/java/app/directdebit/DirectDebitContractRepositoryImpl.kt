/*
 * Keeps the user's direct debit contract in one in-memory state flow, filled from the remote API.
 * A cached read falls back to a remote fetch while nothing is stored, and every remote fetch
 * overwrites the flow so collectors see the newest value. The remote path reads the app config
 * first to decide whether provider health data is kept.
 */
package app.directdebit

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import payment.directdebit.DirectDebitContractRepository
import app.config8.AppConfigRepository
import taxi.tap30.api.DirectDebitUserApi
import taxi.tap30.api.paymentsettings.toSollafenDirectDebit
import taxi.tap30.passenger.domain.entity.DirectDebitUserData

class DirectDebitContractRepositoryImpl(
    private val api: DirectDebitUserApi,
    private val appConfigDataStore: AppConfigRepository,
) : DirectDebitContractRepository {
    /**
     * Null means no remote fetch has finished yet; the flow starts there.
     */
    private val contractState = MutableStateFlow<DirectDebitUserData?>(null)


    override suspend fun getCachedDirectDebitContract(): DirectDebitUserData {
        val value = contractState.value
        // Only a null state triggers the network call, so once any fetch finishes, later calls
        // return the stored value without refetching.
        return when (value == null) {
            true -> {
                getRemoteDirectDebitContract()
            }

            false -> {
                value
            }
        }
    }

    override fun getDirectDebitContractFLow(): StateFlow<DirectDebitUserData?> {
        return contractState
    }

    override suspend fun getRemoteDirectDebitContract(): DirectDebitUserData {
        // first() suspends until the config flow emits at least once, so this fetch cannot start
        // before config is available.
        val config = appConfigDataStore.appConfigFlow().first()
        val remote = api.getUserDirectDebitData()
        // A missing contract stays null and is still wrapped and stored, which counts as a filled
        // cache.
        val directDebitContract = remote.contract?.toSollafenDirectDebit()
        val data = DirectDebitUserData(
            when (config.providerHealth.enable) {
                true -> {
                    directDebitContract
                }

                false -> {
                    // Without provider health the contract's provider health info is cleared
                    val contract = directDebitContract?.copy(providerHealth = null)
                    contract
                }
            }
        )
        // The flow is written before returning, so collectors and the caller both receive the same
        // value.
        contractState.value = data
        return data
    }
}
