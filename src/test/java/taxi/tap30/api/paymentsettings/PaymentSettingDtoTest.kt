/*
 * Parses a minimal payment-settings JSON with Gson and maps it to the domain model, checking that
 * the direct-debit auto-charge threshold comes from chargingMethods.
 */
package taxi.tap30.api.paymentsettings

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class PaymentSettingDtoTest {

    @Test
    fun theDirectDebitHubThresholdComesFromTheServersChargingMethods() {
        val json = """{"wallets":{"sollafenWallet":{"credit":{"balance":"0","amount":0},"currency":{"text":"Toman","currencyExchangeRate":1},
            "suggestedCharges":[],"creditExchangeRate":1},"bnplContract":{"isEligible":false,"userId":1}},
            "chargingMethods":{"directDebitConfigs":{"autoChargeMinThreshold":20000}}}"""

        // The assertion reads the mapped domain setting, not the DTO, so the mapping step is under
        // test too.
        val setting = Gson().fromJson(json, PaymentSettingDto::class.java).toPaymentSetting()

        assertEquals(20000, setting.directDebitConfigs.autoChargeMinThreshold)
    }
}
