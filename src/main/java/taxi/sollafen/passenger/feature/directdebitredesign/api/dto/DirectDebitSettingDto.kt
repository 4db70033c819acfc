/*
 * Gson model of the direct debit settings: an optional tutorial and an optional list of banks.
 */
package taxi.sollafen.passenger.feature.directdebitredesign.api.dto

import com.google.gson.annotations.SerializedName

data class DirectDebitSettingDto(
    @SerializedName("tutorial") val tutorial: TutorialDto?,
    @SerializedName("banks") val banks: List<BankDto>?,
)
