/*
 * Holds a balance from JSON, kept as a String, not a number.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as OJW_2

data class CreditDto(@field:OJW_2("balance") val balance: String)
