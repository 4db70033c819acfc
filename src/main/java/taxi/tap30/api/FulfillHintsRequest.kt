/*
 * Gson-serializable request body that carries a list of keys under the JSON field "keys".
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as OJW

data class FulfillHintsRequest(
    @OJW("keys") val keys: List<String>
)
