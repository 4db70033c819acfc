/*
 * Checks that when the app config turns provider health off, fetching remote payment settings
 * stores the BNPL contract without its providerHealth and otherwise unchanged. The use case reads
 * the remote setting from the repository and checks the config repository. It then writes into the
 * credit data store, which the test reads back.
 */
package app.payment.usecase2

import app.data.repository3.AppConfigRepositoryImpl
import app.state4.PaymentSettingsRepository
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import storage.CreditDataStoreImpl
import taxi.tap30.passenger.domain.entity.AppConfig
import taxi.tap30.passenger.domain.entity.BNPLUserSetting
import taxi.tap30.passenger.domain.entity.Contract
import taxi.tap30.passenger.domain.entity.CreditInfo
import taxi.tap30.passenger.domain.entity.PaymentSetting
import taxi.tap30.passenger.domain.entity.ProviderHealth
import taxi.tap30.passenger.domain.entity.Recharge

class FetchRemotePaymentSettingsUseCaseImplTest {

    @Test
    fun disabledProviderHealthKeepsTheContractWithoutItsHealth() = runBlocking {
        // The health is set to Error, so a kept health would show plainly in the stored contract.
        val contract = Contract(
            Recharge(null, null, null, null), 500_000L, null, 0L, null, "PayLater", null,
            Contract.Details("PayLater", "PayLater", "", "", null),
            providerHealth = ProviderHealth(ProviderHealth.HealthStatus.Error, "Down", null, true, false),
        )
        val remote = PaymentSetting(
            sollafenCreditInfo = CreditInfo("0", 0L, 1f, emptyList()),
            bnplInfo = BNPLUserSetting(null, true, contract, 1, null),
            taraWalletInfo = null,
            externalWallets = null,
        )
        val stored = CreditDataStoreImpl()
        val config = AppConfigRepositoryImpl().apply {
            // Only providerHealth.enable is given; Gson leaves every other AppConfig field at its
            // default or null.
            setAppConfig(Gson().fromJson("""{"providerHealth":{"enable":false}}""", AppConfig::class.java))
        }
        val settings = object : PaymentSettingsRepository {
            override suspend fun getPaymentSetting(type: String) = remote
            override suspend fun paginateCreditHistory(page: Int, limit: Int, cursor: String?) = emptyList<Nothing>()
        }

        FetchRemotePaymentSettingsUseCaseImpl(stored, settings, config).execute("test")

        // Comparing against a copy with only providerHealth nulled proves that no other contract
        // field changed.
        assertEquals(contract.copy(providerHealth = null), stored.getPaymentSettingFlow().value?.bnplInfo?.contract)
    }
}
