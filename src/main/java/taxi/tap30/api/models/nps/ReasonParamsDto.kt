/*
 * Gson-mapped reason parameters; the converter reads only the first key.
 */
package taxi.tap30.api.models.nps

import com.google.gson.annotations.SerializedName

data class ReasonParamsDto(
    @SerializedName("paramKeys") val paramKeys: List<String>
)
