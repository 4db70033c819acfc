/*
 * Gson model whose single nullable time field is read from the capitalised JSON key Time.
 */
package taxi.tap30.api.models.superApp

import com.google.gson.annotations.SerializedName

data class PromotionLocationTimeoutDto(@SerializedName("Time") val time: Long?)
