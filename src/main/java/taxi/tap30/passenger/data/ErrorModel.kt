/*
 * Two error body shapes form a sealed hierarchy, so a when over ErrorModel covers both.
 */
package taxi.tap30.passenger.data

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.ErrorDto

sealed class ErrorModel {

    /**
     * The type T sets the shape of details, and both fields default to null.
     */
    data class V3Error<T>(
        @SerializedName("message")
        val message: String? = null,
        @SerializedName("details")
        val details: T? = null,
    ) : ErrorModel()

    /**
     * Unlike V3Error, both fields here are non-null and required.
     */
    data class NormalError(
        @SerializedName("result")
        val result: String,
        @SerializedName("data")
        val data: ErrorDto
    ) : ErrorModel()
}
