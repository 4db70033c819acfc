/*
 * Gson maps a JSON object holding a result string and a list of items of type T.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as b_2

data class ApiListDataResponse<T>(
    @b_2("result") val result: String,
    @b_2("data") val data: List<T>
)
