/*
 * Models one direct debit contract as Gson reads it: owner, bank, expiry, a daily transaction
 * count limit, a per-transaction amount limit, duration, status and nested auto-charge settings.
 * Most keys are also accepted in snake_case through alternate names.
 */
package taxi.tap30.api.paymentsettings

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.SollafenDirectDebit
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * Fields from autoRidePayEnabled onward are nullable with null defaults, so the payload may omit
 * them. The expiration date and status use domain types, and the notice and provider health fields
 * hold nested objects.
 */
data class DirectDebitContractDto(
    @SerializedName("userId", alternate = ["user_id"]) val userId: Int,
    @SerializedName("bankId", alternate = ["bank_id"]) val bankId: String,
    @SerializedName("expirationDate", alternate = ["expiration_date"]) val expirationDate: TimeEpoch,
    @SerializedName(
        "maxDailyTransactionCount",
        alternate = ["max_daily_transaction_count"]
    ) val maxDailyTransactionCount: Int,
    @SerializedName(
        "maxTransactionAmount",
        alternate = ["max_transaction_amount"]
    ) val maxTransactionAmount: Int,
    @SerializedName("durationId", alternate = ["duration_id"]) val durationId: String,
    @SerializedName("status") val status: SollafenDirectDebit.Status,
    @SerializedName("autoCharge", alternate = ["auto_charge"]) val autoCharge: DirectDebitAutoChargeDto,
    @SerializedName(
        "autoRidePayEnabled",
        alternate = ["auto_ride_pay_enabled"]
    ) val autoRidePayEnabled: Boolean? = null,
    @SerializedName("needsUpdate", alternate = ["needs_update"]) val needsUpdate: Boolean? = null,
    @SerializedName("bankName", alternate = ["bank_name"]) val bankName: String? = null,
    @SerializedName("notice") val notice: DirectDebitContractNoticeDto? = null,
    @SerializedName("providerHealth", alternate = ["provider_health"]) val providerHealth: ProviderHealthDto? = null,
)
