/*
 * Gson maps this JSON feature config; only enable is non-nullable, so the other three may be null.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as b_2

data class DestinationFirstFeatureConfigDto(@b_2("enable") val enable: Boolean, @b_2("autoOriginConfirmation") val autoOriginConfirmation: Boolean?, @b_2("version") val version: String?, @b_2("onboardingDisplayCount") val onboardingDisplayCount: Int?)
